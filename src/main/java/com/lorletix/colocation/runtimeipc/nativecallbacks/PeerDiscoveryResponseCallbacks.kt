package com.lorletix.colocation.runtimeipc.nativecallbacks

/**
 * Forwards each native call to the matching lambda without altering its arguments.
 */
class PeerDiscoveryResponseCallbacks(
    /**
     * Callback to response with the result of an advertisement operation.
     * @param requestId The ID of the corresponding request.
     * @param result The result of the operation.
     */
    private val onPeerAdvertisementEventCB:
        (requestId: Int, result: Int) -> Unit,
    /**
     * Callback to response with the result of a discovery operation.
     * @param requestId The ID of the corresponding request.
     * @param result The result of the operation.
     */
    private val onPeerDiscoveryEndedCB:
        (requestId: Int, result: Int) -> Unit,
    /**
     * Callback to response with an event of a discovery operation.
     * @param requestId The ID of the corresponding request.
     * @param peerId The ID of the discovered peer.
     * @param data The discovery event details.
     */
    private val onPeerDiscoveryEventCB:
        (requestId: Int, peerId: String, data: ByteArray) -> Unit,
) : IPeerDiscoveryResponseCallbacks {
    override fun onPeerAdvertisementEnded(requestId: Int, result: Int) {
        // An ended advertisement is delivered through onPeerAdvertisementEventCB, whatever its
        // event-style name.
        onPeerAdvertisementEventCB(requestId, result)
    }

    override fun onPeerDiscoveryEnded(requestId: Int, result: Int) {
        onPeerDiscoveryEndedCB(requestId, result)
    }

    override fun onPeerDiscoveryEvent(
        requestId: Int,
        peerId: String,
        data: ByteArray
    ) {
        // The same data array is handed on without copying, so the receiver shares it with the
        // caller.
        onPeerDiscoveryEventCB(requestId, peerId, data)
    }
}
