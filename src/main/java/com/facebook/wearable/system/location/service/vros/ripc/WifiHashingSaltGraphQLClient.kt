/*
 * Talks to a GraphQL backend to download and upload a Base64 salt string. Each upload or download
 * first gets an access token from AuthServiceClient, retrying on failure. It then builds a fresh
 * GraphQlQueryExecutor around an AuthInterceptor and suspends until the executor calls back
 * through an error or success callback that holds the continuation.
 */
package com.facebook.wearable.system.location.service.vros.ripc

import android.content.Context
import app.holders.AppCredentials
import app.holders.AuthInterceptor
import app.holders.CreateSaltErrorCallback
import app.holders.CreateSaltSuccessCallback
import app.holders.CreateWifiHashingSaltResponse
import app.holders.GetSaltErrorCallback
import app.holders.GetSaltSuccessCallback
import app.holders.GetWifiHashingSaltResponse
import app.holders.GraphQLRequest
import app.holders.GraphQlQueryExecutor
import app.holders.GraphQlVariables
import app.holders.Logger
import app.holders.RequestQueue
import app.holders.ServiceConfig
import com.facebook.location.platform.auth.AuthServiceClient
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine

class WifiHashingSaltGraphQLClient(private val context: Context) {
    private val authServiceClient = AuthServiceClient(context)
    private val requestQueue = RequestQueue()

    /**
     * Trace with every fetch failing: attempts 1 to 4 all fail, with waits of 500, 1000 and 1500
     * ms between them, and then null is returned; an empty token value counts as a failure.
     */
    private suspend fun fetchAccessToken(): String? {
        var tokenResult = authServiceClient.fetchAccessToken(TIMEOUT_MS)
        var failureCount = 0

        while (tokenResult?.value.isNullOrEmpty()) {
            failureCount++
            if (failureCount >= MAX_RETRIES) {
                return null
            }
            if (failureCount > 0) {
                Logger.debug(TAG, "Failed to retrieve token, retrying (attempt #$failureCount)")
                // The backoff grows linearly by 500 ms per failure.
                delay(failureCount * 500L)
            }
            tokenResult = authServiceClient.fetchAccessToken(TIMEOUT_MS)
        }

        return tokenResult?.value
    }

    private suspend fun createGraphQLService(): GraphQlQueryExecutor {
        // A null token is passed on to AppCredentials as it is, and the request still goes ahead.
        val token = fetchAccessToken()
        val credentials = AppCredentials(token, "APP_ID|CLIENT_TOKEN")
        val serviceConfig =
                ServiceConfig().apply { interceptor = AuthInterceptor(credentials, requestQueue) }
        return GraphQlQueryExecutor(serviceConfig.interceptor)
    }

    /**
     * Sends the CreateWifiHashingSalt mutation as a persisted query and returns whatever value the
     * callbacks resume the continuation with.
     */
    suspend fun uploadSalt(salt: String): String? {
        val service = createGraphQLService()
        val mutation =
                GraphQLRequest(
                        "CreateWifiHashingSalt",
                        GraphQlVariables().apply { put("salt", salt) },
                        CreateWifiHashingSaltResponse::class.java,
                        null,
                        null,
                        persisted = true,
                        token = "oculus-android-oculus-schema"
                )

        return suspendCancellableCoroutine { cont ->
            service.executor.execute(CreateSaltErrorCallback(cont), CreateSaltSuccessCallback(cont), mutation)
        }
    }

    /**
     * Sends the non-persisted GetWifiHashingSalt query with no variables; WifiHashStorageImpl
     * treats a null or empty result as no salt.
     */
    suspend fun downloadSalt(): String? {
        val service = createGraphQLService()
        val query =
                GraphQLRequest(
                        "GetWifiHashingSalt",
                        GraphQlVariables(),
                        GetWifiHashingSaltResponse::class.java,
                        null,
                        null,
                        persisted = false,
                        token = "oculus-android-oculus-schema"
                )
        return suspendCancellableCoroutine { cont ->
            service.executor.execute(GetSaltErrorCallback(cont), GetSaltSuccessCallback(cont), query)
        }
    }

    companion object {
        private const val TAG = "WifiHashingSaltGraphQLClient"
        /**
         * This timeout applies to each individual token fetch, not to the whole retry loop.
         */
        private const val TIMEOUT_MS = 5000L
        /**
         * The total number of token fetch attempts, counting the first one.
         */
        private const val MAX_RETRIES = 4
    }
}
