/*
 * Keeps a state object of type T for each client through RuntimeIPCApi calls, and isClient selects
 * the client or the server role. A client looks up a handle by name and reads its own copy. A
 * server registers with a payload and reads any client's copy by id. Both registration hooks need
 * ipcVersion 47 or later. Writes serialize the object directly in setCopy, and the resize and set
 * hooks do nothing.
 */
package com.lorletix.runtimeipc

import android.util.Log
import java.nio.ByteBuffer

class ClientState<T>(name: String, info: TypeInfo) : StateBase<T>(name, info),
    IClientStateClient<T>, IClientStateServer<T> {
  companion object {
    const val TAG: String = "ClientState"
  }

  val CLIENT_STATE_REFLECT_VERSION = 1.toShort()

  /**
   * Client-side read of the caller's own copy by clientId; on a server instance it throws Error.
   */
  override fun getCopy(): T? {
    if (!isClient) {
      Log.e(TAG, "getCopy() supported only on client side.")
      throw Error("getCopy() supported only on client side.")
    }

    return getCopyImpl(clientId)
  }

  override fun setCopy(o: T): Boolean {
    return setCopy(clientId, o)
  }

  /**
   * The native call fills one-element out-arrays. The token and lock context are stored in context
   * so that doGetEnd can pass the same values back. On null, context is left unchanged.
   */
  override fun doGetBegin(id: Int, context: Context): ByteBuffer? {
    val token = IntArray(1)
    val lockContext = LongArray(1)
    val data = RuntimeIPCApi.ipc_GetClientStateDataBegin_V2(id, memoryId, token, lockContext)
    if (data == null) {
      Log.w(TAG, "ipc_GetClientStateDataBegin_V2 returned null. $id")
      return null
    }

    context.token = token[0]
    context.lockContext = lockContext[0]

    return data
  }

  /**
   * A false call result maps to Error; otherwise retVal picks Success or InvalidState.
   */
  override fun doGetEnd(id: Int, buffer: ByteBuffer?, context: Context): EndResult {
    val retVal = BooleanArray(1)
    val result =
        RuntimeIPCApi.ipc_GetClientStateDataEnd_V2(
            id, memoryId, context.token, context.lockContext, retVal)

    if (!result) {
      return EndResult.Error
    }

    return if (retVal[0]) EndResult.Success else EndResult.InvalidState
  }

  override fun doRegisterClient(id: Int): Int {
    // For example, an ipcVersion of 46 logs an error and returns 0 instead of a handle.
    if (ipcVersion < 47) {
      Log.e(TAG, "ClientState requires runtime version 47 (found ${ipcVersion})")
      return 0
    }
    return RuntimeIPCApi.ipc_GetClientStateHandle(id, name)
  }

  override fun doRegisterServer(id: Int, payload: ByteArray): Int {
    if (ipcVersion < 47) {
      Log.e(TAG, "ClientState requires runtime version 47 (found ${ipcVersion})")
      return 0
    }
    return RuntimeIPCApi.ipc_RegisterClientState(
        id, name, payload, payload.size)
  }

  override fun doResize(id: Int, size: Int): Boolean {
    // no-op
    return false
  }

  override fun doSetBegin(id: Int, context: Context): ByteBuffer? {
    // no-op
    return null
  }

  override fun doSetEnd(id: Int, buffer: ByteBuffer?, size: Int, context: Context): Boolean {
    // no-op
    return false
  }

  /**
   * Server-side read of the copy for a given clientId; on a client instance it throws Error.
   */
  override fun getCopy(clientId: Int): T? {
    if (isClient) {
      Log.e(TAG, "getCopy(clientId) supported only on server side.")
      throw Error("getCopy(clientId) supported only on server side.")
    }

    return getCopyImpl(clientId)
  }

  /**
   * Serializes o at the current serialization version into a byte array and passes it to the
   * native setter. The client overload calls this with its own clientId.
   */
  override fun setCopy(clientId: Int, o: T): Boolean {
    val writer = Writer.createGlobalWriter(RuntimeIPCApi)
    writer.version = _serializationVersion
    writeObject(o, writer)
    return RuntimeIPCApi.ipc_SetClientStateData(clientId, memoryId, writer.toByteArray())
  }
}
