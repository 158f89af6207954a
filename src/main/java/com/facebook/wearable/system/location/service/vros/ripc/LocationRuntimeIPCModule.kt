/*
 * Holds one process-wide location IPC delegate. Touching the object loads the native library
 * "location_server". load builds the delegate unless a config flag disables it, and cleanup tears
 * the delegate down. If the flag is set, or load was never called, the server stays null and
 * cleanup does nothing.
 */
package com.facebook.wearable.system.location.service.vros.ripc

import app.ConfigSource
import app.ConfigSourceImpl
import app.holders.ClientLogger
import app.holders.NativeLoader
import app.holders.WifiScanner
import com.facebook.proguard.annotations.DoNotStripAny
import kotlinx.coroutines.cancel

@DoNotStripAny
object LocationRuntimeIPCModule {
    var locationRuntimeIPCServer: LocationRuntimeIPCDelegateHybrid? = null
    lateinit var config: ConfigSource

    init {
        NativeLoader.loadLibrary("location_server")
    }

    fun cleanup() {
        locationRuntimeIPCServer?.let { ls ->
            synchronized(ls) {
                ls._wifiScanner.stop()
                val userManager = ls._userManager
                userManager.scope.cancel()
                // unregisterReceiver throws IllegalArgumentException for a receiver that is not
                // registered, for example on a second cleanup. The error is logged and teardown
                // carries on.
                try {
                    userManager.context.unregisterReceiver(userManager.userSwitchReceiver)
                } catch (e: IllegalArgumentException) {
                    ClientLogger.w("BasicWifiScanner", "cleanup called but userSwitchReceiver not registered", e)
                }
                ls._scope.cancel()
                ls.mHybridData.resetNative()

                ls.isClosed = true
            }
        }
    }

    fun load(
        config: ConfigSource,
        wifiScannerProvider: () -> WifiScanner,
        userManagerProvider: () -> UserManager,
    ) {
        this.config = config
        // The config must be a ConfigSourceImpl, or this cast throws ClassCastException.
        val disabled: Boolean =
            (this.config as ConfigSourceImpl).values.getBoolean("vros_location_service:oculus_disable_location_runtime_ipc")
        if (!disabled) {
            val wifiScanner = wifiScannerProvider.invoke()
            // The provider must return an OcUserManager, because the delegate and cleanup use its
            // scope, context and receiver.
            val userManager = userManagerProvider.invoke() as OcUserManager

            locationRuntimeIPCServer = LocationRuntimeIPCDelegateHybrid(wifiScanner, userManager)
        }
    }
}
