/*
 * Gives Kotlin callers one object through which every runtime IPC operation passes, each method
 * forwarding its arguments to a matching external function in RuntimeIPCApiJni and returning the
 * native result unchanged. Most methods are one-line pass-throughs. The few with logic do one of
 * three things: bracket a call with initialize and shutdown, flatten a parameter object into
 * primitive arguments, or choose between two native surface entry points by comparing the reported
 * runtime version with kMinRipcVersionForNativeSurface. Handles such as hServer, hClient and
 * serverHandle are plain Ints that only the native layer produces and interprets. State transfers
 * come as Begin/End pairs of calls.
 */
package com.lorletix.runtimeipc

import android.content.Context
import android.view.Surface
import java.nio.ByteBuffer

/**
 * A singleton, so all callers share one JNI delegate and reach the same loaded native library.
 */
object RuntimeIPCApi : IRuntimeIPCApi {
    // Oldest runtime IPC version that provides the native surface apis.
    const val kMinRipcVersionForNativeSurface = 71
    const val TAG = "RuntimeIPCApiJava"
    /**
     * The delegate is not read until the first ipc_ method runs, so loading the native library in
     * RuntimeIPCApiJni's initializer waits until then instead of happening when RuntimeIPCApi is
     * first touched.
     */
    private val jniDelegate = lazy { RuntimeIPCApiJni }
    /**
     * A null context is accepted and forwarded as is; the Boolean is the native success flag,
     * which ipc_GetCurrentUserId checks.
     */
    override fun ipc_Initialize(context: Context?): Boolean = jniDelegate.value.nativeInitialize(context)
    override fun ipc_Shutdown() {
        jniDelegate.value.nativeShutdown()
    }
    /**
     * With a non-null context the method is self-contained: it initializes, reads the id and shuts
     * down again, and it returns -1 without querying if initialization fails. With a null context
     * it neither initializes nor shuts down, so it relies on whatever initialization the caller
     * has already done.
     */
    override fun ipc_GetCurrentUserId(context: Context?): Int {
        if (context != null && !ipc_Initialize(context)) {
            return -1
        }
        val res = jniDelegate.value.nativeGetCurrentUserId()
        // Relinquish our context
        if (context != null) {
            // Shutdown runs only on the path where this method did its own initialization, so the
            // calls stay paired.
            ipc_Shutdown()
        }
        return res
    }
    /**
     * Returns the native reply bytes, which may be null; compare ipc_CallServerRPCOneWay, whose
     * native call returns nothing.
     */
    override fun ipc_CallServerRPC(hServer: Int, request: ByteArray): ByteArray? {
        return jniDelegate.value.nativeCallServerRPC(hServer, request)
    }

    override fun ipc_CallServerRPCOneWay(hServer: Int, request: ByteArray) =
        jniDelegate.value.nativeCallServerRPCOneWay(hServer, request)

    /**
     * nativeService is passed as a Class object, not an instance, and arrives in the native
     * parameter named clientName.
     */
    override fun ipc_ConnectToServer(
        packageName: String,
        processName: String,
        serverName: String,
        transportName: String,
        nativeService: Class<*>,
        nativeSystemEventHandler: INativeSystemEventHandler,
        allowOfflineInitialization: Boolean,
        maxWaitTimeInSeconds: Double
    ): Int {
        return jniDelegate.value.nativeConnectToServer(
            packageName,
            processName,
            serverName,
            transportName,
            nativeService,
            nativeSystemEventHandler,
            allowOfflineInitialization,
            maxWaitTimeInSeconds
        )
    }

    /**
     * Unpacks ConnectToServerParms into seventeen positional arguments in the exact order
     * nativeConnectToServerWithParms declares. Several Strings and Booleans sit side by side, so
     * swapping two of the same type still compiles but sends the wrong values. spawnProxyServer
     * and ensureServiceStartedUserMode cross as their Int value, and both callbacks may be null.
     */
    override fun ipc_ConnectToServerWithParms(
        cParms: ConnectToServerParms,
        nativeSystemEventHandler: INativeSystemEventHandler
    ): Int {
        return jniDelegate.value.nativeConnectToServerWithParms(
            cParms.packageName,
            cParms.processName,
            cParms.serverName,
            cParms.transportName,
            cParms.clientName,
            cParms.serviceComponentName,
            cParms.sessionId,
            cParms.silenceConnectLogs,
            cParms.allowOfflineInitialization,
            cParms.maxWaitTimeInSeconds,
            cParms.transportTimeoutInSeconds,
            cParms.allowClientMerge,
            cParms.spawnProxyServer.value,
            cParms.ensureServiceStartedUserMode.value,
            nativeSystemEventHandler,
            cParms.clientEventNotificationCallback,
            cParms.groupPermissionChangeCallback
        )
    }

    override fun ipc_DisconnectFromServer(hServer: Int): Boolean =
        jniDelegate.value.nativeDisconnectFromServer(hServer)

    override fun ipc_EnsureServiceStarted(packageName: String, serviceName: String): Int {
        return jniDelegate.value.nativeEnsureServiceStarted(
            packageName,
            serviceName
        )
    }

    override fun ipc_FinalizeServer(serverHandle: Int): Boolean =
        jniDelegate.value.nativeFinalizeServer(serverHandle)

    /**
     * The client-state read is split into two calls. Begin takes the service name ids plus a sizes
     * array and returns a ByteBuffer or null. End then names one service id with its size and an
     * isDiff array. Passing arrays rather than single values lets native code write into their
     * elements for the caller to read back.
     */
    override fun ipc_GetClientStateDataBegin_V2(
        serverHandle: Int,
        packageNameId: Int,
        serviceNameIds: IntArray,
        sizes: LongArray
    ): ByteBuffer? = jniDelegate.value.nativeGetClientStateDataBegin_V2(
        serverHandle,
        packageNameId,
        serviceNameIds,
        sizes
    )

    override fun ipc_GetClientStateDataEnd_V2(
        serverHandle: Int,
        packageNameId: Int,
        serviceNameId: Int,
        size: Long,
        isDiff: BooleanArray
    ): Boolean = jniDelegate.value.nativeGetClientStateDataEnd_V2(
        serverHandle,
        packageNameId,
        serviceNameId,
        size,
        isDiff,
    )

    override fun ipc_GetClientStateHandle(serverHandle: Int, clientName: String): Int =
        jniDelegate.value.nativeGetClientStateHandle(serverHandle, clientName)

    override fun ipc_GetFdAsClient(hServer: Int, serviceNameId: Int): Int =
        jniDelegate.value.nativeGetFdAsClient(hServer, serviceNameId)

    override fun ipc_GetFdAsServer(hClient: Int, servicePackageNameId: Int, serviceNameId: Int): Int =
        jniDelegate.value.nativeGetFdAsServer(hClient, servicePackageNameId, serviceNameId)

    override fun ipc_GetRuntimeVersion(): Int = jniDelegate.value.nativeGetRuntimeVersion()

    override fun ipc_GetServerState(serverHandle: Int, serviceName: String): Int =
        jniDelegate.value.nativeGetServerState(serverHandle, serviceName)

    /**
     * Same two-step read as the client-state pair, but keyed by a client handle instead of a
     * server handle and package id.
     */
    override fun ipc_GetServerStateDataBegin_V2(
        clientHandle: Int,
        serviceNameIds: IntArray,
        sizes: LongArray
    ): ByteBuffer? = jniDelegate.value.nativeGetServerStateDataBegin_V2(clientHandle, serviceNameIds, sizes)

    override fun ipc_GetServerStateDataEnd_V2(
        clientHandle: Int,
        serviceNameId: Int,
        size: Long,
        isDiff: BooleanArray
    ): Boolean =
        jniDelegate.value.nativeGetServerStateDataEnd_V2(clientHandle, serviceNameId, size, isDiff)

    /**
     * The event arrives as raw bytes or null; decoding them is left to the caller.
     */
    override fun ipc_PollClientEvent2(serverHandle: Int): ByteArray? =
        jniDelegate.value.nativePollClientEvent2(serverHandle)

    override fun ipc_PostClientEvent(serverHandle: Int, eventNameId: Int, request: ByteArray): Boolean =
        jniDelegate.value.nativePostClientEvent(serverHandle, eventNameId, request)

    /**
     * Chooses among four native getters. A non-zero hServer selects the server flavor, and zero
     * selects the client flavor, which takes no handle. The runtime version then picks the
     * native-surface call at 71 or above. For example, version 70 with hServer 5 goes to
     * nativeGetSurfaceAsServer. The version is queried again on every call, not cached.
     */
    override fun ipc_ReadSurface(hServer: Int, servicePackageNameId: Int, serviceNameId: Int): Surface? {
        val jniRuntimeVersion = jniDelegate.value.nativeGetRuntimeVersion()
        val surface: Surface?
        // Either the client or server flavor.
        if (hServer != 0) {
            surface = if (jniRuntimeVersion >= kMinRipcVersionForNativeSurface) {
                jniDelegate.value.nativeGetNativeSurfaceAsServer(hServer, servicePackageNameId, serviceNameId)
            } else {
                jniDelegate.value.nativeGetSurfaceAsServer(hServer, servicePackageNameId, serviceNameId)
            }
        } else {
            surface = if (jniRuntimeVersion >= kMinRipcVersionForNativeSurface) {
                jniDelegate.value.nativeGetNativeSurfaceAsClient(servicePackageNameId, serviceNameId)
            } else {
                jniDelegate.value.nativeGetSurfaceAsClient(servicePackageNameId, serviceNameId)
            }
        }
        ipc_SendSurface(hServer, servicePackageNameId, null)
        return surface
    }

    override fun ipc_RegisterClientState(serverHandle: Int, clientName: String, state: ByteArray, flags: Int): Int =
        jniDelegate.value.nativeRegisterClientState(serverHandle, clientName, state, flags)

    /**
     * Passes IServerCallbacks::class.java, the interface class, rather than the class of the
     * callbacks object, together with the instance itself.
     */
    override fun ipc_RegisterServer(hContext: String, callbacks: IServerCallbacks): Int {
        return jniDelegate.value.nativeRegisterServer(hContext, IServerCallbacks::class.java, callbacks)
    }

    override fun ipc_RegisterServerStateWithHistory(
        serverHandle: Int,
        stateName: String,
        maxSize: Int,
        lastState: ByteArray,
        flags: Int,
        publishInterval: Int
    ): Int = jniDelegate.value.nativeRegisterServerStateWithHistory(
        serverHandle,
        stateName,
        maxSize,
        lastState,
        flags,
        publishInterval
    )

    override fun ipc_ResizeServerStateEntry(serverHandle: Int, serviceNameId: Int, reset: Boolean): Boolean =
        jniDelegate.value.nativeResizeServerStateEntry(serverHandle, serviceNameId, reset)

    /**
     * A null surface returns 0 before any native call, so the version query is skipped as well.
     * Otherwise the same handle-and-version rule as ipc_ReadSurface applies; for example, hClient
     * 0 with version 71 goes to nativeSetNativeSurfaceAsClient. In every branch only
     * servicePackageNameId is forwarded, and the serviceNameId argument is fixed at 0.
     */
    override fun ipc_SendSurface(hClient: Int, servicePackageNameId: Int, surface: Surface?): Int {
        if (surface == null) {
            return 0
        }
        val jniRuntimeVersion = jniDelegate.value.nativeGetRuntimeVersion()
        if (hClient != 0) {
            return if (jniRuntimeVersion >= kMinRipcVersionForNativeSurface) {
                jniDelegate.value.nativeSetNativeSurfaceAsServer(hClient, servicePackageNameId, 0, surface)
            } else {
                jniDelegate.value.nativeSetSurfaceAsServer(hClient, servicePackageNameId, 0, surface)
            }
        } else {
            return if (jniRuntimeVersion >= kMinRipcVersionForNativeSurface) {
                jniDelegate.value.nativeSetNativeSurfaceAsClient(servicePackageNameId, 0, surface)
            } else {
                jniDelegate.value.nativeSetSurfaceAsClient(servicePackageNameId, 0, surface)
            }
        }
    }

    override fun ipc_SetClientBuildType(buildType: Int) = jniDelegate.value.nativeSetClientBuildType(buildType)

    override fun ipc_SetClientStateData(serverHandle: Int, clientName: Int, stateData: ByteArray?): Boolean =
        jniDelegate.value.nativeSetClientStateData(serverHandle, clientName, stateData)

    override fun ipc_SetFdAsClient(
        hClient: Int,
        clientServicePackageNameId: Int,
        clientServiceNameId: Int
    ): Int = jniDelegate.value.nativeSetFdAsClient(hClient, clientServicePackageNameId, clientServiceNameId)

    override fun ipc_SetFdAsServer(
        hClient: Int,
        productNameId: Int,
        packageNameId: Int,
        fd: Int
    ): Int = jniDelegate.value.nativeSetFdAsServer(hClient, productNameId, packageNameId, fd)

    override fun ipc_SetServerBuildType(buildType: Int) = jniDelegate.value.nativeSetServerBuildType(buildType)

    override fun ipc_SetServerPackageVersion(handle: Int, packageVersion: String) =
        jniDelegate.value.nativeSetServerPackageVersion(handle, packageVersion)

    /**
     * The server-state write reverses the read pair. Begin takes one serviceNameId, the diff
     * choice as a plain Boolean and a sizes array, and returns a buffer. End hands that buffer
     * back with the same id, the flag and a size.
     */
    override fun ipc_SetServerStateDataBegin_V2(
        serverHandle: Int,
        serviceNameId: Int,
        isDiff: Boolean,
        sizes: LongArray
    ): ByteBuffer? = jniDelegate.value.nativeSetServerStateDataBegin_V2(
        serverHandle,
        serviceNameId,
        isDiff,
        sizes
    )

    override fun ipc_SetServerStateDataEnd_V2(
        serverHandle: Int,
        buffer: ByteBuffer?,
        serviceNameId: Int,
        isDiff: Boolean,
        size: Long
    ): Boolean = jniDelegate.value.nativeSetServerStateDataEnd_V2(
        serverHandle,
        buffer,
        serviceNameId,
        isDiff,
        size
    )

    /**
     * Unlike ipc_RegisterServer, this passes handler::class.java, the runtime class of the
     * implementation, not the interface class.
     */
    override fun ipc_SubscribeToClientEvents(
        serverHandle: Int,
        handler: RuntimeIPCClientBase.IPollClientEventHandler
    ): Boolean =
        jniDelegate.value.nativeSubscribeToClientEvents(serverHandle, handler::class.java, handler)

    /**
     * Callback contract handed to native code by ipc_RegisterServer; addClient and removeClient
     * receive the same seven values in the same order.
     */
    interface IServerCallbacks {
        // The return type is nullable, so an implementation may answer with null instead of reply
        // bytes.
        fun handleRequest(clientId: Int, requestId: Int, request: ByteArray): ByteArray?

        /** On add client.  */
        fun addClient(
            requestId: Int,
            packageName: String,
            packageVersion: String,
            serviceName: String,
            pid: Int,
            userId: Int,
            permission: String
        )

        /** On remove client.  */
        fun removeClient(
            requestId: Int,
            packageName: String,
            packageVersion: String,
            serviceName: String,
            pid: Int,
            userId: Int,
            permission: String
        )
    }
}
