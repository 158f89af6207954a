/*
 * Declares the surface of an IPC runtime: process setup and shutdown, server registration, client
 * connection, request/response and one-way RPC, client events, versioned shared state, and passing
 * file descriptors and Surfaces. Most calls address a connection or server through an Int handle.
 * The _V2 state calls come in Begin/End pairs: Begin hands out a nullable ByteBuffer and takes
 * caller-supplied size and timestamp arrays. End takes a buffer handle, or the buffer itself, plus
 * a timestamp, and returns Boolean.
 */
package com.lorletix.runtimeipc

import android.content.Context
import android.view.Surface
import java.nio.ByteBuffer

interface IRuntimeIPCApi {
    /**
     * The reply comes back as a ByteArray, and the nullable type lets implementations return none.
     * The one-way variant below returns Unit, so no reply reaches its caller.
     */
    fun ipc_CallServerRPC(handle: Int,  request: ByteArray): ByteArray?
    fun ipc_CallServerRPCOneWay(handle: Int,  request: ByteArray)
    /**
     * These defaults bind every caller of this interface. Kotlin forbids overrides from
     * redeclaring them, so an implementation cannot change the 10-second timeout or the log
     * default.
     */
    fun ipc_ConnectToServer(packageName: String,  processName: String,  serverName: String,  serviceClassName: String,  androidServiceClass: java.lang.Class<*>,  handler: INativeSystemEventHandler,  silenceConnectLogs: Boolean = false,  timeoutInSeconds: Double = 10.0): Int
    fun ipc_ConnectToServerWithParms(parms: ConnectToServerParms, handler: INativeSystemEventHandler): Int
    fun ipc_DisconnectFromServer(handle: Int): Boolean
    fun ipc_EnsureServiceStarted(packageName: String,  serviceClassName: String): Int
    fun ipc_FinalizeServer(handle: Int): Boolean
    /**
     * The caller passes in the sizes and timestamps arrays, and a null ByteBuffer is a permitted
     * result.
     */
    fun ipc_GetClientStateDataBegin_V2(handle: Int,  engagedHandles: Int,  dataBufferSizes: IntArray,  timestamps: LongArray): ByteBuffer?
    fun ipc_GetClientStateDataEnd_V2(handle: Int,  dataBufferHandle: Int,  engagedHandles: Int,  timestamp: Long,  handleValid: BooleanArray): Boolean
    fun ipc_GetClientStateHandle(handle: Int,  name: String): Int
    fun ipc_GetCurrentUserId(context: Context?): Int
    fun ipc_GetFdAsClient(handle: Int,  index: Int): Int
    fun ipc_GetFdAsServer(handle: Int,  index: Int,  blocking: Int): Int
    fun ipc_GetRuntimeVersion(): Int
    fun ipc_GetServerState(handle: Int,  name: String): Int
    fun ipc_GetServerStateDataBegin_V2(handle: Int,  dataBufferSizes: IntArray,  timestamps: LongArray): ByteBuffer?
    fun ipc_GetServerStateDataEnd_V2(handle: Int,  dataBufferHandle: Int,  timestamp: Long,  flag: BooleanArray): Boolean
    fun ipc_Initialize(context: Context?): Boolean
    fun ipc_PollClientEvent2(handle: Int): ByteArray?
    fun ipc_PostClientEvent(handle: Int,  type: Int,  payload: ByteArray): Boolean
    fun ipc_ReadSurface(handle: Int,  index: Int,  size: Int): Surface?
    fun ipc_RegisterClientState(handle: Int,  name: String,  validationData: ByteArray,  version: Int): Int
    fun ipc_RegisterServer(serverName: String,  handler: RuntimeIPCApi.IServerCallbacks): Int
    fun ipc_RegisterServerStateWithHistory(handle: Int,  name: String,  version: Int,  initialData: ByteArray,  historyLength: Int,  version2: Int): Int
    fun ipc_ResizeServerStateEntry(handle: Int,  entryHandle: Int,  flag: Boolean): Boolean
    fun ipc_SendSurface(handle: Int,  index: Int,  surface: Surface?): Int
    fun ipc_SetClientBuildType(type: Int): Unit
    /**
     * Validity flags are a nullable ByteArray here, unlike the BooleanArray taken by
     * ipc_GetClientStateDataEnd_V2.
     */
    fun ipc_SetClientStateData(handle: Int,  dataBufferHandle: Int,  handleValid: ByteArray?): Boolean
    fun ipc_SetFdAsClient(handle: Int,  type: Int,  fd: Int): Int
    fun ipc_SetFdAsServer(handle: Int,  type: Int,  fd: Int,  blocking: Int): Int
    fun ipc_SetServerBuildType(type: Int)
    fun ipc_SetServerPackageVersion(handle: Int, newValue: String)
    fun ipc_SetServerStateDataBegin_V2(handle: Int, size: Int, request: Boolean, timestamps: LongArray): ByteBuffer?
    fun ipc_SetServerStateDataEnd_V2(handle: Int, data: ByteBuffer?, size: Int, result: Boolean, timestamp: Long): Boolean
    fun ipc_Shutdown(): Unit
    fun ipc_SubscribeToClientEvents(handle: Int, handler: RuntimeIPCClientBase.IPollClientEventHandler): Boolean
}
