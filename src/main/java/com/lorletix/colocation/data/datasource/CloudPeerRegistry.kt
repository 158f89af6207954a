/*
 * Forwards peer registration calls (create, delete and discoverability change) straight to a
 * remote peer discovery source, returning each result or code unchanged. Unlike CachedPeerQuerier,
 * it keeps no state, so every call reaches the remote source.
 */
package com.lorletix.colocation.data.datasource

import com.lorletix.colocation.common.ColocationServiceResult
import com.lorletix.colocation.common.ColocationServiceResultCode
import com.lorletix.colocation.common.DiscoverabilityMode
import com.lorletix.colocation.model.Peer
import com.lorletix.xrfury.Checkpoint

/** Implementation of [IPeerRegistry] that delegates to the cloud peer data source. */
class CloudPeerRegistry(private val remoteDataSource: IPeerDiscoveryDataSource) : IPeerRegistry {
  /**
   * Any failure comes back in the returned result; nothing here retries or checks it.
   */
  override suspend fun createPeer(
      clientApp: String,
      registrationName: String,
      mode: DiscoverabilityMode,
      checkpoint: Checkpoint
  ): ColocationServiceResult<Peer> {
    return remoteDataSource.createPeer(clientApp, registrationName, mode, checkpoint)
  }

  override suspend fun deletePeer(
      peerId: String,
      clientApp: String,
      checkpoint: Checkpoint
  ): ColocationServiceResultCode {
    return remoteDataSource.deletePeer(peerId, clientApp, checkpoint)
  }

  /**
   * Takes no peer or app, so the change is not tied to one registration here.
   */
  override suspend fun updateDiscoverability(
      mode: DiscoverabilityMode,
      checkpoint: Checkpoint
  ): ColocationServiceResultCode {
    return remoteDataSource.updateDiscoverability(mode, checkpoint)
  }

  companion object {
    val TAG = "CachedPeerQuerier"
  }
}
