package com.lorletix.colocation.server

import com.lorletix.colocation.discovery.StopAdvertisementReason

internal suspend fun PeerDiscoveryServer.bluetoothDisabled(
  clientApp: String?
) {
  // A null clientApp throws here, before anything is stopped.
  killOngoingAdvertisementAndDiscovery(
            clientApp!!,
            StopAdvertisementReason.BLUETOOTH_DISABLED,
        )
}
