/*
 * Answers a location request either from the last location saved in shared preferences or from a
 * WiFi-based lookup, then reports the outcome and hands any complete location to the caller's
 * listener. A request starts on the main thread and continues in a coroutine on the injected
 * scope. That coroutine first tries the saved location, and only if it is unusable runs a
 * mutex-guarded WiFi scan. The scan signals then go through a location cache read from the
 * repository, or else through a server request. Each finished request is logged through the stats
 * logger and the event reporter. A complete location is written back to preferences with the
 * current boot count before it is delivered.
 */
package com.facebook.wearable.system.location.service.vros.wps

import android.content.Context
import android.os.SystemClock
import android.provider.Settings
import androidx.annotation.MainThread
import app.CachedLocation
import app.CachedLocationStore
import app.holders.ClientLogger
import app.ConfigSource
import app.ConfigSourceImpl
import app.holders.EventFactory
import app.holders.EventReporter
import app.FingerprintPlatformRequestType
import app.LastLocationCache
import app.LastLocationStore
import app.LocationDispatchers
import app.holders.LocationResult
import app.holders.ScanMetricsTracker
import app.ServerRequests
import app.holders.SubscribeRequest
import app.holders.IncrementalWifiScanner
import app.holders.WifiScanner
import app.WpsEventData
import app.holders.WpsFailureResult
import app.holders.WpsLocationRequest
import app.WpsLocationRequester
import app.WpsRepository
import app.WpsRequester
import app.holders.WpsResult
import app.holders.WpsScanResultMapper
import app.WpsServerCallback
import app.WpsStatsLogger
import app.holders.WpsSuccessResult
import com.facebook.location.platform.api.Location
import com.facebook.wearable.sdk.location.platform.api.locationproxy.ILocationSDKInternalListener
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import org.json.JSONException

/**
 * Serves location requests from the last cached location or from a WPS lookup based on a WiFi
 * scan.
 */
class VrosWpsServiceImpl(
    context: Context,
    wpsRequester: WpsRequester,
    scope: CoroutineScope,
    configLoader: ConfigSource,
    scanMetricsTracker: ScanMetricsTracker,
    repository: WpsRepository
) {

    private val context: Context
    private val wpsRequester: WpsRequester
    val scope: CoroutineScope

    /** Holds the stats logger for WPS requests */
    private val repository: WpsRepository

    /**
     * Built in init from the preferences file and the configured TTL; its boot count and stored
     * location gate reuse at the start of each request.
     */
    private val lastLocationCache: LastLocationCache

    /** WiFi scanner controller */
    val scanController: WifiScanner

    /** Mutex to prevent multiple scans from triggering redundantly */
    private val mutex: Mutex = Mutex()

    /**
     * Returns at once; all work, including the scan and any network wait, runs in a coroutine
     * launched on the injected scope.
     */
    @MainThread
    fun startLocationRequest(
        listener: ILocationSDKInternalListener,
        packageNames: List<String>?
    ) {
        // A null package list becomes an empty list, so the code after this point never checks for
        // null.
        scope.launch { startLocationRequestImpl(listener, packageNames ?: listOf()) }
    }

    /**
     * Request a location for a fresh WiFi scan, from the cache of the WPS requester or from the
     * WPS server.
     *
     * @return LocationResult containing location data or failure information
     */
    private suspend fun requestLocation(packageNames: List<String>): LocationResult {
        // Callers queue on the mutex, so each request waits for any earlier scan to finish and
        // then runs its own scan.
        val wifiResult = scanWithLock()
        if (wifiResult !is WpsSuccessResult) {
            // The two failure results differ only in the eighth argument, which is true for a
            // failed scan and false when no scan result came back at all.
            if (wifiResult is WpsFailureResult) {
                ClientLogger.logError(TAG, "Scan failed: ${wifiResult.message}")
                return LocationResult(
                    null,
                    false,
                    0,
                    0,
                    0,
                    wifiResult.message,
                    false,
                    true,
                    "NONE",
                    0,
                    false,
                    "HIGH_ACCURACY"
                )
            } else {
                val msg = "Failed to start a scan"
                ClientLogger.logError(TAG, msg)
                return LocationResult(
                    null,
                    false,
                    0,
                    0,
                    0,
                    msg,
                    false,
                    false,
                    "NONE",
                    0,
                    false,
                    "HIGH_ACCURACY"
                )
            }
        }

        // The rest of the lookup runs on the default dispatcher, so the cache JSON parsing and
        // file writes stay off the caller's thread.
        return withContext(LocationDispatchers.default) {
            val wifiSignals = wifiResult.wifiSignals

            // The coroutine stays suspended until the continuation stored in the request is
            // resumed; the block itself produces no value, so whoever resumes that continuation
            // decides the returned LocationResult.
            val result = suspendCoroutine<LocationResult> { continuation ->
                val startTime = SystemClock.elapsedRealtime()
                // The request type comes only from the scan shape. No signals gives NONE, exactly
                // one signal that is connected gives CONNECTED_WIFI, and anything else gives
                // AMBIENT_WIFI. For example, one signal that is not connected, or two signals of
                // which one is connected, both give AMBIENT_WIFI.
                val platformRequestType =
                    when {
                        wifiSignals.isEmpty() -> FingerprintPlatformRequestType.NONE
                        wifiSignals.size == 1 && wifiSignals[0].connected ->
                            FingerprintPlatformRequestType.CONNECTED_WIFI
                        else -> FingerprintPlatformRequestType.AMBIENT_WIFI
                    }
                val requestType =
                    when (platformRequestType) {
                        FingerprintPlatformRequestType.CONNECTED_WIFI -> "CONNECTED_WIFI"
                        FingerprintPlatformRequestType.AMBIENT_WIFI -> "AMBIENT_WIFI"
                        else -> "NONE"
                    }

                // The continuation travels inside this request, and the request is then wrapped
                // into the SubscribeRequest and the requester, so a server callback or a cache hit
                // can resume this coroutine.
                val request = WpsLocationRequest(
                    requestType,
                    wifiSignals,
                    continuation,
                    startTime
                )

                // Make the request using the repository
                val repository = wpsRequester.repository

                val agesOfWifiSignalsMap = byteArrayOf()
                val request2 = SubscribeRequest(request, wpsRequester, wifiSignals, packageNames)
                val requester = WpsLocationRequester(repository, request2, agesOfWifiSignalsMap)

                val cache = repository.cache
                // A cache that fails to parse is treated as empty, which sends the request on to
                // the server path.
                val cachedLocations: List<CachedLocation> =
                    try {
                        ArrayList(CachedLocationStore.readEntries(cache).values)
                    } catch (e: JSONException) {
                        ArrayList()
                    }

                // check L1 cache first
                var valueNonCacheLoc: CachedLocation? = null
                // Walks every entry: expired ones are deleted from the store, and the first
                // unexpired one in the map's iteration order is kept for use.
                for (loc in cachedLocations) {
                    // Expiry compares wall-clock milliseconds against each entry's stored
                    // expiration time, unlike the boot-relative clock used for the last-location
                    // check.
                    if (System.currentTimeMillis() > loc.expirationTimeMs) {
                        // expired
                        val key = loc.key
                        // The entries are read again under the cache lock instead of reusing the
                        // list above, so the removal applies to the current stored contents. If
                        // that read fails to parse, the whole cache is cleared.
                        synchronized(cache) {
                            try {
                                val entries = CachedLocationStore.readEntries(cache)
                                entries.remove(key)
                                CachedLocationStore.writeEntries(cache, entries)
                            } catch (e: JSONException) {
                                CachedLocationStore.clear(cache)
                            }
                        }
                        continue
                    }
                    if (valueNonCacheLoc == null) {
                        valueNonCacheLoc = loc
                    }
                }

                // Else request wps from server
                if (valueNonCacheLoc == null) {
                    System.currentTimeMillis()
                    val serverUrl = repository.serverClient
                    val fdid = repository.fdid
                    // The server callback gets the same requester, so the server reply and a cache
                    // hit both finish through that requester.
                    ServerRequests.enqueue(serverUrl, WpsServerCallback(requester, repository), fdid)
                } else {
                    // Use cached location
                    requester.handleLocation(valueNonCacheLoc)
                }
            }
            // Whichever path completed the continuation, the result comes back here unchanged.
            return@withContext result
        }
    }

    /**
     * Perform a WiFi scan with mutex protection to prevent multiple scans from triggering
     * redundantly.
     *
     * @return WpsResult of the scan
     */
    private suspend fun scanWithLock(): WpsResult {
        // The unlock in finally runs on success, on exception and on cancellation, so a failed
        // scan never leaves later requests blocked.
        mutex.lock(null)
        try {
            return scanOnce(scanController)
        } finally {
            mutex.unlock(null)
        }
    }

    /**
     * Turns the callback-based scanner into a single suspending call, stamping the start time on
     * the boot-relative clock before the scan is requested.
     */
    private suspend fun scanOnce(scanController: WifiScanner): WpsResult {
        val scanTime = SystemClock.elapsedRealtime()
        return suspendCancellableCoroutine {
            // The result mapper gets the continuation and the start time, and it is registered
            // before the scan is requested, so it is already in place when results arrive.
            scanController.scan(
                WpsScanResultMapper(this, it, scanTime), false)
            scanController.requestScan()
        }
    }

    /**
     * Uses the last cached location while it is from this boot and not older than the cache TTL,
     * otherwise requests a new one; then logs the request and hands a complete location to the
     * listener.
     */
    private suspend fun startLocationRequestImpl(
        listener: ILocationSDKInternalListener,
        packageNames: List<String>
    ) {
        var cachedLocation: LocationResult? = null
        val lastLocationStore = lastLocationCache.store
        val preferences = lastLocationStore.preferences
        // A value of -1 means no location has been stored yet, and the cached path is skipped.
        val lastBootCount = preferences.getInt("last_boot_count_key", -1)
        // The stored location is reused only while the device's boot count has not gone past the
        // one saved with it. This matters because the elapsed-realtime timestamps compared below
        // restart from zero at each boot.
        if (lastBootCount >= 0 &&
            Settings.Global.getInt(lastLocationStore.contentResolver, "boot_count", 9999999) <=
                lastBootCount) {
            val lastLocationJson = preferences.getString("last_location_key", null)
            // A missing or empty string skips parsing, and only a location that parses and reports
            // itself complete is considered further.
            if (lastLocationJson != null && lastLocationJson.length != 0) {
                val lastLocation = Location.fromJSON(lastLocationJson)
                if (lastLocation != null && lastLocation.isComplete) {
                    val lastElapsedRealtimeNanos = lastLocation.mElapsedRealtimeNanos
                    // The age is measured in boot-relative nanoseconds. For example, with a
                    // configured TTL of 300 seconds the limit is 300,000,000,000 ns, and a
                    // location stored 301 seconds ago is not reused.
                    if (lastElapsedRealtimeNanos != null &&
                        SystemClock.elapsedRealtimeNanos() - lastElapsedRealtimeNanos <=
                            lastLocationCache.ttlNanos) {
                        val nowMs = SystemClock.elapsedRealtime()
                        // A cache hit reports success with the same start and end time and source
                        // "CACHE", so the event shows no scan and no download.
                        cachedLocation = LocationResult(
                            lastLocation,
                            true,
                            nowMs,
                            nowMs,
                            0,
                            null,
                            false,
                            false,
                            "NONE",
                            0,
                            false,
                            "CACHE"
                        )
                    }
                }
            }
        }
        // A new scan and lookup run only when the saved location was not usable.
        val wpsRequestResult =
            cachedLocation
            ?: requestLocation(packageNames)

        val wpsLocation = wpsRequestResult.location
        // Kept separately so the failure log at the end can show the message.
        val errorCode = wpsRequestResult.message
        // Fields that this service does not measure are filled with zeros or an empty list instead
        // of null, so they still reach the event below.
        val eventData = WpsEventData(
            startTimestampMs = wpsRequestResult.startTimeMs,
            endTimestampMs = wpsRequestResult.endTimeMs,
            isSuccess = wpsRequestResult.success,
            errorCode = wpsRequestResult.message,
            wpsAccuracyMeters = 0.0,
            isDownloadPerformed = wpsRequestResult.downloadPerformed,
            isDownloadSuccess = wpsRequestResult.downloadSuccess,
            requestType = wpsRequestResult.requestType,
            ambientWifiCount = wpsRequestResult.ambientWifiCount.toLong(),
            ambientCellCount = 0,
            isWifiScanPerformed = wpsRequestResult.wifiScanPerformed,
            indexResponseWifiCount = 0,
            indexResponseCellCount = 0,
            numCellDownloaded = 0,
            numWifiDownloaded = 0,
            agesOfAps = emptyList(),
            wifiScanDurationMs = 0,
            wpsIndexDownloadDurationMs = wpsRequestResult.wpsIndexDownloadDurationMs,
            packageNames = packageNames,
            elapsedTimeSinceBootMs = SystemClock.elapsedRealtime(),
            networkType = wpsRequestResult.source
        )

        val statsLogger = repository.statsLogger
        val scope = statsLogger.scope
        // Stats logging runs in the logger's own scope and is not awaited, so it never delays
        // delivery to the listener.
        scope.launch { statsLogger.logWpsStats(eventData) }

        // Submit event to the event pipeline
        val reporter: EventReporter =
                EventReporter.getInstance(
                    statsLogger.context
                )
        val eventName = "vros_location_sdk_wps_request"
        val event = EventFactory.create(eventName)

        // Each nullable field is added to the event only when it is non-null, under its own
        // parameter name.
        eventData.startTimestampMs?.let { event.putParam(it, "start_timestamp_ms") }
        eventData.endTimestampMs?.let { event.putParam(it, "end_timestamp_ms") }
        eventData.isSuccess?.let { event.putParam(it, "is_success") }
        eventData.errorCode?.let { event.putParam(it, "error_code") }
        eventData.wpsAccuracyMeters?.let { event.putParam(it, "wps_accuracy_meters") }
        eventData.isDownloadPerformed?.let { event.putParam(it, "is_download_performed") }
        eventData.isWifiScanPerformed?.let { event.putParam(it, "is_wifi_scan_performed") }
        eventData.networkType?.let { event.putParam(it, "network_type") }
        eventData.ambientWifiCount?.let { event.putParam(it, "ambient_wifi_count") }
        eventData.ambientCellCount?.let { event.putParam(it, "ambient_cell_count") }
        eventData.isDownloadSuccess?.let { event.putParam(it, "is_download_success") }
        eventData.indexResponseWifiCount?.let { event.putParam(it, "index_response_wifi_count") }
        eventData.indexResponseCellCount?.let { event.putParam(it, "index_response_cell_count") }
        eventData.numCellDownloaded?.let { event.putParam(it, "num_cell_downloaded") }
        eventData.requestType?.let { event.putParam(it, "request_type") }
        val agesOfAps = eventData.agesOfAps
        val agesOfApsBundle = WpsStatsLogger.logBundle(agesOfAps)
        // A bundle is attached only when it is non-empty, so an empty list adds no parameter.
        if (!agesOfApsBundle.isEmpty) {
            event.putParam(agesOfApsBundle, "age_of_aps")
        }
        eventData.numWifiDownloaded?.let { event.putParam(it, "num_wifi_downloaded") }
        eventData.wifiScanDurationMs?.let { event.putParam(it, "wifi_scan_duration_ms") }
        eventData.wpsIndexDownloadDurationMs?.let {
            event.putParam(it, "wps_index_download_duration_ms")
        }
        val packageNames = eventData.packageNames
        // The same non-empty rule applies to the package list taken from the event data.
        packageNames?.let {
            val bundle = WpsStatsLogger.logBundle(it)
            if (!bundle.isEmpty) {
                event.putParam(bundle, "package_names")
            }
        }
        eventData.elapsedTimeSinceBootMs?.let { event.putParam(it, "elapsed_time_since_boot_ms") }

        // The event is reported before the location is delivered, on the failure path as well as
        // on success.
        reporter.report(event, false)

        // Only a complete location is saved and delivered; anything else is just logged with its
        // message.
        if (wpsLocation != null && wpsLocation.isComplete) {
            // The empty string marks a failed serialization, so the preferences are left unchanged
            // in that case.
            var locationJson = ""
            try {
                locationJson = wpsLocation.toJSON().toString()
            } catch (e: JSONException) {
                // A location that can't be serialized is not cached
            }
            if (locationJson != "") {
                val store = lastLocationCache.store
                // The current boot count is saved with the location, which lets the check at the
                // start of a later request reject it after a reboot.
                store.preferences.edit()
                    .putString("last_location_key", locationJson)
                    .putInt(
                        "last_boot_count_key",
                        Settings.Global.getInt(store.contentResolver, "boot_count", 9999999))
                    .apply()
            }

            // Return result to client, being careful time is relative to boot time
            val androidLocation = wpsLocation.toAndroidLocation()
            // The delivered location carries the time of delivery, not the time of the original
            // fix, so a cached location arrives with a current timestamp.
            androidLocation.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos())
            listener.onLocationChanged(androidLocation)
        } else {
            ClientLogger.logError(
                TAG, "did not get loc: $errorCode"
            )
        }
    }

    /**
     * Holds the tag used for every error log in this class.
     */
    companion object {
        private val TAG = "VrosWpsServiceImpl"
    }

    /**
     * Creates a new VrosWpsServiceImpl.
     *
     * @param context Android context for service operations
     * @param wpsRequester WpsRequester to make location requests
     */
    init {
        // Mode 0 for the preferences file below is Context.MODE_PRIVATE.
        this.context = context
        this.wpsRequester = wpsRequester
        this.scope = scope
        this.repository = repository
        // The TTL is read in seconds and multiplied by 10^9 to get nanoseconds; for example, 60
        // becomes 60,000,000,000. The config source must be a ConfigSourceImpl, or the cast throws
        // when the service is built.
        this.lastLocationCache = LastLocationCache(
            LastLocationStore(
                context.getSharedPreferences(
                    "vros_wps_service_last_location_cache",
                    0),
                context.contentResolver),
            (configLoader as ConfigSourceImpl).values
                .getLong("vros_location_service:last_location_cache_ttl_sec")
                .toInt() * 1000000000L)
        // One scanner instance is shared by every request, and the mutex in scanWithLock makes
        // sure only one scan runs at a time.
        this.scanController =
            IncrementalWifiScanner(
                context,
                "WPS",
                scanMetricsTracker
            )
    }
}
