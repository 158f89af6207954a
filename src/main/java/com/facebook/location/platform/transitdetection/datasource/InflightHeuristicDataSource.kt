/*
 * Fetches the in-flight detection config with a GraphQL request and turns the callback-based
 * client into a suspending call that returns a Result. A token is fetched first and its client
 * runs the request. The success and error callbacks both resume the same continuation.
 * deliverError turns each failure into a GraphQlException inside Result.failure, and the isActive
 * checks stop a cancelled or already-resumed continuation from being resumed again.
 */
package com.facebook.location.platform.transitdetection.datasource

import com.facebook.location.platform.common.GraphQLUtil
import com.facebook.location.platform.transitdetection.model.WifiBasedInFlightPredictionConfig
import app.holders.Consumer2
import app.holders.ErrorHandler
import app.holders.FetchedToken
import app.holders.GraphQLException
import app.holders.GraphQLRequest
import app.holders.GraphQlException
import app.holders.GraphQlVariables
import app.holders.InflightHeuristicsResponse
import app.holders.Logger
import app.holders.MinimalGraphQLError
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONException

class InflightHeuristicDataSource() {
  private val graphQlUtil = GraphQLUtil()

  /**
   * Fetches the remote WiFi-based in-flight detection config by querying the backend.
   */
  suspend fun fetchPredictionConfig(): Result<WifiBasedInFlightPredictionConfig> {
    // This call sits outside the try, so an exception from fetching the token reaches the caller
    // as a throw rather than as a failed Result.
    val tokenProvider: FetchedToken = graphQlUtil.fetchToken()

    return try {
      suspendCancellableCoroutine { continuation ->
        val queryType = InflightHeuristicsResponse::class.java
        val queryParams = GraphQlVariables()
        val request =
            GraphQLRequest(
                "InflightAutoDetectionHeuristics", queryParams, queryType, null, null, false,
                "oculus-android-oculus-schema")
        // A response without the config fails like a GraphQL error; one that doesn't decode
        // throws, and the catch below returns that as a failed Result.
        val successCallback = Consumer2 { response ->
          val config = (response.data as InflightHeuristicsResponse?)?.config
          if (config == null) {
            deliverError(GraphQlException("No in-flight heuristics in the response"), continuation)
          } else if (continuation.isActive) {
            continuation.resume(Result.success(config))
          }
        }
        val onErrorCallback = ErrorHandler { t -> deliverError(t, continuation) }

        // The suspension ends only when one of the two callbacks resumes the continuation.
        tokenProvider.authServiceClient.execute(onErrorCallback, successCallback, request)
      }
    } catch (e: Throwable) {
      Logger.e(TAG, "Generic exception: ${e.message}")
      // The failure is delivered through a fresh continuation, so a throw from building or running
      // the request still comes back as Result.failure.
      suspendCancellableCoroutine { continuation -> deliverError(e, continuation) }
    }
  }

  companion object {
    private const val TAG = "InflightHeuristicDataSource"

    /**
     * Resumes [cont] with a failed [Result] instead of throwing, so the caller receives the error
     * as a value.
     */
    @JvmStatic
    fun <T> deliverError(t: Throwable, cont: CancellableContinuation<Result<T>>) {
      if (cont.isActive) {
        val err =
            if (t is GraphQlException) {
              t
            } else if (t is GraphQLException) {
              var description: String? = null
              // Only the first error is read; if its JSON has no "description" string, getString
              // throws, the warning is logged and the message falls back below.
              val error: MinimalGraphQLError? = t.mErrors.firstOrNull()
              if (error != null) {
                try {
                  description = error.json.getString("description")
                } catch (e: JSONException) {
                  Logger.w("MinimalGraphQLError", "Failed to get description from GraphQL error", e)
                }
              }
              // The message is picked in order: the GraphQL description, then the exception's
              // message, then an empty string.
              GraphQlException(description ?: t.message ?: "")
            } else {
              GraphQlException(t.message ?: "")
            }
        cont.resume(Result.failure(err))
      }
    }
  }
}
