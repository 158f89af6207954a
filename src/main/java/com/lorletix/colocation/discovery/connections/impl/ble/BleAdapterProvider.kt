/*
 * Hands out the Bluetooth LE advertiser and scanner from a system Bluetooth adapter that is looked
 * up lazily and cached under a mutex. Construction registers a receiver for adapter state
 * broadcasts. Callbacks given later are stored in that receiver, and the disable path first drops
 * the cached adapter so the next advertiser or scanner request looks it up again.
 */
package com.lorletix.colocation.discovery.connections.impl.ble

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.bluetooth.le.BluetoothLeAdvertiser
import android.bluetooth.le.BluetoothLeScanner
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import app.holders.ClientLogger
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

@SuppressLint("BadMethodUse-android.content.Context.registerReceiver")
class BleAdapterProvider(
    val context: Context,
) {

    val mutex: Mutex = Mutex()

    private var bluetoothAdapter: BluetoothAdapter? = null

    // Fetches the adapter once and caches it until Bluetooth is disabled
    private suspend fun getBleAdapter(): BluetoothAdapter? = mutex.withLock {
        // Because withLock is inline, this return leaves getBleAdapter directly, and the lock is
        // released on the way out.
        bluetoothAdapter?.let {
            return it
        }

        // A missing manager or adapter gives null, which leaves the cache empty so a later call
        // tries the lookup again.
        val bluetoothManager = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?
        val adapter = bluetoothManager?.adapter
        bluetoothAdapter = adapter
        return adapter
    }

    suspend fun getBleAdvertiser(): BluetoothLeAdvertiser? {
        return getBleAdapter()?.bluetoothLeAdvertiser
    }

    suspend fun getBleScanner(): BluetoothLeScanner? {
        return getBleAdapter()?.bluetoothLeScanner
    }

    private val receiver = BleStateChangeReceiver()

    /**
     * Registered at construction, before any callbacks exist, so state changes arriving earlier
     * are logged but invoke nothing.
     */
    init {
        context.registerReceiver(
            receiver,
            IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED),
        )
    }

    fun registerStateChangeCallbacks(
        onEnableCallback: () -> Unit,
        onDisableCallback: () -> Unit,
    ) {
        // The disable wrapper clears the cached adapter before calling the caller's callback, so
        // anything that callback requests gets a fresh adapter.
        receiver.registerStateChangeCallbacks(
            onEnableCallback = onEnableCallback,
            onDisableCallback = {
                bluetoothAdapter = null
                onDisableCallback()
            },
        )
    }

    @SuppressLint("BadSuperClassBroadcastReceiver.SecureBroadcastReceiver", "EndpointWithoutSwitchOff",)
    class BleStateChangeReceiver : BroadcastReceiver() {

        private var onEnableCallback: (() -> Unit)? = null
        private var onDisableCallback: (() -> Unit)? = null

        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (BluetoothAdapter.ACTION_STATE_CHANGED == action) {
                val state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)
                ClientLogger.log(TAG, "Detected Bluetooth state change: $state")
                // Only the final on and off states act; turning-on, turning-off and the ERROR
                // default from a missing extra are ignored.
                when (state) {
                    BluetoothAdapter.STATE_ON -> {
                        onEnableCallback?.invoke()
                    }
                    BluetoothAdapter.STATE_OFF -> {
                        onDisableCallback?.invoke()
                    }
                }
            }
        }

        /**
         * Calling this again replaces the earlier pair of callbacks.
         */
        fun registerStateChangeCallbacks(
            onEnableCallback: () -> Unit,
            onDisableCallback: () -> Unit,
        ) {
            this.onEnableCallback = onEnableCallback
            this.onDisableCallback = onDisableCallback
        }
    }

    companion object {
        val TAG = "BleAdapterProvider"
    }
}
