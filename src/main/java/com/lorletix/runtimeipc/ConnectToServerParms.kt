package com.lorletix.runtimeipc

/**
 * Data container for connection parameters.
 */
data
/**
 * Every field has a default, so callers can set only what they need by name, and copy() can derive
 * variants. Because this is a data class, equals and hashCode also cover the two callback lambdas.
 * Lambdas compare by reference, so two instances with equal fields but separately created
 * callbacks are not equal. All text fields default to empty strings.
 */
class ConnectToServerParms(
    /**
     * The application's package name.
     */
    val packageName: String = "",
    /**
     * Optional name of the process hosting the server.
     */
    val processName: String = "",
    /**
     * The name of the server component to connect to.
     */
    val serverName: String = "",
    /**
     * The name of the transport component to use for communication with the server.
     */
    val transportName: String = "",
    /**
     * The name referring to this client/connection to the server.
     */
    val clientName: String = "",
    /**
     * The name of the service component to start if it's not already running.
     */
    val serviceComponentName: String = "",
    /**
     * The current session id.
     */
    val sessionId: String = "",
    /**
     * True to inhibit verbose logging related to connecting and reconnecting to the server.
     */
    val silenceConnectLogs: Boolean = false,
    /**
     * Allow offline initialization and reconnection.
     */
    val allowOfflineInitialization: Boolean = false,
    /**
     * The maximum amount of time to wait in seconds for communicating with the server.
     */
    val maxWaitTimeInSeconds: Double = 10.0,
    /**
     * The amount of time to wait in seconds for the transport client/server to receive and respond.
     */
    val transportTimeoutInSeconds: Float = 5.0f,
    /**
     * True to allow multiple clients to give their info to the same server client.
     */
    val allowClientMerge: Boolean = false,
    /**
     * Whether/how to spawn an IPC proxy server.
     */
    val spawnProxyServer: SpawnProxySetting = SpawnProxySetting.AUTO,
    /**
     * Requests that the service component be started from user mode if it's not running.
     */
    val ensureServiceStartedUserMode: EnsureServiceStartedUser = EnsureServiceStartedUser.DEFAULT,
    /**
     * Optional callback handler to receive connection and disconnection events.
     */
    val clientEventNotificationCallback: ((clientId: Int) -> Unit)? = null,
    /**
     * Optional callback handler to receive notification if a group's permission status changes.
     */
    val groupPermissionChangeCallback: ((groupId: Int, permissionStatus: Int, clientIsPaused: Boolean) -> Unit)? = null,
)
