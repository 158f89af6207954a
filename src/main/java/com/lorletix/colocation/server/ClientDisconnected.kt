package com.lorletix.colocation.server

import com.lorletix.colocation.discovery.StopAdvertisementReason
import com.lorletix.colocation.runtimeipc.nativecallbacks.IPeerDiscoveryResponseCallbacks

/**
 * Returns the removed callbacks, or null when none were registered for the package.
 */
internal suspend fun PeerDiscoveryServer.clientDisconnected(
  packageName: String
): IPeerDiscoveryResponseCallbacks? {
  // Runs before the removal below, so the callbacks stay registered while ongoing work is stopped.
  killOngoingAdvertisementAndDiscovery(
      packageName, StopAdvertisementReason.CLIENT_DISCONNECTED)

  return appIdToCallbacksMap.remove(packageName)
}
