package com.lorletix.colocation.runtimeipc.nativecallbacks

/** Interface for any class that can be a native callback receiver
 * for shared session responses.
 * */
interface ISharedSessionNativeCallbacks {
    /** Callback to response with newly created shared session.
     *  @param requestId The ID of the corresponding request.
     *  @param result Shared session created result.
     *  @param uuid Shared session UUID.
     *  @param creatorParticipantId Creator participant id, who created session.
     */
    fun onCreateSharedSessionResponse(
        requestId: String,
        result: Int,
        uuid: String?,
        creatorParticipantId: String?
    )
}
