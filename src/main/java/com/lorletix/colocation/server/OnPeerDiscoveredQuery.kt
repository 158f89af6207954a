package com.lorletix.colocation.server

import X.BackgroundDispatcher
import X.RemoteCallUtils
import X.SpanName
import com.lorletix.colocation.common.Base64Helper
import com.lorletix.xrfury.Checkpoint
import com.lorletix.xrfury.Span
import kotlinx.coroutines.withContext

suspend fun PeerDiscoveryServer.onPeerDiscoveredQuery(
    peerUuid: String,
    clientApp: String,
    elapsedSecs: Double?,
    requestId: String
) {
    // Started before the query so the "query_peer" event times this whole call, unlike
    // "peer_discovered", which reuses the caller's elapsedSecs (possibly null).
    val stopwatch = RemoteCallUtils.newStopwatch()
    Span.openWithImplicitParent(SpanName.SharedSessionQueryDiscoveredPeer).use {
        val checkpoint = Checkpoint.create()
        val queryPeerResult = withContext(context = BackgroundDispatcher.INSTANCE) {
            queryPeerResult(
                checkpoint,
                this@onPeerDiscoveredQuery,
                peerUuid,
                clientApp
            )
        }
        val resultCode = queryPeerResult.code
        RemoteCallUtils.logWithPrefix(
            resultCode,
            "queryPeer result: ",
            PeerDiscoveryServer.TAG,
            RemoteCallUtils.newMessageBuilder()
        )
        logTelemetryPeerDiscovery(
            "peer_discovered",
            resultCode,
            clientApp,
            elapsedSecs,
            peerUuid,
        )
        logTelemetryPeerDiscovery(
            "query_peer",
            resultCode,
            clientApp,
            stopwatch.elapsedSecs(),
            peerUuid,
        )
        if (resultCode.success()) {
            val peer = queryPeerResult.value()
            val peerDiscoveryResponseCallbacks = appIdToCallbacksMap[clientApp]
            // No callback is registered for clientApp means the result is dropped; requestId must
            // parse as an Int or toInt throws.
            peerDiscoveryResponseCallbacks?.onPeerDiscoveryEvent(
                requestId.toInt(),
                peerUuid,
                Base64Helper.decode(peer.metadata)
            )
        } else if (peerQuerier.isErrorRetryable(resultCode)) {
            // Only retryable failures forget the UUID, so a later sighting can trigger another
            // query; other failures leave it remembered.
            peerDiscovery.forgetDiscoveredUUID(peerUuid, clientApp)
        }
    }
}
