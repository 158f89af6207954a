package com.lorletix.colocation.server

import X.BackgroundDispatcher
import kotlinx.coroutines.withContext

suspend fun PeerDiscoveryServer.onPeerDiscoveredScope(
    peerUuid: String,
    clientApp: String,
    elapsedSecs: Double?,
    requestId: String
) {
    // Moves the whole query and its logging off the caller's thread onto the background
    // dispatcher.
    withContext(context = BackgroundDispatcher.INSTANCE) {
        onPeerDiscoveredQuery(peerUuid, clientApp, elapsedSecs, requestId)
    }
}
