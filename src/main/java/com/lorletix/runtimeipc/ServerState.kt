/*
 * Holds a named state value in memory that the server side registers and that clients read and
 * write through RuntimeIPCApi. getCopy and setCopy pass index 0 to the StateBase helpers, and the
 * overrides below supply the native begin/end, register and resize steps. Each begin call stores
 * the native lock context, and for reads the size, in the Context it is given, and the matching
 * end call passes them back, so an end must get the same Context as its begin.
 */
package com.lorletix.runtimeipc

import android.util.Log
import java.nio.ByteBuffer

class ServerState<T>(name: String, typeInfo: TypeInfo) :
    StateBase<T>(name, typeInfo), IServerStateServer<T> {

    companion object {
        const val TAG = "ServerState"
    }

    override fun getCopy(): T? {
        return getCopyImpl<T>(0)
    }

    override fun setCopy(value: T): Boolean {
        return setCopyImpl(0, value)
    }

    /**
     * These three values are fixed; they are passed unchanged to registration, writes and resizes.
     */
    private var groupId = 0
    private val historySize = 1
    private var historyFlag = false

    val SERVER_STATE_REFLECT_VERSION: Short = 1

    override fun doSetBegin(index: Int, context: Context): ByteBuffer? {
        val ipcVersion = StateBase.ipcVersion
        // Writes are refused below IPC version 45, returning null without any native call.
        if (ipcVersion < 45) {
            Log.e(TAG, "ServerState setCopy requires at least version 45 " +
                    "(current version is $ipcVersion)")
            return null
        }
        // A one-element array serves as an out-parameter; the lock context is copied into the
        // Context after the call, even when the returned buffer is null.
        val lockContextArray = LongArray(1)
        return RuntimeIPCApi.ipc_SetServerStateDataBegin_V2(
            memoryId,
            maxSize,
            historyFlag,
            lockContextArray
        ).also {
            context.lockContext = lockContextArray[0]
        }
    }

    override fun doSetEnd(
        index: Int,
        buffer: ByteBuffer?,
        bufferSize: Int,
        context: Context
    ): Boolean {
        return RuntimeIPCApi.ipc_SetServerStateDataEnd_V2(
            memoryId, buffer, bufferSize, historyFlag, context.lockContext
        )
    }


    override fun doGetBegin(index: Int, context: Context): ByteBuffer? {
        // Out-parameters: the size ends up in context.token and the memory handle in
        // context.lockContext.
        val size = IntArray(1)
        val memoryHandle = LongArray(1)
        val buffer =
            RuntimeIPCApi.ipc_GetServerStateDataBegin_V2(memoryId, size, memoryHandle)
        context.apply {
            token = size[0]
            lockContext = memoryHandle[0]
        }
        return buffer
    }

    override fun doGetEnd(
        index: Int,
        buffer: ByteBuffer?,
        context: Context
    ): EndResult {
        val isValid = BooleanArray(1)
        if (!RuntimeIPCApi.ipc_GetServerStateDataEnd_V2(
                memoryId,
                context.token,
                context.lockContext,
                isValid
            )
        ) {
            return EndResult.Error
        }
        // A failed native end call gives Error; a call that succeeds but reports the data invalid
        // gives InvalidState.
        return if (isValid[0]) {
            EndResult.Success
        } else {
            EndResult.InvalidState
        }
    }

    override fun doRegisterClient(index: Int): Int {
        // The index goes in the slot that RuntimeReflectIPC.GetServerState fills with a client id,
        // and the state is looked up by name.
        return RuntimeIPCApi.ipc_GetServerState(
            index, name
        )
    }

    override fun doRegisterServer(index: Int, buffer: ByteArray): Int {
        // Registers the state with its initial bytes and their length, together with the group and
        // history size.
        return RuntimeIPCApi.ipc_RegisterServerStateWithHistory(
            index,
            name,
            groupId,
            buffer,
            buffer.size,
            historySize
        )
    }

    override fun doResize(index: Int, newSize: Int): Boolean {
        return RuntimeIPCApi.ipc_ResizeServerStateEntry(
            memoryId,
            newSize,
            historyFlag
        )
    }
}
