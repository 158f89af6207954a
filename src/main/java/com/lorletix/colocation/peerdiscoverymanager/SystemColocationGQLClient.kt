/*
 * Turns a callback-based GraphQL executor into a suspend call that marks a peer UUID as
 * discovered. It first gets an executor from GraphQLUtil and returns that lookup's code if it
 * failed. Otherwise it sends the XRMarkSystemColocationPeerAsDiscovered request and stays
 * suspended until the success or error callback resumes it. Every outcome, thrown errors included,
 * passes through resumeIfActive.
 */
package com.lorletix.colocation.peerdiscoverymanager

import app.holders.ErrorHandler
import app.holders.Consumer2
import app.holders.GraphQLRequest
import app.holders.GraphQlQueryExecutor
import app.holders.GraphQlResponseUtil
import app.holders.GraphQlVariables
import app.holders.Logger
import app.holders.MarkPeerAsDiscoveredField
import app.holders.MarkPeerAsDiscoveredResponse
import com.facebook.graphql.calls.GraphQlCallInput
import com.lorletix.colocation.common.ColocationServiceResultCode
import com.lorletix.colocation.common.ColocationServiceResultCodeHelper
import com.lorletix.colocation.common.GraphQLUtil
import com.lorletix.graphql.oculus.colocation.XRMarkSystemColocationPeerAsDiscoveredResponse
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

class SystemColocationGQLClient : ISystemColocationGQLClient {
  private val graphQLUtil = GraphQLUtil()

  override suspend fun markPeerAsDiscovered(peerUuid: String): ColocationServiceResultCode {
    return try {
      // A non-success code from this lookup ends the call without sending any request.
      val executorResult = graphQLUtil.tryAndGetGraphQlQueryExecutor(5000L)
      if (!executorResult.code.success()) {
        // Resumes at once, so the call simply returns the lookup's failure code.
        suspendCancellableCoroutine<ColocationServiceResultCode> { continuation ->
          resumeIfActive(continuation, executorResult.code)
        }
      } else {
        // A failed cast is thrown here and handled by the catch below.
        val executor = executorResult.value() as GraphQlQueryExecutor
        suspendCancellableCoroutine<ColocationServiceResultCode> { continuation ->
          val request =
              GraphQLRequest<XRMarkSystemColocationPeerAsDiscoveredResponse>(
                  "XRMarkSystemColocationPeerAsDiscovered",
                  GraphQlVariables.of(
                      GraphQlCallInput.FACTORY.create(), peerUuid, "discovered_peer_uuid"),
                  MarkPeerAsDiscoveredResponse::class.java,
                  null,
                  null,
                  true,
                  "oculus-android-oculus-schema")
          // SUCCESS needs the response tree, the xr_mark_system_colocation_peer_as_discovered_v2
          // node and its uuid to be non-null; if any is missing the call gets
          // ERROR_CLOUD_RETURNED_NULL_RESPONSE.
          val onSuccess = Consumer2 { response ->
            val discoveredPeerData =
                GraphQlResponseUtil.getTree(response)
                    ?.getNode(
                        "xr_mark_system_colocation_peer_as_discovered_v2",
                        MarkPeerAsDiscoveredField::class.java)
            resumeIfActive(
                continuation,
                if (discoveredPeerData == null || discoveredPeerData.getString("uuid") == null) {
                  Logger.logError(TAG, "GQL returned null response. Calling onError.")
                  ColocationServiceResultCode.ERROR_CLOUD_RETURNED_NULL_RESPONSE
                } else {
                  ColocationServiceResultCode.SUCCESS
                })
          }
          val onError = ErrorHandler { error ->
            Logger.logError(TAG, "Failed GQL request: ${request.mName}")
            resumeIfActive(continuation, ColocationServiceResultCodeHelper.getErrorCode(error))
          }
          // The coroutine stays suspended until one of the two callbacks resumes it or it is
          // cancelled.
          executor.delegate.execute(onError, onSuccess, request)
        }
      }
    } catch (throwable: Throwable) {
      // Any Throwable from the lookup, the cast or building the request is mapped to a code the
      // same way as a request error.
      suspendCancellableCoroutine<ColocationServiceResultCode> { continuation ->
        resumeIfActive(continuation, ColocationServiceResultCodeHelper.getErrorCode(throwable))
      }
    }
  }

  /** Resumes the coroutine if it is still active. */
  private fun <TResponse> resumeIfActive(
      /** Cancellable continuation. */
      continuation: CancellableContinuation<TResponse>,
      /** The value that should be used to resume the computation if continuation is active. */
      value: TResponse,
  ): Unit {
    // Skips continuations that were already resumed, since a second resume throws; if the
    // coroutine was cancelled, the caller gets CancellationException instead of a code.
    if (continuation.isActive) {
      continuation.resume(value)
    }
  }

  companion object {
    val TAG = "SystemColocationGQLClient"
  }
}
