/*
 * Runs as a foreground service that hosts the peer discovery stack. onCreate first posts a
 * low-importance notification and stores the application in AppContextHolder. Then, on a separate
 * IO coroutine, it builds telemetry, one data source shared by the registry and the querier, a BLE
 * or mock connection, session discovery, integrity and preference helpers, and the
 * PeerDiscoveryServer. The server is wired into the peer discovery runtime IPC server and, if the
 * config allows, into a PeerDiscoveryManager. mainScope is handed to the server, the IPC servers
 * and the manager, and onDestroy cancels it.
 */
package com.lorletix.colocation.service

import android.app.Application
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import app.holders.AppContextHolder
import app.holders.ApplicationContextWrapper
import app.holders.Logger
import app.holders.PropertyReader
import app.holders.XrFuryState
import com.lorletix.colocation.config.impl.ColocationServiceConfig
import com.lorletix.colocation.data.datasource.CachedPeerQuerier
import com.lorletix.colocation.data.datasource.CloudPeerRegistry
import com.lorletix.colocation.data.datasource.PeerDiscoveryGQLDataSource
import com.lorletix.colocation.discovery.SessionDiscovery
import com.lorletix.colocation.discovery.connections.IConnection
import com.lorletix.colocation.discovery.connections.impl.ble.BleConnection
import com.lorletix.colocation.discovery.connections.impl.ble.BleConstants
import com.lorletix.colocation.discovery.connections.impl.mock.MockBleConnection
import com.lorletix.colocation.packageintegrity.PackageIntegrityProvider
import com.lorletix.colocation.peerdiscoverymanager.PeerDiscoveryManager
import com.lorletix.colocation.peerdiscoverymanager.SystemColocationGQLClient
import com.lorletix.colocation.preferences.PeerDiscoveryPreferencesManager
import com.lorletix.colocation.runtimeipc.PeerDiscoveryRuntimeIPCServer
import com.lorletix.colocation.runtimeipc.SharedSessionRuntimeIPCServer
import com.lorletix.colocation.server.PeerDiscoveryServer
import com.lorletix.colocation.telemetry.TelemetryLogger
import com.lorletix.runtimeipc.RuntimeIPCServerBase
import com.lorletix.xrfury.Initializer
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Foreground service that hosts the runtime IPC servers ([SharedSessionRuntimeIPCServer]
 * and [PeerDiscoveryRuntimeIPCServer]) and, when enabled, a [PeerDiscoveryManager].
 */
class ColocationService :
    Service() {
    /**
     * These stay null until the background setup assigns them, and they remain null if initServer
     * fails.
     */
    private var runtimeIpcServer: SharedSessionRuntimeIPCServer? = null
    private var peerDiscoveryRuntimeIpcServer: PeerDiscoveryRuntimeIPCServer? = null

    private val TAG: String
    /**
     * MainScope pairs the main dispatcher with a SupervisorJob, so one failed child coroutine does
     * not cancel the others.
     */
    private val mainScope: CoroutineScope = MainScope()

    init {
        TAG = "ColocationService"
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        Logger.info(TAG, "onCreate")
        // The foreground notification is posted before the context and background setup below.
        startForeground()

        val application: Application? = getApplication()
        if (application == null) {
            throw IllegalArgumentException("context cannot be null")
        }
        // The holder is updated only when it refers to a different application, so a repeated
        // onCreate leaves it unchanged.
        if (AppContextHolder.application != application) {
            AppContextHolder.application = application
            // Falls back to a wrapper while the application has no context of its own yet.
            AppContextHolder.context =
                try {
                    if (application.applicationContext == null) ApplicationContextWrapper(application) else application
                } catch (e: Exception) {
                    application
                }
        }

        val config = ColocationServiceConfig()
        // This scope is not a child of mainScope, so onDestroy's cancel does not stop setup still
        // in progress.
        CoroutineScope(Dispatchers.IO).launch {
            initXrFury()
            val telemetryLogger = TelemetryLogger(this@ColocationService)
            val dataSource = PeerDiscoveryGQLDataSource()
            val cloudPeerRegistry: CloudPeerRegistry =
                CloudPeerRegistry(dataSource)
            val cachedPeerQuerier: CachedPeerQuerier =
                CachedPeerQuerier(dataSource)
            val connection: IConnection =
                getConnection(this@ColocationService, BleConstants.PEER_DISCOVERY_SERVICE_UUID)
            val sessionDiscovery = SessionDiscovery(connection)
            val packageIntegrityProvider =
                PackageIntegrityProvider(getApplicationContext())
            val preferencesManager = PeerDiscoveryPreferencesManager()
            val server =
                PeerDiscoveryServer(
                    mainScope,
                    cloudPeerRegistry,
                    cachedPeerQuerier,
                    sessionDiscovery,
                    telemetryLogger,
                    packageIntegrityProvider,
                    config,
                    preferencesManager
                )
            runtimeIpcServer =
                tryInit<SharedSessionRuntimeIPCServer>(
                    SharedSessionRuntimeIPCServer(
                        this@ColocationService, mainScope
                    ), "SharedSessionServer"
                )
            peerDiscoveryRuntimeIpcServer =
                tryInit<PeerDiscoveryRuntimeIPCServer>(
                    PeerDiscoveryRuntimeIPCServer(
                        mainScope, server
                    ), "PeerDiscoveryServer"
                )
            // When the flag is on, a manager is built over the same server, preferences manager
            // and scope; the instance is not kept in a field here.
            if (config.isPeerDiscoveryManagerEnabled()) {
                PeerDiscoveryManager(
                    mainScope,
                    server,
                    preferencesManager,
                    SystemColocationGQLClient()
                )
                Logger.info(TAG, "Initialized PeerDiscoveryManager")
            } else {
                Logger.info(TAG, "PeerDiscoveryManager is not enabled")
            }
        }
    }

    private fun initXrFury() {
        // compareAndSet lets only one caller run the initializer. On failure the flag is reset so
        // a later onCreate can try again.
        if (XrFuryState.initialized.compareAndSet(false, true)) {
            val succeeded = Initializer.initWithJournalCallbacksListener()
            if (succeeded) {
                return
            } else {
                XrFuryState.initialized.set(false)
            }
        }
        Logger.error(TAG, "XRFury failed to initialize features")
    }

    override fun onUnbind(intent: Intent): Boolean {
        // Returning true asks the platform to call onRebind when clients bind again.
        return true
    }

    override fun onDestroy() {
        // Cancelling mainScope also cancels work that the server and IPC servers launched in it.
        mainScope.cancel()
        super.onDestroy()
    }

    private fun startForeground() {
        val channelId = "com.lorletix.colocation"
        // The channel is built with IMPORTANCE_NONE, but its importance is set to LOW before it is
        // registered, so it is created at LOW.
        val channel =
            NotificationChannel(
                channelId,
                "Shared Session Foreground",
                NotificationManager.IMPORTANCE_NONE
            )
        channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE)
        channel.setImportance(NotificationManager.IMPORTANCE_LOW)
        val service =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        service.createNotificationChannel(channel)

        val notificationBundle = Bundle()
        notificationBundle.putString(
            "oculus_notification_type",
            "Shared Session Foreground"
        )
        notificationBundle.putBoolean(
            "vrshell_aui_persist",
            false
        )

        val notification: Notification =
            Notification.Builder(this, channelId)
                .setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle("Shared Session Foreground")
                .setExtras(notificationBundle)
                .build()

        // The id must be nonzero, since the platform rejects a foreground notification with id 0.
        startForeground(1, notification)
        Logger.info(TAG, "Foreground initiated")
    }

    private fun <T : RuntimeIPCServerBase> tryInit(
        rpcServer: T, serverName: String
    ): T? {
        // On failure the server is dropped and null is returned, which leaves the matching field
        // null.
        val success = rpcServer.initServer(getBaseContext(), serverName)
        if (!success) {
            Logger.error(TAG, "Failed to initialize $serverName")
            return null
        }
        Logger.info(TAG, "Initialized $serverName")
        return rpcServer
    }

    companion object {
        /**
         * If PropertyReader is unavailable or the property is unset, the real BleConnection is
         * used; only an explicit true selects the mock.
         */
        private fun getConnection(service: Service, serviceUuid: UUID): IConnection {
            val useMockBleString =
                "persist.peer_discovery.enable_mock_ble_connection"
            var useMockBle = false
            if (PropertyReader.available) {
                val value =
                    PropertyReader.read(PropertyReader.booleanGetter, useMockBleString, false) as Boolean?
                if (value != null) {
                    useMockBle = value
                }
            }
            if (useMockBle) {
                return MockBleConnection(service.applicationContext)
            } else {
                return BleConnection(service.applicationContext, serviceUuid)
            }
        }
    }
}
