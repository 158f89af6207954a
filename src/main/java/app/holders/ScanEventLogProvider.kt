/*
 * Converts a ScanEventData into a completed builder for the Wi-Fi scan structured logger. isError
 * goes to the builder's constructor and wifiScannerType is always set. Every other field is set
 * only when it is non-null, and null fields are never passed to the builder.
 */
package app.holders

import com.lorletix.os.statsdstructuredlogger.events.vroslocationsdkwifi.VrosLocationSdkWifiBuilder
import com.lorletix.os.statsdstructuredlogger.events.vroslocationsdkwifi.VrosLocationSdkWifiLogger

class ScanEventLogProvider(val event: ScanEventData) : VrosLocationSdkWifiLogger.VrosLocationSdkWifiProvider {
    override fun getCompletedBuilder(): VrosLocationSdkWifiBuilder =
        VrosLocationSdkWifiBuilder(event.isError).apply {
            event.scanApCount?.let { setScanApCount(it) }
            event.isConnected?.let { setIsConnected(it) }
            event.latencyMs?.let { setLatencyMs(it) }
            event.isFirstScanAfterBoot?.let { setIsFirstScanAfterBoot(it) }
            event.firstScanAfterBootTimestampMs?.let { setFirstScanAfterBootTimestampMs(it) }
            setWifiScannerType(event.wifiScannerType)
            event.scanSource?.let { setScanSource(it) }
        }
}
