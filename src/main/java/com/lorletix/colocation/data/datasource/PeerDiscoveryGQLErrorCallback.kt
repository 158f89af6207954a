package com.lorletix.colocation.data.datasource

import app.holders.ClientLogger
import com.lorletix.colocation.common.ColocationServiceResult
import com.lorletix.colocation.common.ColocationServiceResultCodeHelper
import kotlinx.coroutines.CancellableContinuation

/** The error callback of PeerDiscoveryGQLDataSource's requests. */
object PeerDiscoveryGQLErrorCallback {
  /** Resumes [cont], if still active, with the result code of [error]. */
  @JvmStatic
  fun <T> onError(
      source: PeerDiscoveryGQLDataSource,
      error: Throwable,
      cont: CancellableContinuation<ColocationServiceResult<T>>,
  ) {
    val code = ColocationServiceResultCodeHelper.getErrorCode(error)
    ClientLogger.error(PeerDiscoveryGQLDataSource.TAG, "GQL request failed with $code", error)
    with(source) { cont.resumeIfActive(ColocationServiceResult(code)) }
  }
}
