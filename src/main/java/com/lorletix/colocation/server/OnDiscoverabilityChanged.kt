package com.lorletix.colocation.server

import app.holders.ClientLogger
import app.holders.RemoteCallUtils
import app.holders.SpanName
import com.lorletix.colocation.common.ColocationServiceResultCode
import com.lorletix.colocation.common.DiscoverabilityMode
import com.lorletix.xrfury.Checkpoint
import com.lorletix.xrfury.Span
import kotlinx.coroutines.async

internal suspend fun PeerDiscoveryServer.onDiscoverabilityChanged(
    mode: DiscoverabilityMode, waitForBackgroundJobsForTests: Boolean): Unit {
  Span.openWithImplicitParent(SpanName.SharedSessionUpdateDiscoverability).use {
    val stopwatch = RemoteCallUtils.newStopwatch()
    // Limit -1 means no truncation, so every registered app appears and the "..." is never used.
    // The snapshot is taken once, before any background job runs.
    val clientApps = appIdToCallbacksMap.keys.joinToString(",", "", "", -1, "...")
    val checkpoint = Checkpoint.create()
    when (mode) {
      DiscoverabilityMode.UNKNOWN -> {
        ClientLogger.log(PeerDiscoveryServer.TAG, "onDiscoverabilityUserPreferenceChanged: UNKNOWN")
        logUpdateDiscoverabilityTelemetry(
            ColocationServiceResultCode.ERROR_UNKNOWN_USER_PREFERENCE_DISCOVERABILITY_VALUE,
            clientApps,
            stopwatch)
      }
      DiscoverabilityMode.OFF -> {
        appIdToPeerUuidMap.keys.forEach { appId ->
          val task =
              mainScope.async {
                // The map is read again inside the job, so an app removed before the job runs is
                // skipped.
                appIdToPeerUuidMap[appId]?.let { peerUuid ->
                  val code = peerRegistry.deletePeer(peerUuid, appId, Checkpoint.create())
                  logUpdateDiscoverabilityTelemetry(code, clientApps, stopwatch)
                }
              }
          // Without waiting, each delete runs in the background and this function returns before
          // it finishes.
          if (waitForBackgroundJobsForTests) {
            task.await()
          }
        }
      }
      DiscoverabilityMode.EVERYONE,
      DiscoverabilityMode.FOLLOWERS_ONLY -> {
        val task =
            ioScope.async {
              // The checkpoint is captured before the switch to ioScope so this span stays under
              // the caller's span.
              Span.openWithExplicitParent(checkpoint).use {
                val code =
                    peerRegistry.updatePeerDiscoverabilityMode(
                        localPeerUuid, mode, Checkpoint.create())
                // The stopwatch started on entry, so the elapsed time includes time spent queued.
                logUpdateDiscoverabilityTelemetry(code, clientApps, stopwatch)
              }
            }
        if (waitForBackgroundJobsForTests) {
          task.await()
        }
      }
    }
  }
}
