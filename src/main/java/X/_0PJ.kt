package X

import app.holders.ClientLogger
import com.lorletix.colocation.common.ColocationServiceResult
import com.lorletix.colocation.common.ColocationServiceResultCodeHelper
import com.lorletix.colocation.data.datasource.PeerDiscoveryGQLDataSource
import kotlinx.coroutines.CancellableContinuation

/** The error callback of PeerDiscoveryGQLDataSource's requests. */
object _0PJ {
  /** Resumes [cont], if still active, with the result code of [error]. */
  @JvmStatic
  fun <T> A00(
      source: PeerDiscoveryGQLDataSource,
      error: Throwable,
      cont: CancellableContinuation<ColocationServiceResult<T>>,
  ) {
    val code = ColocationServiceResultCodeHelper.getErrorCode(error)
    ClientLogger.error(PeerDiscoveryGQLDataSource.TAG, "GQL request failed with $code", error)
    with(source) { cont.resumeIfActive(ColocationServiceResult(code)) }
  }
}
