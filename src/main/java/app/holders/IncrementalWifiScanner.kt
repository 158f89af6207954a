/*
 * Runs Wi-Fi scans through a scanner proxy service and turns its results into WifiSignal lists for
 * a single callback. A scan request sets scanInProgress and launches the proxy call on a
 * main-dispatcher scope. The inner listener later clears the flag on completion or error, and
 * delivers SUCCESS, EMPTY or ERROR events through ScanEventBase. Each request marks a start in the
 * ScanMetricsTracker, and each result or error logs a matching outcome, so latency is measured
 * between the two. The connected access point, read from WifiManager, goes first in result lists,
 * and proxy entries with its BSSID are left out.
 */
package app.holders

import android.annotation.SuppressLint
import android.content.Context
import android.net.wifi.WifiManager
import android.os.Build
import androidx.annotation.RequiresApi
import com.facebook.location.platform.sdk.wifi.WifiScannerProxyAdapter
import com.facebook.wearable.sdk.location.platform.api.wifi.IWifiScannerProxyListener
import com.facebook.wearable.sdk.location.platform.api.wifi.ScanAPResult
import com.facebook.wearable.system.location.service.vros.common.WifiSignal
import com.facebook.wearable.system.location.service.vros.ripc.WifiScanRequestHybrid
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class IncrementalWifiScanner(
    val context: Context,
    process: String?,
    val scanTracker: ScanMetricsTracker
) : WifiScanner {
    /**
     * Set by scan(). Every listener event goes to the most recently set callback and is dropped
     * while it is null.
     */
    var scanCallback: ((ModeEvent) -> Unit)? = null
    /** The signals of the last scan that reported results. */
    var scanResults: List<WifiSignal> = emptyList()
    val scanConfig = ScanConfig.instance
    /**
     * Resolved on first use, so the system service is fetched only when the connected signal is
     * first read.
     */
    val wifiManagerLazy = lazy { context.getSystemService(Context.WIFI_SERVICE) }
    val proxyAdapter = WifiScannerProxyAdapter(context)
    val proxyListener = WifiProxyListener()

    init {
        // Read only; the value is not kept.
        Dispatchers.Unconfined
    }

    /**
     * Scope for the proxy calls. stop() cancels it, and coroutines launched on it after that do
     * not run their bodies.
     */
    val coroutineContext: CoroutineScope = CoroutineScope(Dispatchers.Main)

    /**
     * Blocks overlapping requests: it is set when a request launches and cleared only by the
     * listener's onScanError or onScanComplete.
     */
    val scanInProgress = AtomicBoolean(false)

    /**
     * The step picks which proxy call starts the scan, from 0 to 4. A step outside that range
     * throws only when no scan is in progress, because the flag is checked first.
     */
    @RequiresApi(Build.VERSION_CODES.R)
    private fun startScan(step: Int) {
        if (!scanInProgress.getAndSet(true)) {
            when (step) {
                0 -> coroutineContext.launch {
                    proxyAdapter.setScanConfig(proxyListener)
                    scanTracker.markScanStart()
                }
                1 -> coroutineContext.launch {
                    proxyAdapter.resetScan(proxyListener)
                    scanTracker.markScanStart()
                }
                2 -> coroutineContext.launch {
                    proxyAdapter.startScanning(proxyListener)
                    scanTracker.markScanStart()
                }
                3 -> coroutineContext.launch {
                    proxyAdapter.stopScanning(proxyListener)
                    scanTracker.markScanStart()
                }
                4 -> coroutineContext.launch {
                    proxyAdapter.configureScan(proxyListener)
                    scanTracker.markScanStart()
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.R)
    override fun requestScan() {
        // getAndSet makes the check and the claim one atomic step, so two concurrent calls cannot
        // both launch a scan.
        if (!scanInProgress.getAndSet(true)) {
            coroutineContext.launch {
                proxyAdapter.configureScan(proxyListener)
                scanTracker.markScanStart()
            }
        }
    }

    /**
     * Builds a signal for the connected access point, flagged as connected, or returns null when
     * WifiManager reports no BSSID.
     */
    @SuppressLint(
        "DeprecatedMethod",
        "BadMethodUse-android.net.wifi.WifiManager.getScanResults",
        "BadMethodUse-android.net.wifi.WifiManager.getConnectionInfo"
    )
    fun getConnectedSignal(): WifiSignal? {
        val wifiInfo = (wifiManagerLazy.value as WifiManager).connectionInfo
        val timestampNs = System.currentTimeMillis()
        wifiInfo.bssid
        return if (wifiInfo.bssid != null) {
            WifiSignal(
                wifiInfo.bssid,
                wifiInfo.rssi,
                wifiInfo.frequency,
                timestampNs,
                true,
                // WifiInfo quotes an SSID that decodes as UTF-8.
                wifiInfo.ssid.removeSurrounding("\"")
            )
        } else {
            null
        }
    }

    override fun stop() {
        // Unbind from the scanner proxy service if bound
        val serviceBinder = proxyAdapter.serviceSocket
        val connection = serviceBinder.connection
        if (connection != null) {
            serviceBinder.context.unbindService(connection)
            // Clearing the binder fields after unbinding keeps a later stop() from unbinding the
            // same connection again.
            serviceBinder.isBound = false
            serviceBinder.connection = null
            serviceBinder.service = null
        }
        coroutineContext.cancel(null)
    }

    override fun scanWithCallback(scanListener: ((ModeEvent) -> Unit)) {
        scan(scanListener, true)
    }

    /**
     * Stores the listener and, when recurse is true and a connected signal exists, delivers it at
     * once as a one-element SUCCESS. It starts no proxy scan itself.
     */
    override fun scan(scanListener: ((ModeEvent) -> Unit), recurse: Boolean) {
        this.scanCallback = scanListener
        val bssid: WifiSignal? = getConnectedSignal()
        if (bssid != null && recurse) {
            scanCallback?.let { ScanEventBase.deliver(ModeEvent.SUCCESS, listOf(bssid), it) }
        }
    }

    /**
     * The contents of the hybrid request are ignored, and the call behaves exactly like
     * requestScan().
     */
    @RequiresApi(api = Build.VERSION_CODES.R)
    override fun requestHybridScan(v: WifiScanRequestHybrid) = requestScan()

    /**
     * Receives the proxy service's callbacks and turns them into events, metrics and updates to
     * the in-progress flag.
     */
    inner class WifiProxyListener : IWifiScannerProxyListener.Stub() {
        override fun onScanError(errorCode: Int, message: String) {
            scanTracker.logScanResult(
                isConnected = null,
                scanApCount = null,
                isError = true,
                wifiScannerType = "IncrementalWifiScanner",
                scanSource = "TRACKING_SERVICE"
            )
            scanCallback?.let {
                ScanEventBase.deliver(
                    ModeEvent.ERROR,
                    emptyList(),
                    it
                )
            }
            // Cleared last, so a new request cannot start until the error has been logged and
            // delivered.
            scanInProgress.set(false)
        }

        override fun onScanStatus(scanId: Int, mac: String) {}

        override fun onScanComplete() {
            // Completion only releases the flag, because results arrive separately through
            // onScanResults.
            scanInProgress.set(false)
        }

        override fun onScanResults(incomingList: List<ScanAPResult>) {
            incomingList.size
            val currentSignal: WifiSignal? = this@IncrementalWifiScanner.getConnectedSignal()
            // An empty result clears the stored results and reports EMPTY with an AP count of 0,
            // even when a connected signal exists.
            if (incomingList.isEmpty()) {
                scanResults = emptyList()
                scanCallback?.let {
                    ScanEventBase.deliver(
                        ModeEvent.EMPTY,
                        emptyList(),
                        it
                    )
                }
                scanTracker.logScanResult(
                    isConnected = currentSignal != null,
                    scanApCount = 0L,
                    isError = false,
                    wifiScannerType = "IncrementalWifiScanner",
                    scanSource = "TRACKING_SERVICE"
                )
            } else {
                for (it in incomingList) {
                }
                // The connected signal, when present, goes first in the list.
                val list: MutableList<WifiSignal> = currentSignal?.let {
                    mutableListOf(it)
                } ?: ArrayList()
                // All proxy entries share the one wall-clock timestamp taken here.
                val currentTimeInMillis = System.currentTimeMillis()
                val items = ArrayList<ScanAPResult>()
                // Skips entries whose BSSID equals the connected one so that access point is not
                // listed twice. With no connected signal, only entries with a null BSSID are
                // skipped.
                for (item in incomingList) {
                    if (currentSignal?.bssid != item.bssid) {
                        items.add(item)
                    }
                }
                val list2: MutableCollection<WifiSignal> = ArrayList(items.size)
                // A missing SSID becomes an empty string, and these entries are flagged as not
                // connected.
                for (t in items) {
                    list2.add(
                        WifiSignal(
                            t.bssid!!,
                            t.rssiDbm,
                            t.frequencyMhz,
                            currentTimeInMillis,
                            false,
                            t.ssid ?: ""
                        )
                    )
                }
                list.addAll(list2)
                // The logged count includes the connected signal. For example, a connected AP plus
                // four proxy entries, one with the same BSSID, gives 1 + 3 = 4.
                scanTracker.logScanResult(
                    isConnected = currentSignal != null,
                    scanApCount = list.size.toLong(),
                    isError = false,
                    wifiScannerType = "IncrementalWifiScanner",
                    scanSource = "TRACKING_SERVICE"
                )
                // Updated before the callback runs, so the callback sees the new list in
                // scanResults.
                scanResults = list
                scanCallback?.let { ScanEventBase.deliver(ModeEvent.SUCCESS, list, it) }
            }
        }
    }

}
