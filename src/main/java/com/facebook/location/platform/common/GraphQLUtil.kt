package com.facebook.location.platform.common

import app.holders.AppContextHolder
import app.holders.FallbackToken
import app.holders.FetchedToken
import app.holders.resolveFetchedToken
import com.facebook.location.platform.auth.AuthServiceClient

/**
 * facade class to hide away the complexity of auth API giving or not giving token
 */
class GraphQLUtil {
  private val authServiceClient: AuthServiceClient
  private val fallback: FallbackToken

  init {
    authServiceClient = AuthServiceClient(AppContextHolder.get())
    fallback = FallbackToken()
  }

  /**
   * fetches the token to use for a GraphQL request.
   *
   * @return token built from the fetched access token, if any, and the fallback
   */
  suspend fun fetchToken(): FetchedToken {
    // Waits at most 2000 ms; on timeout tokenResult is null, so resolveFetchedToken gets a null
    // value along with the fallback.
    val tokenResult = authServiceClient.fetchAccessToken(TOKEN_FETCH_TIMEOUT_MS)
    return resolveFetchedToken(tokenResult?.value, fallback)
  }

  companion object {
    /**
     * Bounds the whole wait, including any wait for a wifi or ethernet network.
     */
    private const val TOKEN_FETCH_TIMEOUT_MS = 2000L
  }
}
