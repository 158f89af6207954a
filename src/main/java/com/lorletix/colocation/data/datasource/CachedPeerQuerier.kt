package com.lorletix.colocation.data.datasource

import com.lorletix.colocation.common.ColocationServiceResult
import com.lorletix.colocation.common.ColocationServiceResultCode
import com.lorletix.colocation.common.ColocationServiceResultCode.ERROR_CLOUD_PEER_NOT_FOUND
import com.lorletix.colocation.common.ColocationServiceResultCode.ERROR_PEER_DISCOVERY_QUERY_APP_MISMATCH
import com.lorletix.colocation.model.Peer
import com.lorletix.xrfury.Checkpoint
import java.util.concurrent.ConcurrentHashMap

/**
 * Implementation of [IPeerQuerier] that caches any found peers in memory. This can be added as a
 * decorator to another data source that will otherwise perform a lookup each time the methods are
 * called.
 */
class CachedPeerQuerier(private val remoteDataSource: IPeerDiscoveryDataSource) : IPeerQuerier {

  /**
   * Keyed by peer id only, not by client app. Entries are never removed.
   */
  private val cachedPeers: ConcurrentHashMap<String, Peer> = ConcurrentHashMap()

  override suspend fun queryPeer(
      peerId: String,
      clientApp: String,
      checkpoint: Checkpoint
  ): ColocationServiceResult<Peer> {

    // Attempt to load entity from cache if it exists
    val cachedPeer = cachedPeers[peerId]

    // If not in cache, query the remote data source
    val peer =
        if (cachedPeer != null) {
          cachedPeer
        } else {
          // Concurrent misses for one id may each query the remote source, and the last write
          // wins.
          val queryResult = remoteDataSource.queryPeer(peerId, clientApp, checkpoint)
          // Failures return unchanged and are never cached, so a later call queries the remote
          // source again.
          if (!queryResult.code.success()) {
            return queryResult
          }
          val loadedPeer = queryResult.value()

          // cache the newly found peer
          cachedPeers[peerId] = loadedPeer
          loadedPeer
        }

    // Runs for cached and freshly loaded peers alike. A peer cached under one app yields a
    // mismatch for another app without a new query.
    return if (peer.clientApp == clientApp)
        ColocationServiceResult(peer)
    else
        ColocationServiceResult(ERROR_PEER_DISCOVERY_QUERY_APP_MISMATCH)
  }

  override fun isErrorRetryable(code: ColocationServiceResultCode): Boolean {
    // A missing peer or an app mismatch is not retried
    return code !in listOf(
        ERROR_CLOUD_PEER_NOT_FOUND,
        ERROR_PEER_DISCOVERY_QUERY_APP_MISMATCH)
  }

  companion object {
    val TAG = "CachedPeerQuerier"
  }
}
