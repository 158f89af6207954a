package com.lorletix.colocation.server

import app.holders.SpanNames
import com.lorletix.colocation.common.ColocationServiceResultCode
import com.lorletix.colocation.common.Stopwatch
import com.lorletix.xrfury.Checkpoint
import com.lorletix.xrfury.Span

class PeerDiscoveryServer {
    suspend fun stopPeerAdvertisement(
        clientApp: String,
        requestId: Int,
        stopwatch: Stopwatch
    ): StopPeerAdvertisementResponseData {
        // Holding the per-app advertising lock across the stop and the telemetry log orders this
        // call against other holders of the same lock; finally releases it even if the span or
        // logging throws.
        val lock = lockManager.getAdvertisingLock(clientApp)
        lock.lock(null)
        try {
            val response: StopPeerAdvertisementResponseData =
                Span.openWithImplicitParent(SpanNames.SharedSessionStopPeerAdvertisement).use { parentSpan ->
                    val stopPeerAdvertisementCheckpoint = Checkpoint.create()

                    val resp = stopPeerAdvertisementAsync(requestId, clientApp, stopPeerAdvertisementCheckpoint)

                    telemetryLogger.log(
                        "stop_peer_advertisement",
                        resp.result,
                        clientApp,
                        requestId.toString(),
                        null,
                        resp.peerUuid,
                        stopwatch.elapsedSecs()
                    )
                    return@use resp
                }
            return response
        } finally {
            lock.unlock(null)
        }
    }

    /**
     * Reports success even when the app was not advertising; the uuid in the response is then
     * null.
     */
    suspend fun stopPeerAdvertisementAsync(
        requestId: Int?,
        clientApp: String,
        ck: Checkpoint
    ): StopPeerAdvertisementResponseData {
        // The response reports the uuid that was advertised before the entry is removed.
        val existingPeerUuid = appIdToPeerUuidMap[clientApp]
        Span.openWithExplicitParent(ck).use { stopPeerAdvertisementSpan ->
            appIdToPeerUuidMap.remove(clientApp)
            val result = ColocationServiceResultCode.SUCCESS.getValue()
            return StopPeerAdvertisementResponseData(requestId, result, existingPeerUuid)
        }
    }
}
