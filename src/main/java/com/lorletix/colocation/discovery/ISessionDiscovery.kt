package com.lorletix.colocation.discovery

import com.lorletix.colocation.common.ColocationServiceResultCode
import com.lorletix.colocation.common.SharedSessionDiscoveryEndReason

/**
 * Centralizes discovery and advertisement for shared sessions.
 */
interface ISessionDiscovery {

    /**
     * Set callbacks to receive relevant discovery and advertising events.
     */
    fun registerDiscoveryCallbacks(
        onDiscovered: (
            discoveryType: String,
            protocol: String,
            payload: String,
            deviceSignal: Double,
        ) -> Unit,
        onDiscoveryEnded: (
            discoveryType: String,
            protocol: String,
            reason: SharedSessionDiscoveryEndReason,
            deviceSignal: Double,
        ) -> Unit,
        onAdvertisingStopped: (discoveryType: String, reason: StopAdvertisementReason) -> Unit,
        onEnableCallback: () -> Unit,
        onDisableCallback: () -> Unit,
    )

    /**
     * Start advertising to peers to join a shared session
     *
     * @param sessionId An identifier for the shared session
     */
    suspend fun startAdvertising(sessionId: String): ColocationServiceResultCode

    /**
     * Stop advertising for a public session
     */
    suspend fun stopAdvertising(sessionId: String, reason: StopAdvertisementReason): ColocationServiceResultCode

    /**
     * Stop discovering public sessions and clear internal record of discovered advertisements
     */
    suspend fun stopDiscovery(discoveryType: String): ColocationServiceResultCode

    /**
     * Clear internal record of a discovered advertisement so it is considered newly discovered
     */
    suspend fun forgetDiscoveredUUID(discoveryType: String, encodedPayloadBase64: String)

    /**
     * Starts discovering for the given discovery type. The payload is Base64-encoded, the same
     * form forgetDiscoveredUUID takes. Protocol is an Int here, while the discovery callbacks
     * report it as a String. Results arrive through the callbacks set in
     * registerDiscoveryCallbacks rather than through the returned code.
     */
    suspend fun startDiscovery(discoveryType: String, protocol: Int, encodedPayloadBase64: String): ColocationServiceResultCode
}
