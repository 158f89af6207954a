package app

import android.os.SystemClock
import app.holders.LocationResult
import app.holders.SubscribeRequest
import com.facebook.location.platform.api.Location
import kotlin.coroutines.resume
import org.json.JSONException

/** Answers one WPS request from the cache, and caches the backend's answer to it. */
class WpsLocationRequester(
    @JvmField val repository: WpsRepository,
    @JvmField val request: SubscribeRequest,
    @JvmField val agesOfWifiSignals: ByteArray,
) {
    /** The scanned access points, as the cache key. */
    private val key = request.wifiSignals.map { it.bssid }.sorted().joinToString(",")

    fun handleLocation(cached: CachedLocation) {
        val locationRequest = request.locationRequest
        val endElapsedMs = SystemClock.elapsedRealtime()
        locationRequest.continuation.resume(
            LocationResult(
                cached.location, true, locationRequest.startElapsedMs, endElapsedMs,
                endElapsedMs - locationRequest.startElapsedMs, null, false, true, locationRequest.requestId,
                locationRequest.wifiSignals.size.toLong(), false, "CACHE"))
    }

    /** Keeps the location for these access points for the repository's TTL, if it can be stored. */
    fun store(location: Location) {
        val cache = repository.cache
        synchronized(cache) {
            try {
                val entries = CachedLocationStore.readEntries(cache)
                entries[key] = CachedLocation(key, location, System.currentTimeMillis() + repository.cacheTtlMs)
                CachedLocationStore.writeEntries(cache, entries)
            } catch (e: JSONException) {
                // A location that can't be serialized is not cached.
            }
        }
    }
}
