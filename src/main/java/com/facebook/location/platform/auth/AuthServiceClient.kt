/*
 * Fetches an access token from the VR account manager, bounded by a timeout and open to
 * cancellation. fetchAccessToken suspends and first calls isConnectedToNetwork. If a Wi-Fi or
 * ethernet transport is active, it resumes at once with the result of
 * fetchTokenFromAccountManager. If not, it hands the suspended continuation to a
 * ConnectivityCallback and registers a receiver for connectivity broadcasts. The client's context,
 * scope and connectivityReceiver are internal, so those helper classes can reach them through the
 * client they are given.
 */
package com.facebook.location.platform.auth

import android.accounts.AuthenticatorException
import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import app.holders.AccessTokenResult
import app.holders.CancellationHandler
import app.holders.ConnectivityCallback
import app.holders.ConnectivityChangeReceiver
import app.holders.Logger
import app.holders.TokenError
import app.holders.TokenErrorCode
import com.lorletix.os.VrAccountManager
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

/**
 * the purpose of AuthServiceClient is to handle auth in the client with high-level features: like
 * timeout, cancellation and error handling.
 */
class AuthServiceClient(context: Context) {
  /**
   * Set only in the offline branch of fetchAccessToken, and overwritten by each such call; it
   * stays null while fetches find a network up.
   */
  internal var connectivityReceiver: ConnectivityChangeReceiver? = null

  private val accountManager: VrAccountManager
  internal val scope: CoroutineScope
  internal val context: Context

  init {
    this.context = context
    accountManager = VrAccountManager(context)
    // With Unconfined, work started in this scope runs on the calling thread until it first
    // suspends.
    scope = CoroutineScope(Dispatchers.Unconfined)
  }

  /**
   * fetch the access token with cancellation and timeout support
   *
   * @return fetched access token or error, null on timeout
   */
  suspend fun fetchAccessToken(timeoutMs: Long): AccessTokenResult? {
    // Yields null if the continuation is not resumed in time; for example, with 2000 ms and no
    // connectivity change within 2 s the result is null.
    return withTimeoutOrNull(timeoutMs) {
      suspendCancellableCoroutine {
        // Registered before either branch, so a timeout or cancellation reaches the handler
        // whether the fetch is online or waiting.
        it.invokeOnCancellation(CancellationHandler(this@AuthServiceClient))
        if (isConnectedToNetwork(context)) {
          Logger.info(TAG, "isConnectedToNetwork")
          if (it.isActive) {
            // The blocking account manager call runs on the caller's thread; on the main thread
            // this yields the generic failure result.
            it.resumeWith(Result.success(fetchTokenFromAccountManager(this@AuthServiceClient)))
            return@suspendCancellableCoroutine
          }
        } else {
          Logger.info(TAG, "not yet connected to network")
          // waits for a connectivity change before fetching the token
          val connectivityCallback = ConnectivityCallback(this@AuthServiceClient, it)
          connectivityReceiver =
              ConnectivityChangeReceiver(this@AuthServiceClient, connectivityCallback)
          context.registerReceiver(
              connectivityReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        }
      }
    }
  }

  companion object {
    private const val TAG = "AuthServiceClient"

    // fetch token from account manager
    fun fetchTokenFromAccountManager(client: AuthServiceClient): AccessTokenResult {
      val tag = "AuthServiceClient"
      // the account manager is not queried on the main thread
      if (Looper.myLooper() != Looper.getMainLooper()) {
        val accountManager = client.accountManager
        val account = accountManager.getDefaultAccount("com.lorletix")
        try {
          if (account != null) {
            val token = accountManager.getToken(account, "")
            if (token != null) {
              Logger.info(tag, "Got token from account mgr")
              return AccessTokenResult(token)
            }
          }
        } catch (e: AuthenticatorException) {
          Logger.error(tag, "AuthenticatorException", e)
          // Each checked exception maps to its own error code and carries the exception message.
          return AccessTokenResult(TokenError(TokenErrorCode.VrAccountUnkownError, e.message))
        } catch (e: IOException) {
          Logger.error(tag, "IOException ", e)
          return AccessTokenResult(TokenError(TokenErrorCode.IOException, e.message))
        }
      } else {
        Logger.warn(tag, "fetchAccessToken called on main thread.")
      }

      Logger.info(tag, "Could not get token from account manager")
      // Reached on the main thread, with no default account, or with a null token.
      return AccessTokenResult(
          TokenError(TokenErrorCode.AuthApiReturnEmptyExcepton, "Token Retrieval failed"))
    }

    // whether the active network uses a wifi or ethernet transport
    fun isConnectedToNetwork(context: Context): Boolean {
      val connectivityManager =
          context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
      val activeNetwork = connectivityManager.activeNetwork ?: return false
      val activeNetworkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
      // Only Wi-Fi or ethernet counts, so a cellular-only device takes the waiting branch.
      return (activeNetworkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true ||
          activeNetworkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) == true)
    }
  }
}
