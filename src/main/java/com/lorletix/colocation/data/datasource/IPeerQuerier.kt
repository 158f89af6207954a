package com.lorletix.colocation.data.datasource

import com.lorletix.colocation.common.ColocationServiceResult
import com.lorletix.colocation.common.ColocationServiceResultCode
import com.lorletix.colocation.model.Peer
import com.lorletix.xrfury.Checkpoint

/** Peer querier. */
interface IPeerQuerier {
  /** Queries a peer. */
  suspend fun queryPeer(
      idRemote: String,
      uuid: String,
      checkpoint: Checkpoint
  ): ColocationServiceResult<Peer>

  /** Determines if the given ColocationServiceResultCode should be retried. */
  fun isErrorRetryable(code: ColocationServiceResultCode): Boolean
}
