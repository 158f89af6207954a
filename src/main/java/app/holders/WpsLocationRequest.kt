/*
 * State of one pending WPS location request: its id, the Wi-Fi signals that were sent, the start
 * time on the elapsed-realtime clock, and the continuation waiting for a LocationResult.
 */
package app.holders

import android.os.SystemClock
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class WpsLocationRequest(
    @JvmField val requestId: String,
    @JvmField val wifiSignals: List<WifiScanResult>,
    @JvmField val continuation: Continuation<LocationResult>,
    @JvmField val startElapsedMs: Long
) {

    /**
     * Completes the request with a LocationResult that has no location and is marked unsuccessful,
     * carrying the error's message and the timing measured from startElapsedMs. The message may be
     * null.
     */
    fun onFailure(error: Throwable) {
        val endElapsedMs = SystemClock.elapsedRealtime()
        val elapsedMs = SystemClock.elapsedRealtime() - startElapsedMs
        val message = error.message
        val numAps = wifiSignals.size.toLong()
        val locationResult = LocationResult(
            null, false, startElapsedMs, endElapsedMs, elapsedMs, message, true, true, requestId, numAps, false,
            "HIGH_ACCURACY"
        )
        continuation.resume(locationResult)
    }
}
