/*
 * Declares suspending peer operations, each traced under a Checkpoint. Create and query return a
 * ColocationServiceResult holding a Peer, while the discoverability update and delete report only
 * a ColocationServiceResultCode.
 */
package com.lorletix.colocation.data.datasource

import com.lorletix.colocation.common.ColocationServiceResult
import com.lorletix.colocation.common.ColocationServiceResultCode
import com.lorletix.colocation.common.DiscoverabilityMode
import com.lorletix.colocation.model.Peer
import com.lorletix.xrfury.Checkpoint

interface IPeerDiscoveryDataSource {
  suspend fun createPeer(
      extraInfoJson: String,
      appInfoJson: String,
      discoverabilityMode: DiscoverabilityMode,
      checkpoint: Checkpoint,
  ): ColocationServiceResult<Peer>

  suspend fun updateDiscoverability(
      discoverabilityMode: DiscoverabilityMode,
      checkpoint: Checkpoint,
  ): ColocationServiceResultCode
  suspend fun queryPeer(
      idRemote: String,
      uuid: String,
      checkpoint: Checkpoint,
  ): ColocationServiceResult<Peer>
  /**
   * Identifies the peer by uuid and passes extra info JSON alongside it.
   */
  suspend fun deletePeer(
      extraInfoJson: String,
      uuid: String,
      checkpoint: Checkpoint,
  ): ColocationServiceResultCode
}
