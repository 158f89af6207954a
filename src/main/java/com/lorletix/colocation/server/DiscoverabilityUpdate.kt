package com.lorletix.colocation.server

import com.lorletix.colocation.common.DiscoverabilityMode
import com.lorletix.colocation.common.Stopwatch
import com.lorletix.xrfury.Checkpoint

internal suspend fun PeerDiscoveryServer.applyDiscoverabilityUpdate(
  discoverabilityMode: DiscoverabilityMode,
  checkpoint: Checkpoint?,
  clientAppIds: String,
  stopwatch: Stopwatch,
) {
  // A null checkpoint throws before the registry is touched, and no telemetry is logged.
  val resultCode = peerRegistry.updateDiscoverability(discoverabilityMode, checkpoint!!)
  // Logs the code the registry returned, whatever it is.
  logUpdateDiscoverabilityTelemetry(
            resultCode,
            clientAppIds,
            stopwatch,
        )
}
