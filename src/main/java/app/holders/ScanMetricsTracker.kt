/*
 * Measures scan latency and first-after-boot status by pairing a scan start with the next logged
 * result. markScanStart adds a marker only when none is pending and saves the start uptime to
 * preferences. logScanResult takes that marker, builds a ScanEventData and sends it to both a
 * structured logger and an analytics reporter. A result logged with no pending marker is dropped.
 */
package app.holders

import android.content.Context
import android.content.SharedPreferences
import android.os.SystemClock
import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.coroutines.launch

class ScanMetricsTracker(context: Context) {

    val logger = ScanStatsLogger(context)
    val pendingScans = ConcurrentLinkedQueue<ScanStartMarker>()
    val preferences: SharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    fun markScanStart() {
        // While a start is pending, further starts are ignored, so latency runs from the first
        // start that has not yet been answered.
        if (!pendingScans.isEmpty()) return

        val lastRecordedSinceBoot = preferences.getLong(LAST_SCAN_SINCE_BOOT, -1L)
        val currentSinceBoot = SystemClock.elapsedRealtime()
        // A stored time larger than the current uptime means the device has rebooted since. For
        // example, stored 500000 with now 12000 gives true, and so does no stored value (-1).
        val isFirstAfterCurrenBoot = lastRecordedSinceBoot == -1L || lastRecordedSinceBoot > currentSinceBoot
        preferences.edit().putLong(LAST_SCAN_SINCE_BOOT, currentSinceBoot).apply()

        pendingScans.add(ScanStartMarker().apply {
            startElapsedMs = currentSinceBoot
            firstAfterBoot = isFirstAfterCurrenBoot
        })
    }

    fun logScanResult(
        isConnected: Boolean?,
        scanApCount: Long?,
        isError: Boolean,
        wifiScannerType: String,
        scanSource: String?
    ) {
        // Consuming the marker means only the first result after a start is logged.
        val marker = pendingScans.poll() ?: return
        val now = SystemClock.elapsedRealtime()
        val scanLatency = now - marker.startElapsedMs
        // The first-after-boot timestamp is the scan's start uptime, and it is given only for the
        // first scan after boot.
        val scanAfterBoot = if (marker.firstAfterBoot) marker.startElapsedMs else null
        val event = ScanEventData(
            scanApCount = scanApCount,
            isConnected = isConnected,
            latencyMs = scanLatency,
            isFirstScanAfterBoot = marker.firstAfterBoot,
            isError = isError,
            firstScanAfterBootTimestampMs = scanAfterBoot,
            wifiScannerType = wifiScannerType,
            scanSource = scanSource,
        )
        // Structured log in the background, then the analytics event with the set fields
        logger.scope.launch { logger.writeStructuredEvent(event) }
        val analyticsLogger = EventReporter.getInstance(logger.context)
        val analyticsEvent = EventFactory.create("vros_location_sdk_wifi")
        event.scanApCount?.let { analyticsEvent.putParam(it, "scan_ap_count") }
        event.isConnected?.let { analyticsEvent.putParam(it, "is_connected") }
        event.latencyMs?.let { analyticsEvent.putParam(it, "latency_ms") }
        event.isFirstScanAfterBoot?.let { analyticsEvent.putParam(it, "is_first_scan_after_boot") }
        event.firstScanAfterBootTimestampMs?.let { analyticsEvent.putParam(it, "first_scan_after_boot_timestamp_ms") }
        analyticsEvent.putParam(event.isError, "is_error")
        analyticsEvent.putParam(event.wifiScannerType, "wifi_scanner_type")
        event.scanSource?.let { analyticsEvent.putParam(it, "scan_source") }
        analyticsLogger.report(analyticsEvent, false)
    }

    companion object {
        private const val FILE_NAME = "vros_location_sdk"
        private const val LAST_SCAN_SINCE_BOOT = "last_scan_since_boot"
    }
}
