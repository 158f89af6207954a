/*
 * Declares the JNI boundary for the runtime IPC library: each external function here is
 * implemented in native code from runtimeipcapi_jni and wrapped one-to-one by RuntimeIPCApi. The
 * object is internal, so only code in the same module can call it. The library is loaded when the
 * object is first initialized, which RuntimeIPCApi delays until its lazy delegate is first read.
 * Parameter types and order must agree with the native implementations, and Kotlin cannot check
 * that at compile time.
 */
package com.lorletix.runtimeipc

import android.content.Context
import android.view.Surface
import java.nio.ByteBuffer

internal object RuntimeIPCApiJni {
    init {
        // System.loadLibrary maps the name to the platform library file (libruntimeipcapi_jni.so
        // on Android) and throws UnsatisfiedLinkError if it cannot be found, which makes the
        // object's first use fail.
        System.loadLibrary("runtimeipcapi_jni")
    }

    /**
     * No return value, so the wrapper has no way to report whether the one-way request went
     * through.
     */
    external fun nativeCallServerRPCOneWay(hServer: Int, request: ByteArray)
    /**
     * Nullable return: callers must handle a missing reply.
     */
    external fun nativeCallServerRPC(hServer: Int, request: ByteArray): ByteArray?
    external fun nativeConnectToServer(
        packageName: String,
        processName: String,
        serverName: String,
        transportName: String,
        clientName: Class<*>,
        nativeSystemEventHandler: INativeSystemEventHandler,
        allowOfflineInitialization: Boolean,
        maxWaitTimeInSeconds: Double
    ): Int
    /**
     * transportTimeoutInSeconds is a Float while maxWaitTimeInSeconds is a Double, so changing
     * either type changes the JNI signature the native side must match.
     */
    external fun nativeConnectToServerWithParms(
        packageName: String,
        processName: String,
        serverName: String,
        transportName: String,
        clientName: String,
        serviceComponentName: String,
        sessionId: String,
        silenceConnectLogs: Boolean,
        allowOfflineInitialization: Boolean,
        maxWaitTimeInSeconds: Double,
        transportTimeoutInSeconds: Float,
        allowClientMerge: Boolean,
        spawnProxyServer: Int,
        ensureServiceStartedUserMode: Int,
        nativeSystemEventHandler: INativeSystemEventHandler,
        clientEventNotificationCallback: ((Int) -> Unit)?,
        groupPermissionChangeCallback: ((Int, Int, Boolean) -> Unit)?
    ): Int
    external fun nativeDisconnectFromServer(hServer: Int): Boolean
    external fun nativeEnsureServiceStarted(packageName: String, serviceName: String): Int
    external fun nativeFinalizeServer(serverHandle: Int): Boolean
    external fun nativeGetClientStateDataBegin_V2(
        serverHandle: Int,
        packageNameId: Int,
        serviceNameIds: IntArray,
        sizes: LongArray
    ): ByteBuffer?
    external fun nativeGetClientStateDataEnd_V2(
        serverHandle: Int,
        packageNameId: Int,
        serviceNameId: Int,
        size: Long,
        isDiff: BooleanArray
    ): Boolean
    external fun nativeGetClientStateHandle(serverHandle: Int, clientName: String): Int
    /**
     * Takes no context; ipc_GetCurrentUserId surrounds it with initialize and shutdown when it is
     * given one.
     */
    external fun nativeGetCurrentUserId(): Int
    external fun nativeGetFdAsClient(hServer: Int, serviceNameId: Int): Int
    external fun nativeGetFdAsServer(hClient: Int, servicePackageNameId: Int, serviceNameId: Int): Int
    /**
     * The plain and Native getters share parameters, and RuntimeIPCApi picks between them by
     * runtime version; the AsClient forms take no handle.
     */
    external fun nativeGetSurfaceAsClient(servicePackageNameId: Int, serviceNameId: Int): Surface?
    external fun nativeGetNativeSurfaceAsClient(servicePackageNameId: Int, serviceNameId: Int): Surface?
    external fun nativeGetSurfaceAsServer(hClient: Int, servicePackageNameId: Int, serviceNameId: Int): Surface?
    external fun nativeGetNativeSurfaceAsServer(hClient: Int, servicePackageNameId: Int, serviceNameId: Int): Surface?
    external fun nativeGetRuntimeVersion(): Int
    external fun nativeGetServerState(serverHandle: Int, serviceName: String): Int
    external fun nativeGetServerStateDataBegin_V2(
        clientHandle: Int,
        serviceNameIds: IntArray,
        sizes: LongArray
    ): ByteBuffer?
    external fun nativeGetServerStateDataEnd_V2(
        clientHandle: Int,
        serviceNameId: Int,
        size: Long,
        isDiff: BooleanArray
    ): Boolean
    /**
     * The context is nullable, so a null reaches native code as a null object reference.
     */
    external fun nativeInitialize(context: Context?): Boolean
    /**
     * The parameter is named serverName but carries the Int server handle passed in by
     * ipc_PollClientEvent2.
     */
    external fun nativePollClientEvent2(serverName: Int): ByteArray?
    external fun nativePostClientEvent(serverHandle: Int, eventNameId: Int, request: ByteArray): Boolean
    external fun nativeRegisterClientState(serverHandle: Int, clientName: String, stateData: ByteArray, flags: Int): Int
    /**
     * The class parameter is typed to the IServerCallbacks interface, so only that interface's
     * class object can be supplied.
     */
    external fun nativeRegisterServer(
        cContext: String,
        cContextName: Class<RuntimeIPCApi.IServerCallbacks>,
        nativeService: RuntimeIPCApi.IServerCallbacks
    ): Int
    external fun nativeRegisterServerStateWithHistory(
        serverHandle: Int,
        stateName: String,
        maxSize: Int,
        lastState: ByteArray,
        flags: Int,
        publishInterval: Int
    ): Int
    external fun nativeResizeServerStateEntry(serverHandle: Int, serviceNameId: Int, reset: Boolean): Boolean
    external fun nativeSetClientBuildType(buildType: Int)
    /**
     * Here clientName is an Int, and stateData may be null.
     */
    external fun nativeSetClientStateData(serverHandle: Int, clientName: Int, stateData: ByteArray?): Boolean
    external fun nativeSetFdAsClient(hClient: Int, clientServicePackageNameId: Int, clientServiceNameId: Int): Int
    external fun nativeSetFdAsServer(hClient: Int, productNameId: Int, packageNameId: Int, fd: Int): Int
    /**
     * Surface parameters on the setters are non-null; ipc_SendSurface returns 0 for a null surface
     * before reaching any of them.
     */
    external fun nativeSetSurfaceAsClient(servicePackageNameId: Int, serviceNameId: Int, surface: Surface): Int
    external fun nativeSetNativeSurfaceAsClient(servicePackageNameId: Int, serviceNameId: Int, surface: Surface): Int
    external fun nativeSetSurfaceAsServer(hClient: Int, servicePackageNameId: Int, serviceNameId: Int, surface: Surface): Int
    external fun nativeSetNativeSurfaceAsServer(hClient: Int, servicePackageNameId: Int, serviceNameId: Int, surface: Surface): Int
    external fun nativeSetServerBuildType(buildType: Int)
    external fun nativeSetServerPackageVersion(serverHandle: Int, packageVersion: String)
    external fun nativeSetServerStateDataBegin_V2(
        serverHandle: Int,
        serviceNameId: Int,
        isDiff: Boolean,
        sizes: LongArray
    ): ByteBuffer?
    external fun nativeSetServerStateDataEnd_V2(
        serverHandle: Int,
        buffer: ByteBuffer?,
        serviceNameId: Int,
        isDiff: Boolean,
        size: Long
    ): Boolean
    /**
     * Counterpart to nativeInitialize; RuntimeIPCApi calls it from ipc_Shutdown, including after
     * reading the user id.
     */
    external fun nativeShutdown()
    /**
     * handlerType accepts any class; RuntimeIPCApi passes the handler's runtime class here.
     */
    external fun nativeSubscribeToClientEvents(serverHandle: Int, handlerType: Class<*>, handler: RuntimeIPCClientBase.IPollClientEventHandler): Boolean
}
