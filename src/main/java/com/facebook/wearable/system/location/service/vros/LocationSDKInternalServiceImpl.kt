package com.facebook.wearable.system.location.service.vros

import android.content.Context
import android.os.Binder
import android.os.Handler
import android.os.Looper
import app.ConfigSourceImpl
import app.WpsRepository
import app.WpsRequester
import app.WpsStatsLogger
import app.holders.IncrementalWifiScanner
import app.holders.LocationServiceCleanupTask
import app.holders.ScanMetricsTracker
import app.holders.StopSubscriptionTask
import com.facebook.wearable.sdk.location.platform.api.locationproxy.ILocationSDKInternalListener
import com.facebook.wearable.system.location.service.vros.ripc.LocationRuntimeIPCModule
import com.facebook.wearable.system.location.service.vros.ripc.OcUserManager
import com.facebook.wearable.system.location.service.vros.ripc.WifiHashStorageImpl
import com.facebook.wearable.system.location.service.vros.wps.VrosWpsServiceImpl
import kotlinx.coroutines.MainScope

/**
 * The location service's binder: one-shot Wi-Fi positioning through its VrosWpsServiceImpl. Calls
 * run on the main thread.
 */
class LocationSDKInternalServiceImpl(context: Context) : Binder() {
    private val handler = Handler(Looper.getMainLooper())

    @JvmField val wpsService: VrosWpsServiceImpl

    init {
        val config = ConfigSourceImpl()
        // The WPS cache keeps a location as long as the last location is reused.
        val ttlMs = config.values.getLong("vros_location_service:last_location_cache_ttl_sec") * 1000
        val repository = WpsRepository(context, WpsStatsLogger(context), ttlMs)
        wpsService =
            VrosWpsServiceImpl(
                context,
                WpsRequester(repository),
                MainScope(),
                config,
                ScanMetricsTracker(context),
                repository)
        // The native location bridge, with its own scanner and the user (and pepper) source.
        LocationRuntimeIPCModule.load(
            config,
            { IncrementalWifiScanner(context, "LocationRuntimeIPC", ScanMetricsTracker(context)) },
            {
                OcUserManager(
                    context,
                    WifiHashStorageImpl(context, MainScope()),
                    config.values.getLong("vros_location_service:oculus_wifi_hash_delay_ms"))
            })
    }

    /** Delivers one location to the listener, unless none can be had. */
    fun startLocationRequest(listener: ILocationSDKInternalListener, packageNames: List<String>?) {
        handler.post { wpsService.startLocationRequest(listener, packageNames) }
    }

    /** Ends the requests in flight. */
    fun stopLocationRequests() {
        handler.post(StopSubscriptionTask(this))
    }

    /** Ends the requests in flight, the scanner's connection and the native location bridge. */
    fun cleanup() {
        handler.post(LocationServiceCleanupTask(this))
        LocationRuntimeIPCModule.cleanup()
    }
}
