package app.holders

import com.facebook.wearable.system.location.service.vros.ripc.WifiScanRequestHybrid

/** A Wi-Fi scanner: scans on request and hands each outcome to the listener set by scan(). */
interface WifiScanner {
    fun requestScan()

    fun scan(scanListener: ((ModeEvent) -> Unit), recurse: Boolean)

    fun scanWithCallback(scanListener: ((ModeEvent) -> Unit))

    fun requestHybridScan(v: WifiScanRequestHybrid)

    fun stop()
}
