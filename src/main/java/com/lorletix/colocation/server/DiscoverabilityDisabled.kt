package com.lorletix.colocation.server

import com.lorletix.colocation.common.ColocationServiceResultCode
import com.lorletix.colocation.common.Stopwatch
import com.lorletix.colocation.discovery.StopAdvertisementReason

internal suspend fun PeerDiscoveryServer.discoverabilityDisabled(
  clientApp: String?,
  clientAppIds: String,
  stopwatch: Stopwatch,
) {

  // Stops advertisement only, not discovery. A null clientApp throws here, and no telemetry is
  // logged.
  killOngoingAdvertisement(
            clientApp!!,
            StopAdvertisementReason.USER_DISABLED_DISCOVERABILITY,
        )

  // Always reports SUCCESS once the stop call returns.
  logUpdateDiscoverabilityTelemetry(
            ColocationServiceResultCode.SUCCESS,
            clientAppIds,
            stopwatch,
        )
}
