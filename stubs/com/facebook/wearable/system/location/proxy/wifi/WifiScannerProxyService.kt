// Stand-in for the Wi-Fi scanner proxy service of the device's location proxy package (another
// program on the device): scans through WifiManager and answers the listener with the results.
package com.facebook.wearable.system.location.proxy.wifi

import android.app.Service
import android.content.Intent
import android.net.wifi.WifiManager
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import com.facebook.wearable.sdk.location.platform.api.wifi.IWifiScannerProxy
import com.facebook.wearable.sdk.location.platform.api.wifi.IWifiScannerProxyListener
import com.facebook.wearable.sdk.location.platform.api.wifi.ScanAPResult

class WifiScannerProxyService : Service() {
    private val handler = Handler(Looper.getMainLooper())
    private val wifiManager get() = getSystemService(WIFI_SERVICE) as WifiManager

    private val binder =
        object : IWifiScannerProxy.Stub() {
            override fun requestScan(scanMode: Int, channels: IntArray, listener: IWifiScannerProxyListener) {
                // Mode 2 stops scanning; every other mode runs one scan, on the given channels if any.
                if (scanMode == 2) {
                    handler.post { listener.onScanComplete() }
                } else if (!wifiManager.startScan()) {
                    handler.post { listener.onScanError(scanMode, "Wi-Fi scan not started") }
                } else {
                    handler.post {
                        listener.onScanResults(
                            (wifiManager.scanResults ?: emptyList())
                                .filter { channels.isEmpty() || it.frequency in channels }
                                .map {
                                    ScanAPResult().apply {
                                        ssid = it.SSID
                                        bssid = it.BSSID
                                        rssiDbm = it.level
                                        frequencyMhz = it.frequency
                                    }
                                })
                        listener.onScanComplete()
                    }
                }
            }
        }

    /** Announces, as the system does, whether scans can run. */
    override fun onCreate() {
        super.onCreate()
        sendStickyBroadcast(
            Intent("android.net.wifi.action.WIFI_SCAN_AVAILABILITY_CHANGED")
                .putExtra(
                    "android.net.wifi.extra.SCAN_AVAILABLE",
                    wifiManager.isWifiEnabled || wifiManager.isScanAlwaysAvailable))
    }

    override fun onBind(intent: Intent?): IBinder = binder
}
