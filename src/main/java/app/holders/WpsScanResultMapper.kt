/*
 * Callback that completes a pending Wi-Fi scan with a WpsResult built from a mode event. The
 * elapsed time is measured from startElapsedMs. Codes 1 and 2 convert each WifiSignal into a
 * WifiScanResult and succeed, codes 0, 3, 4 and 5 fail with a message, and any other code throws.
 * A continuation that is no longer active is only logged.
 */
package app.holders

import android.os.SystemClock
import com.facebook.wearable.system.location.service.vros.common.WifiSignal
import com.facebook.wearable.system.location.service.vros.wps.VrosWpsServiceImpl
import kotlin.coroutines.resume
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CancellableContinuation

class WpsScanResultMapper(
    @JvmField val service: VrosWpsServiceImpl,
    @JvmField val continuation: CancellableContinuation<in WpsResult>,
    @JvmField val startElapsedMs: Long
) : Lambda<Unit>(1), (ModeEvent) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(event: ModeEvent) {
        val elapsedMs = SystemClock.elapsedRealtime() - startElapsedMs
        // Resuming a CancellableContinuation a second time throws, so later events after the first
        // one, or events after cancellation, are dropped here.
        if (continuation.isActive) {
            val result: WpsResult = when (event.code) {
                // Code 0 is treated as an unknown availability rather than a failed scan, so
                // scanAttempted is false.
                0 -> WpsFailureResult("Unknown Wi-Fi availability code", false, elapsedMs)
                1, 2 -> {
                    val signals = event.signals
                    val list: ArrayList<WifiScanResult> = ArrayList(signals.size)
                    for (signal in signals as Iterable<WifiSignal>) {
                        // Millisecond timestamps are scaled to microseconds, e.g. 1700 ms becomes
                        // 1700000.
                        list.add(WifiScanResult(signal.timestampMs * 1000, signal.bssid, signal.rssiDbm, signal.frequencyMhz, signal.isConnected))
                    }
                    list.size
                    WpsSuccessResult(list, true, elapsedMs)
                }
                3 -> WpsFailureResult("WPS failed due to failed wifi scan", true, elapsedMs)
                4 -> WpsFailureResult("WPS failed due to disabled wifi", false, elapsedMs)
                5 -> WpsFailureResult("WPS failed due to wifi scan not started and previous scan not used", false, elapsedMs)
                else -> throw NoWhenBranchMatchedException()
            }
            continuation.resume(result)
        } else {
            Logger.warn("VrosWpsServiceImpl", "tried to restart inactive continuation")
        }
    }
}
