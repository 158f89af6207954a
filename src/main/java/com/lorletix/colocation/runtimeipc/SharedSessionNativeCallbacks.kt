package com.lorletix.colocation.runtimeipc

import com.lorletix.colocation.runtimeipc.nativecallbacks.ISharedSessionNativeCallbacks

/** Implementation of a native collocation callbacks interface.
 *  Calls delegated to the given callbacks that could be used
 *  from a different scope.
 *  @param onCreateSharedSessionResponseCB Callback to response with newly
 *  created shared session.
 * */
class SharedSessionNativeCallbacks(
    private val onCreateSharedSessionResponseCB: (
        requestId: String,
        result: Int,
        uuid: String?,
        creatorParticipantId: String?
    ) -> Unit
) : ISharedSessionNativeCallbacks {
    override fun onCreateSharedSessionResponse(
        requestId: String,
        result: Int,
        uuid: String?,
        creatorParticipantId: String?
    ) {
        // Arguments are forwarded unchanged, so uuid and creatorParticipantId may reach the
        // delegate as null and the delegate must check them before use.
        onCreateSharedSessionResponseCB(requestId, result, uuid, creatorParticipantId)
    }
}
