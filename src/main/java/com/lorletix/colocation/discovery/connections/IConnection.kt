package com.lorletix.colocation.discovery.connections

import kotlinx.coroutines.flow.Flow
import com.lorletix.colocation.common.ColocationServiceResult
import com.lorletix.colocation.common.ColocationServiceResultCode

/**
 * Class representing a Connection protocol, defining common ops which will be exposed by all
 * Connection protocols, particularly with respect to advertising & scanning.
 */
interface IConnection {
    /**
     * Start advertising presence so that it can be discovered
     */
    suspend fun startAdvertising(payload: ByteArray): ColocationServiceResultCode

    /**
     * Stop advertising presence
     */
    suspend fun stopAdvertising(): ColocationServiceResultCode

    /**
     * Check whether the provider is currently advertising
     */
    suspend fun isAdvertising(): Boolean

    /**
     * Update the advertisement payload without requiring a stop & start
     */
    suspend fun updateAdvertisingPayload(payload: ByteArray): ColocationServiceResultCode

    /**
     * Complete a scan
     */
    suspend fun scan(): ColocationServiceResult<Flow<Pair<ByteArray, Long>>>

    /** Register callbacks invoked when the connection becomes enabled or disabled */
    fun registerStateChangeCallbacks(
        onEnableCallback: () -> Unit,
        onDisableCallback: () -> Unit,
    )

    /** Whether this connection is available */
    suspend fun isAvailable(): Boolean
}
