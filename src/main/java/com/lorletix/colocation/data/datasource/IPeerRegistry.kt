package com.lorletix.colocation.data.datasource

import com.lorletix.colocation.common.ColocationServiceResult
import com.lorletix.colocation.common.ColocationServiceResultCode
import com.lorletix.colocation.common.DiscoverabilityMode
import com.lorletix.colocation.model.Peer
import com.lorletix.xrfury.Checkpoint

/** Registry to enable creating, updating, and deleting peer. */
interface IPeerRegistry {
  /** Create a peer. */
  suspend fun createPeer(
      deviceGuid: String,
      deviceName: String,
      discoverabilityMode: DiscoverabilityMode,
      checkpoint: Checkpoint,
  ): ColocationServiceResult<Peer>
  /** Update discoverability mode for a peer. */
  suspend fun updateDiscoverability(
      discoverabilityMode: DiscoverabilityMode,
      checkpoint: Checkpoint,
  ): ColocationServiceResultCode
  /** Delete a peer. */
  suspend fun deletePeer(
      deviceGuid: String,
      peerId: String,
      checkpoint: Checkpoint,
  ): ColocationServiceResultCode
}
