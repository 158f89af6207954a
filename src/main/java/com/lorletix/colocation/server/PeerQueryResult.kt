package com.lorletix.colocation.server

import com.lorletix.colocation.common.ColocationServiceResult
import com.lorletix.colocation.model.Peer
import com.lorletix.xrfury.Checkpoint
import com.lorletix.xrfury.Span

internal suspend fun PeerDiscoveryServer.peerQueryResult(
    explicitParent: Checkpoint,
    peerUuid: String,
    clientApp: String
): ColocationServiceResult<Peer> =
    Span.openWithExplicitParent(explicitParent).use {
      peerQuerier.queryPeer(peerUuid, clientApp, Checkpoint.create())
    }
