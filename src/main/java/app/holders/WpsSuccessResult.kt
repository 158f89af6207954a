/*
 * WPS outcome holding the Wi-Fi scan results converted from a successful scan.
 */
package app.holders

class WpsSuccessResult(
    @JvmField val wifiSignals: List<WifiScanResult>,
    scanAttempted: Boolean,
    elapsedMs: Long
) : WpsResult(0)
