/*
 * Creates a shared session through the CreateDiscoverableSharedSessionV2 GraphQL mutation and
 * turns the executor's callback reply into a suspending Result. createSharedSession builds the
 * call input from the session fields plus a device id taken from the Android id. It then hands a
 * failure and a success callback to the query executor inside suspendCancellableCoroutine. The
 * success callback converts the mutation node with toSharedSession and routes the outcome to
 * onSuccess or onError. onError maps any throwable to a SharedSessionException carrying a
 * ColocationServiceResultCode.
 */
package com.lorletix.colocation.data.datasource

import android.content.Context
import android.provider.Settings
import app.holders.AppContextHolder
import app.holders.CallInputBuilder
import app.holders.Consumer2
import app.holders.CreateDiscoverableSharedSessionMutationV2
import app.holders.CreateDiscoverableSharedSessionV2Response
import app.holders.ErrorHandler
import app.holders.ExceptionLogger
import app.holders.GraphQLException
import app.holders.GraphQLRequest
import app.holders.GraphQLSessionNode
import app.holders.Logger
import app.holders.GraphQlVariables
import app.holders.ResponseWrapper
import com.facebook.graphql.calls.GraphQlCallInput
import com.lorletix.colocation.common.ColocationServiceGraphQLErrorCodes
import com.lorletix.colocation.common.ColocationServiceResultCode
import com.lorletix.colocation.common.GraphQLUtil
import com.lorletix.colocation.common.SharedSessionException
import com.lorletix.colocation.model.SharedSession
import com.lorletix.xrfury.Checkpoint
import com.lorletix.xrfury.Span
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONException

/** Data source responsible for interacting with the GraphQL API */
class GQDataSource : IDataSource {

  /* GraphQL utility */
  private val graphQLUtil = GraphQLUtil()
  /* Device id: the Android id, padded with '0' to at least 16 characters */
  private val deviceID: String =
      run {
            val context = AppContextHolder.get()
            try {
              // A 12-character id gets four '0' appended by padEnd below, while an id of 16 or
              // more characters is left as is, because padEnd never truncates.
              Settings.Secure.getString(context.contentResolver, "android_id") ?: ""
            } catch (e: SecurityException) {
              // A SecurityException is logged and replaced by an empty string, so building this
              // data source does not fail on it.
              Logger.exception("DeviceUtils", "Unable to retrieve device id", e)
              ""
            }
          }
          .padEnd(16, '0')

  /** Handles errors from GraphQL requests */
  fun <T> onError(throwable: Throwable, continuation: CancellableContinuation<Result<T>>) {
    // Once the continuation has been resumed or cancelled it is no longer active, so a late or
    // repeated callback is dropped here instead of resuming twice, which would throw.
    if (continuation.isActive) {
      // There are three cases: an existing SharedSessionException is kept, a GraphQLException is
      // mapped from its first error, and anything else becomes an unknown-error exception.
      val e: SharedSessionException =
          if (throwable is SharedSessionException) {
            // Errors reported from the success callback are already
            // SharedSessionException. So just pass along
            throwable
          } else if (throwable is GraphQLException) {
            // Handle gql exception here
            val firstError = throwable.mErrors.firstOrNull()
            // org.json getString throws when "description" is missing, so that case is logged and
            // yields an empty description; an empty error list also yields an empty description.
            val errorDescription: String =
                try {
                  firstError?.json?.getString("description") ?: ""
                } catch (e: JSONException) {
                  ExceptionLogger.logError(
                      "MinimalGraphQLError", "Failed to get description from GraphQL error", e)
                  ""
                }
            // If there is no first error, or it has no code, the result falls back to
            // ERROR_CLOUD_EMPTY_GRAPHQL_ERROR_CODE.
            val errorCode: ColocationServiceResultCode =
                if (firstError?.code != null) {
                  ColocationServiceGraphQLErrorCodes.fromGQLCodedException(firstError.code)
                } else {
                  ColocationServiceResultCode.ERROR_CLOUD_EMPTY_GRAPHQL_ERROR_CODE
                }
            SharedSessionException(errorCode, errorDescription)
          } else {
            SharedSessionException(
                ColocationServiceResultCode.ERROR_UNKNOWN_GQL_EXCEPTION, throwable.message ?: "")
          }
      Logger.error(TAG, "Error code: ${e.code}, message: ${e.message}")
      // The failure is handed back as a Result value, so callers of createSharedSession receive
      // errors rather than catching them.
      continuation.resume(Result.failure(e))
    }
  }

  /**
   * Resumes with success for a non-null response, but only while the continuation is still active.
   */
  fun <T> onSuccess(response: T?, continuation: CancellableContinuation<Result<T>>) {
    if (response != null) {
      Logger.debug(TAG, "continuation isActive: ${continuation.isActive}")
      if (continuation.isActive) continuation.resume(Result.success(response))
    } else {
      if (continuation.isActive) {
        // A null response fails with a bare Throwable that has no result code or message.
        continuation.resume(Result.failure(Throwable()))
      }
    }
  }

  override suspend fun createSharedSession(
      displayName: String,
      clientApp: String,
      joinPolicy: SharedSession.JoinPolicy?,
      appInfo: String?,
      discoverabilityMode: SharedSession.DiscoverabilityMode?,
      hostParticipantAppInfo: String?,
      checkpoint: Checkpoint,
  ): Result<SharedSession> {
    val queryExecutor = graphQLUtil.getGraphQlQueryExecutor()
    return try {
      // Suspends until one of the two callbacks resumes the continuation; the block itself returns
      // as soon as the request has been dispatched.
      suspendCancellableCoroutine<Result<SharedSession>> { continuation ->
        Span.openWithExplicitParent(checkpoint).use {
          val onFailCallback: ErrorHandler? = ErrorHandler { t: Throwable ->
                Logger.error(TAG, "Failed to create session.")
                onError(t, continuation)
              }
          val onSuccessCallback = Consumer2 { response: ResponseWrapper? ->
            val data = response?.data
            // A missing response, data or mutation node leaves this null, and the null then
            // carries through to toSharedSession.
            val mutationNode =
                data?.getNode(
                    "xr_discoverable_shared_session_create_mutation_v2",
                    CreateDiscoverableSharedSessionMutationV2::class.java)
            val sessionNode =
                mutationNode?.let {
                  return@let GraphQLSessionNode(it.json)
                }
            // toSharedSession returns null only for a null node, so this branch covers every
            // missing step above.
            val result = sessionNode.toSharedSession()
            if (result != null) {
              Logger.debug(TAG, "createSharedSession succeeded. Calling onSuccess.")
              onSuccess(result, continuation)
            } else {
              Logger.error(TAG, "createSharedSession error handling onSuccess ")
              // This SharedSessionException is passed through onError unchanged, keeping
              // ERROR_RESULT_NOT_SET as its code.
              onError(
                  SharedSessionException(
                      ColocationServiceResultCode.ERROR_RESULT_NOT_SET,
                      "Call Failed due to server error, check server logs."),
                  continuation)
            }
          }
          // Optional arguments go in as they are, and the enums go in through stringValue; the
          // device id is supplied both to GraphQlVariables.create and as a "device_id" entry.
          val queryInput =
              GraphQlCallInput.FACTORY.create()
                  .apply {
                    CallInputBuilder.put(this, "display_name", displayName)
                    CallInputBuilder.put(this, "app_info", appInfo)
                    CallInputBuilder.put(this, "client_app", clientApp)
                    CallInputBuilder.put(this, "discoverability_mode", discoverabilityMode?.stringValue())
                    CallInputBuilder.put(this, "join_policy", joinPolicy?.stringValue())
                    CallInputBuilder.put(this, "host_participant_app_info", hostParticipantAppInfo)
                  }
                  .let { GraphQlVariables.create(it, deviceID, "device_id") }
                  .apply { put("device_id", deviceID) }

          val query =
              GraphQLRequest(
                  "CreateDiscoverableSharedSessionV2",
                  queryInput,
                  CreateDiscoverableSharedSessionV2Response::class.java,
                  null,
                  null,
                  true,
                  "oculus-android-oculus-schema")
          // Exactly one of the callbacks is expected to resume the suspended coroutine with the
          // result.
          queryExecutor.client.execute(onFailCallback, onSuccessCallback, query)
        }
      }
    } catch (e: Throwable) {
      // Anything thrown while setting up or sending the request is turned into a failed Result
      // through onError under a fresh span, so this method returns a failure instead of throwing.
      suspendCancellableCoroutine<Result<SharedSession>> { continuation ->
        Span.openWithExplicitParent(checkpoint).use { onError(e, continuation) }
      }
    }
  }

  companion object {
    val TAG: String = "GQDataSource"
  }

  private val context: Context
    get() = AppContextHolder.get()
}
