package app.holders

import com.facebook.wearable.system.location.service.vros.ripc.LocationRuntimeIPCDelegateHybrid
import com.facebook.wearable.system.location.service.vros.ripc.WifiSignalHybrid

/**
 * Hands each scan outcome of the delegate's scanner to native code: the Wi-Fi availability (0
 * when the scan ran, 1 when it failed), then the signals of a scan that ran.
 */
class WifiScanListener(private val delegate: LocationRuntimeIPCDelegateHybrid) : (ModeEvent) -> Unit {
    override fun invoke(event: ModeEvent) {
        // Same lock and check as the user-state collector: nothing reaches native code after
        // cleanup.
        synchronized(delegate) {
            if (delegate.isClosed) return
            val failed = event.code == ModeEvent.ERROR
            delegate.onWifiAvailability(if (failed) 1 else 0)
            if (!failed) {
                delegate.onWifiSignalHybridList(
                    event.signals.map {
                        WifiSignalHybrid(it.bssid, it.rssiDbm, it.frequencyMhz, it.timestampMs, it.isConnected)
                    })
            }
        }
    }
}
