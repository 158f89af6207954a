/*
 * Wraps BLE scanning and extended advertising, both tied to one service UUID, behind IConnection.
 * scan() turns scanner callbacks into a cold Flow of (service data bytes, timestamp) pairs. The
 * scan starts when the flow is collected and stops when collection ends. startAdvertising stops
 * any tracked session, starts a new advertising set and keeps its callback. That callback's start
 * and stop events keep advertisingSet current, so updateAdvertisingPayload can change the data in
 * place. stopAdvertising clears the callback, which is also the state isAdvertising reports.
 */
package com.lorletix.colocation.discovery.connections.impl.ble

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.le.AdvertiseData
import android.bluetooth.le.AdvertisingSet
import android.bluetooth.le.AdvertisingSetCallback
import android.bluetooth.le.AdvertisingSetParameters
import android.bluetooth.le.BluetoothLeAdvertiser
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.os.ParcelUuid
import app.holders.ClientLogger

import com.lorletix.colocation.common.ColocationServiceResult
import com.lorletix.colocation.common.ColocationServiceResultCode
import com.lorletix.colocation.common.clock.ProcessingClock
import com.lorletix.colocation.discovery.connections.IConnection

import java.util.UUID

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn

class BleConnection(
    val context: Context,
    private val serviceUUID: UUID
) : IConnection {
    private val bleProvider = BleAdapterProvider(context)

    /**
     * Hands the set from the start event to the lambda whatever the status value is, and hands
     * null on stop. The owner's field therefore follows the stack's view of the set.
     */
    internal class BleAdvertisingSetCallback(
        private val updateAdvertisingSet: (AdvertisingSet?) -> Unit
    ) : AdvertisingSetCallback() {
        override fun onAdvertisingSetStarted(
            advertisingSet: AdvertisingSet,
            txPower: Int,
            status: Int
        ) {
            ClientLogger.D(
                TAG, "onAdvertisingSetStarted(): txPower:$txPower , status: $status data: $advertisingSet")
            updateAdvertisingSet(advertisingSet)
        }

        override fun onAdvertisingSetStopped(advertisingSet: AdvertisingSet) {
            ClientLogger.D(TAG, "onAdvertisingSetStopped():")
            updateAdvertisingSet(null)
        }

        override fun onAdvertisingDataSet(advertisingSet: AdvertisingSet, status: Int) =
            ClientLogger.D(TAG, "onAdvertisingDataSet() :status:$status")

        override fun onScanResponseDataSet(advertisingSet: AdvertisingSet, status: Int) =
            ClientLogger.D(TAG, "onScanResponseDataSet(): status:$status")
    }

    companion object {
        val TAG = "BleConnection"
        /**
         * A report delay of 0 means results are delivered one by one as they arrive, not batched.
         */
        const val REPORT_DELAY_MS = 0L
    }

    /**
     * Non-null from a successful startAdvertising until stopAdvertising. It is the handle the
     * stack needs to stop the set.
     */
    private var advertisingCallback: AdvertisingSetCallback? = null
    /**
     * Stays null until onAdvertisingSetStarted fires, so it can lag behind advertisingCallback.
     */
    private var advertisingSet: AdvertisingSet? = null

    override suspend fun isAvailable(): Boolean {
        // Only the advertiser is checked, so scan() can still fail on its own scanner check.
        return bleProvider.getBleAdvertiser() != null
    }

    override suspend fun isAdvertising(): Boolean {
        // Reflects the stored callback, not a confirmation from the stack that the set is running.
        return advertisingCallback != null
    }

    override fun registerStateChangeCallbacks(
        onBluetoothEnabled: () -> Unit,
        onBluetoothDisabled: () -> Unit,
    ) {
        bleProvider.registerStateChangeCallbacks(onBluetoothEnabled, onBluetoothDisabled)
    }

    @SuppressLint("BadMethodUse-android.bluetooth.le.BluetoothLeScanner.startScan")
    override suspend fun scan(): ColocationServiceResult<Flow<Pair<ByteArray, Long>>> {
        val scanner: BluetoothLeScanner? = bleProvider.getBleScanner()
        if (scanner == null) {
            ClientLogger.W(TAG, "Ble is not available")
            return ColocationServiceResult(ColocationServiceResultCode.ERROR_BLUETOOTH_NOT_AVAILABLE)
        }
        val parcelUuid = ParcelUuid(serviceUUID)
        // Non-legacy scanning on the 1M PHY, so the extended advertisements made by
        // startAdvertisingSession can be received. Low latency with aggressive matching reports
        // every match.
        val scanSettings: ScanSettings =
            ScanSettings.Builder()
                .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                .setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES)
                .setMatchMode(ScanSettings.MATCH_MODE_AGGRESSIVE)
                .setPhy(BluetoothDevice.PHY_LE_1M_MASK)
                .setLegacy(false)
                .setReportDelay(REPORT_DELAY_MS)
                .build()

        // The single filter means only advertisements carrying serviceUUID reach onScanResult.
        val scanFilters = ArrayList<ScanFilter>()
        scanFilters.add(ScanFilter.Builder()
            .setServiceUuid(parcelUuid)
            .build())

        val advertisements = callbackFlow<Pair<ByteArray, Long>> {
            val scanCallback: ScanCallback =
                object : ScanCallback() {
                    override fun onScanResult(callbackType: Int, result: ScanResult) {
                        val timestamp = ProcessingClock.now()
                        // The timestamp is taken once per result. Each service data entry becomes
                        // its own pair, and a result without a scan record or service data emits
                        // nothing.
                        result.scanRecord?.serviceData?.values?.forEach {
                            ClientLogger.D(TAG, "Received ${it.size} byte payload")
                            val advertisementData = Pair(it, timestamp)
                            // Blocks the binder callback thread while the channel buffer is full.
                            // The result is ignored, so items sent after the channel closes are
                            // dropped.
                            trySendBlocking(advertisementData)
                        }
                    }

                    override fun onScanFailed(errorCode: Int) {
                        // Cancelling the producer scope closes the channel, which ends the
                        // collector's flow with a cancellation.
                        cancel("Bluetooth scan failed")
                    }
                }
            scanner.startScan(scanFilters, scanSettings, scanCallback)

            // Keeps the producer alive until the collector cancels or the channel closes, then
            // stops the scan. An IllegalStateException from stopScan is logged so cleanup itself
            // does not throw.
            awaitClose {
                try {
                    scanner.stopScan(scanCallback)
                } catch (e: IllegalStateException) {
                    ClientLogger.E(TAG, "IllegalStateException {${e.message}}")
                }
            }
        }
        // flowOn makes the producer block, including startScan, run on the IO dispatcher.
        return ColocationServiceResult(advertisements.flowOn(Dispatchers.IO))
    }

    override suspend fun startAdvertising(
        payload: ByteArray
    ): ColocationServiceResultCode {
        // Safety checks
        if (advertisingCallback != null) {
            // Stopping first keeps only one set tracked at a time. If that stop fails, its code is
            // returned and nothing new starts.
            val result = stopAdvertising()
            if (!result.success()) {
                ClientLogger.E(TAG, "Failed to stop advertising. Code $result")
                return result
            }
        }

        val callback = BleAdvertisingSetCallback { set ->
            advertisingSet = set
        }

        val result = startAdvertisingSession(payload, callback)
        // The callback is kept only on success, so a failed start leaves isAdvertising false.
        if (result.success()) {
            advertisingCallback = callback
        }
        return result
    }

    @SuppressLint("MissingPermission")
    private suspend fun startAdvertisingSession(
        payload: ByteArray,
        callback: AdvertisingSetCallback): ColocationServiceResultCode {
        val bleAdvertiser: BluetoothLeAdvertiser? = bleProvider.getBleAdvertiser()
        if (bleAdvertiser == null) {
            ClientLogger.W(TAG, "Ble is not available")
            return ColocationServiceResultCode.ERROR_BLUETOOTH_NOT_AVAILABLE
        }

        val parcelUuid = ParcelUuid(serviceUUID)
        // Extended, non-connectable advertising with a 1M primary and 2M secondary PHY, the
        // INTERVAL_HIGH interval and medium transmit power.
        val advertisingSetParameters: AdvertisingSetParameters =
            AdvertisingSetParameters.Builder()
                .setLegacyMode(false)
                .setConnectable(false)
                .setPrimaryPhy(BluetoothDevice.PHY_LE_1M)
                .setSecondaryPhy(BluetoothDevice.PHY_LE_2M)
                .setInterval(AdvertisingSetParameters.INTERVAL_HIGH)
                .setTxPowerLevel(AdvertisingSetParameters.TX_POWER_MEDIUM)
                .build()

        // The payload is stored as service data under the same UUID, which is where scan() reads
        // it back from.
        val advertiseData: AdvertiseData = AdvertiseData.Builder()
            .addServiceUuid(parcelUuid)
            .addServiceData(parcelUuid, payload)
            .build()

        ClientLogger.D(TAG, "Advertising ${payload.size} byte payload")
        // The three nulls are the scan response, periodic parameters and periodic data. SUCCESS
        // only means the request was issued; the real status arrives later in
        // onAdvertisingSetStarted.
        bleAdvertiser.startAdvertisingSet(
            advertisingSetParameters,
            advertiseData,
            null, null, null, callback)
        return ColocationServiceResultCode.SUCCESS
    }

    @SuppressLint("MissingPermission")
    override suspend fun stopAdvertising(): ColocationServiceResultCode {
        val bleAdvertiser = bleProvider.getBleAdvertiser()
        if (bleAdvertiser == null) {
            ClientLogger.W(TAG, "Ble is not available")
            return ColocationServiceResultCode.ERROR_BLUETOOTH_NOT_AVAILABLE
        }
        val callback = advertisingCallback
        if (callback != null) {
            // advertisingSet is reset to null only later, when onAdvertisingSetStopped fires.
            bleAdvertiser.stopAdvertisingSet(callback)
            advertisingCallback = null
        } else {
            ClientLogger.W(TAG, "Advertising callback is null")
        }
        // Also returned when nothing was advertising, so repeated calls do not report an error.
        return ColocationServiceResultCode.SUCCESS
    }

    override suspend fun updateAdvertisingPayload(
        payload: ByteArray
    ): ColocationServiceResultCode {
        // Replace the existing payload in the AdvertisingSet if found
        advertisingSet?.let {
            // The data is built the same way as in startAdvertisingSession, so scanners keep
            // matching the same UUID.
            val parcelUuid = ParcelUuid(serviceUUID)
            val advertiseData: AdvertiseData = AdvertiseData.Builder()
                .addServiceUuid(parcelUuid)
                .addServiceData(parcelUuid, payload)
                .build()
            it.setAdvertisingData(advertiseData)
        }
        // SUCCESS is returned even when no set exists yet, for example before the start callback
        // has arrived, and then the payload is not applied.
        return ColocationServiceResultCode.SUCCESS
    }
}
