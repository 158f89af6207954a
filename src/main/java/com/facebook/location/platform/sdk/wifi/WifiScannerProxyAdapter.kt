/*
 * Sends Wi-Fi scan requests to a separate proxy service over Binder and passes that service's
 * callbacks on to a listener the caller supplies. Each public scan method calls requestScan with a
 * mode code and a channel array. requestScan checks the sticky scan-availability broadcast and
 * stores the caller's listener. It then reuses a live cached binder, or binds to the service and
 * suspends until the connection resumes it. Finally it writes a raw transaction holding the mode,
 * the array and the shared WifiProxyListener, which forwards every callback to the most recently
 * stored listener.
 */
package com.facebook.location.platform.sdk.wifi

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.os.Build
import android.os.IBinder
import android.os.IInterface
import android.os.Parcel
import android.os.RemoteException
import androidx.annotation.RequiresApi
import app.holders.Logger
import app.holders.ServiceState
import app.holders.ServiceStateConnection
import app.holders.WifiChannelFrequencies
import app.holders.WifiScanException
import app.holders.WifiScannerBinderMapper
import com.facebook.wearable.sdk.location.platform.api.wifi.IWifiScannerProxy
import com.facebook.wearable.sdk.location.platform.api.wifi.IWifiScannerProxyListener
import com.facebook.wearable.sdk.location.platform.api.wifi.ScanAPResult
import kotlin.Result
import kotlinx.coroutines.suspendCancellableCoroutine

class WifiScannerProxyAdapter(private val context: Context) {
    /**
     * Set by each requestScan that passes the availability check, so a later request redirects
     * callbacks that are still arriving for an earlier one; while null, callbacks are dropped.
     */
    private var scanListener: IWifiScannerProxyListener? = null

    private val serviceName =
        ComponentName(
            "com.facebook.wearable.system.location.proxy",
            "com.facebook.wearable.system.location.proxy.wifi.WifiScannerProxyService")

    /**
     * requestScan reads and writes this object's service, connection, isBound, context and
     * componentName.
     */
    val serviceSocket = ServiceState(context, serviceName, WifiScannerBinderMapper.INSTANCE)

    /**
     * The same stub object is sent with every transaction, so the service always calls back into
     * one binder whichever caller listener is current.
     */
    private val proxyListener = WifiProxyListener()

    /**
     * Each callback passes its arguments unchanged to scanListener and does nothing while
     * scanListener is null.
     */
    inner class WifiProxyListener : IWifiScannerProxyListener.Stub() {

        /**
         * Forwards scan results to the current listener.
         */
        @Throws(RemoteException::class)
        override fun onScanResults(results: List<ScanAPResult>) {
            for (scanResult in results) {
            }

            scanListener?.onScanResults(results)
        }

        @Throws(RemoteException::class)
        override fun onScanStatus(scanId: Int, mac: String) {
            scanListener?.onScanStatus(scanId, mac)
        }

        @Throws(RemoteException::class)
        override fun onScanComplete() {
            scanListener?.onScanComplete()
        }

        @Throws(RemoteException::class)
        override fun onScanError(errorCode: Int, message: String) {
            scanListener?.onScanError(errorCode, message)
        }
    }

    @RequiresApi(Build.VERSION_CODES.R)
    suspend fun requestScan(
        scanMode: Int,
        uniqueList: IntArray,
        mListener: IWifiScannerProxyListener?
    ) {
        val scanIntentFilter = IntentFilter("android.net.wifi.action.WIFI_SCAN_AVAILABILITY_CHANGED")
        // With a null receiver, nothing is registered; the call only returns the current sticky
        // broadcast for the action, or null if none exists.
        val scanAvailability: Intent? = context.registerReceiver(null, scanIntentFilter)

        // Returns without error and without storing the listener when availability is unknown or
        // the extra is false; a missing extra also counts as false.
        if (scanAvailability == null ||
            scanAvailability.action != "android.net.wifi.action.WIFI_SCAN_AVAILABILITY_CHANGED" ||
            !scanAvailability.getBooleanExtra("android.net.wifi.extra.SCAN_AVAILABLE", false)) {
            return
        }

        // The listener is stored before the transaction so that callbacks caused by this request
        // already reach it.
        scanListener = mListener
        val cachedService = serviceSocket.service
        // The cached service is reused only while its binder is alive; a null service or a dead
        // binder starts a new bind.
        val wifiScanner: IWifiScannerProxy =
            if (cachedService == null || cachedService.asBinder()?.isBinderAlive != true) {
                // No live binder yet: bind to the proxy service and wait for the connection.
                suspendCancellableCoroutine<IInterface> { continuation ->
                    serviceSocket.connection = ServiceStateConnection(serviceSocket, continuation)
                    val bindIntent = Intent()
                    bindIntent.component = serviceSocket.componentName
                    val bindContext = serviceSocket.context
                    val connection = serviceSocket.connection as ServiceConnection
                    // If bindService returns true, the ServiceStateConnection is left to resume
                    // the coroutine; if it returns false, the failure branch below resumes it
                    // instead.
                    serviceSocket.isBound =
                        bindContext.bindService(bindIntent, connection, Context.BIND_AUTO_CREATE)
                    if (!serviceSocket.isBound) {
                        Logger.log("ServiceSocket", "Failed to bind to service connection")
                        // The continuation is resumed only if it is still active, so it is never
                        // resumed after cancellation; the WifiScanException is then thrown from
                        // this suspend call.
                        if (continuation.isActive) {
                            continuation.resumeWith(Result.failure(WifiScanException(0)))
                        }
                    }
                } as IWifiScannerProxy
            } else {
                cachedService as IWifiScannerProxy
            }

        val mListener = proxyListener

        // Both parcels come from the pool and are recycled in finally, even if transact throws.
        val inParcel = Parcel.obtain()
        val outParcel = Parcel.obtain()
        try {
            // The service's stub must read the fields in this order: interface token, mode, int
            // array, then callback binder.
            inParcel.writeInterfaceToken("com.facebook.wearable.sdk.location.platform.api.wifi.IWifiScannerProxy")
            inParcel.writeInt(scanMode)
            inParcel.writeIntArray(uniqueList)

            inParcel.writeStrongInterface(mListener)
            // Flag 0 makes the call synchronous, so it waits for the reply, but the reply parcel
            // is never read.
            wifiScanner.asBinder().transact(IBinder.FIRST_CALL_TRANSACTION, inParcel, outParcel, 0)
        } finally {
            outParcel.recycle()
            inParcel.recycle()
        }
    }

    @RequiresApi(Build.VERSION_CODES.R)
    suspend fun startScanning(mListener: IWifiScannerProxyListener?) {
        // Only the mode code differs between these wrappers; each sends an empty array.
        requestScan(1, emptyList<Int>().toIntArray(), mListener)
    }

    @RequiresApi(Build.VERSION_CODES.R)
    suspend fun stopScanning(mListener: IWifiScannerProxyListener?) {
        requestScan(2, emptyList<Int>().toIntArray(), mListener)
    }

    @RequiresApi(Build.VERSION_CODES.R)
    suspend fun setScanConfig(mListener: IWifiScannerProxyListener?) {
        requestScan(31, emptyList<Int>().toIntArray(), mListener)
    }

    @RequiresApi(Build.VERSION_CODES.R)
    suspend fun configureScan(mListener: IWifiScannerProxyListener?) {
        // Combine the 2.4GHz, 5GHz and upper 5GHz channel lists into one array.
        val bandApChannels2GHzList = WifiChannelFrequencies.channels2GHz
        val bandApChannels5GHzList = WifiChannelFrequencies.channels5GHz

        // copyOf pads with zeros and copyInto overwrites that padding: a 3-entry 2.4 GHz list and
        // a 2-entry 5 GHz list become a 5-entry array with the 5 GHz values at indices 3 and 4.
        val bandApChannelsZero =
            bandApChannels2GHzList.copyOf(bandApChannels2GHzList.size + bandApChannels5GHzList.size).also {
                bandApChannels5GHzList.copyInto(it, bandApChannels2GHzList.size, 0, bandApChannels5GHzList.size)
            }

        // The upper 5 GHz list is appended the same way, so the order is 2.4 GHz, then 5 GHz, then
        // upper 5 GHz.
        val bandApChannelsFour =
            WifiChannelFrequencies.channels5GHzUpper.let {
                bandApChannelsZero.copyOf(bandApChannelsZero.size + it.size).also { array ->
                    it.copyInto(array, bandApChannelsZero.size, 0, it.size)
                }
            }

        // Mode 0 is the only request here that sends a non-empty array.
        requestScan(0, bandApChannelsFour, mListener)
    }

    @RequiresApi(Build.VERSION_CODES.R)
    suspend fun resetScan(mListener: IWifiScannerProxyListener?) {
        requestScan(3, emptyList<Int>().toIntArray(), mListener)
    }

    /**
     * toIntArray copies the elements in iteration order; an empty collection gives the zero-length
     * array the wrappers send.
     */
    companion object {
        // Copies the collection into a primitive int array.
        @JvmStatic
        fun Collection<Int>.toIntArray() = IntArray(this.size).also { arrayIterator ->
            this.forEachIndexed { index, i -> arrayIterator[index] = i }
        }
    }
}
