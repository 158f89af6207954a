package com.lorletix.colocation.server

import com.lorletix.colocation.common.ColocationServiceResult
import com.lorletix.colocation.model.Peer
import com.lorletix.xrfury.Checkpoint
import com.lorletix.xrfury.Span

suspend fun PeerDiscoveryServer.startPeerAdvertisementAsyncBody(
    ck: Checkpoint,
    createPeerResult: ColocationServiceResult<Peer>,
    requestId: Int,
    clientApp: String
): PeerDiscoveryServer.StartPeerAdvertisementResponseData {
    Span.openWithExplicitParent(ck).use {
        val resultCode = createPeerResult.code
        // A failed create returns its code with an empty peer UUID and never starts advertising.
        if (!resultCode.success()) {
            return PeerDiscoveryServer.StartPeerAdvertisementResponseData(
                requestId,
                resultCode.getValue(),
                ""
            )
        }
        val peer = createPeerResult.value()
        val startAdvertisingResult = peerDiscovery.startAdvertising(peer.uuid)
        // The app is recorded as advertising only on success, yet the response carries the peer
        // UUID either way.
        if (startAdvertisingResult.success()) {
            appIdToPeerUuidMap[clientApp] =
                PeerDiscoveryServer.AdvertisingPeer(peer.uuid, requestId)
        }
        return PeerDiscoveryServer.StartPeerAdvertisementResponseData(
            requestId,
            startAdvertisingResult.getValue(),
            peer.uuid
        )
    }
}
