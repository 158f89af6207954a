package com.lorletix.colocation.server

import X.SpanName
import com.lorletix.colocation.common.Stopwatch
import com.lorletix.xrfury.Checkpoint
import com.lorletix.xrfury.Span
import kotlinx.coroutines.sync.withLock

suspend fun PeerDiscoveryServer.startPeerAdvertisementBody(
    clientApp: String,
    requestId: Int,
    appMetadata: ByteArray,
    stopwatch: Stopwatch
): PeerDiscoveryServer.StartPeerAdvertisementResponseData =
    lockManager.getAdvertisingLock(clientApp).withLock {
        // Everything below runs under the per-app advertising lock, so starts for one clientApp
        // never overlap.
        Span.openWithImplicitParent(SpanName.SharedSessionStartPeerAdvertisement).use {
            val checkpoint = Checkpoint.create()
            val startPeerAdvertisementResult =
                startPeerAdvertisementAsync(requestId, clientApp, appMetadata, checkpoint)
            // Logged whether or not the start succeeded; the caller's stopwatch means the time
            // includes any wait for the lock.
            telemetryLogger.log(
                "start_peer_advertisement",
                startPeerAdvertisementResult.result,
                clientApp,
                requestId.toString(),
                null,
                startPeerAdvertisementResult.peerUuid,
                stopwatch.elapsedSecs()
            )
            startPeerAdvertisementResult
        }
    }
