/*
 * Stands in for a Bluetooth connection by turning broadcast intents into scan results. The
 * constructor registers a receiver. Each intent's string extra is encoded to bytes, paired with
 * ProcessingClock.now(), and emitted on the flow created by the latest scan() call. Broadcasts
 * that arrive before any scan are dropped because activeScanFlow is still null. The advertising
 * calls only log and return ERROR_NOT_IMPLEMENTED, and isAvailable always reports true.
 */
package com.lorletix.colocation.discovery.connections.impl.mock

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import app.holders.Logger
import com.lorletix.colocation.common.ColocationServiceResult
import com.lorletix.colocation.common.ColocationServiceResultCode
import com.lorletix.colocation.common.clock.ProcessingClock
import com.lorletix.colocation.discovery.connections.IConnection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

@SuppressLint(
    "BadSuperClassBroadcastReceiver.SecureBroadcastReceiver",
    "BadMethodUse-android.content.Context.registerReceiver",
    "EndpointWithoutSwitchOff")
class MockBleConnection(
    val context: Context,
) : IConnection {
    private val remoteStopBroadcastReceiver: BroadcastReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                Logger.i("$TAG", "Received $intent")
                // The payload string becomes bytes through Kotlin's default UTF-8 encoding, and an
                // intent without this extra is logged and ignored.
                val payload = intent.getStringExtra(PAYLOAD_KEY)
                Logger.i("$TAG", "Payload: $payload")
                if (payload != null) {
                    // emit is a suspend call and onReceive is not, so the emission runs in a
                    // coroutine; with the Unconfined scope it starts on the thread that delivers
                    // the broadcast.
                    scope.launch {
                        activeScanFlow?.emit(
                            Pair(payload.toByteArray(), ProcessingClock.now())
                        )
                    }
                }
            }
        }

    private val scope = CoroutineScope(Dispatchers.Unconfined)
    private var activeScanFlow: MutableSharedFlow<Pair<ByteArray, Long>>? = null

    init {
        Logger.i("$TAG", "Initializing MockBleConnection")
        context.registerReceiver(
            remoteStopBroadcastReceiver,
            IntentFilter(DISCOVERED_INTENT),
        )
    }

    override suspend fun isAvailable(): Boolean {
        return true
    }

    override suspend fun scan(): ColocationServiceResult<Flow<Pair<ByteArray, Long>>> {
        // With no replay and no extra buffer, a payload emitted while nobody collects is lost, and
        // while collectors exist the emitting coroutine suspends until each of them has taken it.
        val scanResult: MutableSharedFlow<Pair<ByteArray, Long>> =
            MutableSharedFlow(
                onBufferOverflow = BufferOverflow.SUSPEND,
            )
        // A later scan replaces this flow, so collectors of an earlier one receive nothing
        // further.
        activeScanFlow = scanResult // Update the active scan flow
        return ColocationServiceResult(scanResult)
    }

    override suspend fun isAdvertising(): Boolean {
        return false
    }

    override suspend fun startAdvertising(payload: ByteArray): ColocationServiceResultCode {
        Logger.i("$TAG", "startAdvertising $payload")
        return ColocationServiceResultCode.ERROR_NOT_IMPLEMENTED
    }

    override suspend fun updateAdvertisingPayload(
        payload: ByteArray
    ): ColocationServiceResultCode {
        Logger.w("$TAG", "updateAdvertisingPayload not implemented")
        return ColocationServiceResultCode.ERROR_NOT_IMPLEMENTED
    }

    override suspend fun stopAdvertising(): ColocationServiceResultCode {
        Logger.i("$TAG", "stopAdvertising")
        return ColocationServiceResultCode.ERROR_NOT_IMPLEMENTED
    }

    override fun registerStateChangeCallbacks(
        onEnabled: () -> Unit,
        onDisabled: () -> Unit,
    ) {}

    companion object {
        val PAYLOAD_KEY = "payload"
        /**
         * This is the action the receiver is registered for; the sender puts the payload string
         * under PAYLOAD_KEY.
         */
        val DISCOVERED_INTENT =
            "com.lorletix.colocation.discovery.connections.impl.ble.MockBleConnection.DISCOVERED_PAYLOAD_INTENT"
        val TAG = "MockBleConnection"
    }
}
