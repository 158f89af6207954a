package com.lorletix.colocation.server

import app.holders.RemoteCallUtils
import app.holders.SpanName
import com.lorletix.xrfury.Checkpoint
import com.lorletix.xrfury.Span
import kotlin.jvm.internal.Ref

internal suspend fun PeerDiscoveryServer.peerAdvertisementEnded(
    peerUuid: String,
    foundClientApp: Ref.ObjectRef<String>,
    foundAdvertisementRequestId: Ref.ObjectRef<Int>,
) =
    Span.openWithImplicitParent(SpanName.SharedSessionPeerAdvertisementStopped).use {
      val codeStopwatch = RemoteCallUtils.newStopwatch()
      // The ref's element is read when this line runs, not when the call was made.
      val code = peerRegistry.deletePeer(peerUuid, foundClientApp.element, Checkpoint.create())
      RemoteCallUtils.logWithPrefix(
          code, "Delete peer code: ", PeerDiscoveryServer.TAG, RemoteCallUtils.newLogBuilder())
      // The elapsed time covers only the delete, not the log line before it.
      telemetryLogger.log(
          "delete_peer",
          code.value,
          foundClientApp.element,
          foundAdvertisementRequestId.element.toString(),
          null,
          peerUuid,
          codeStopwatch.elapsedSecs())
    }
