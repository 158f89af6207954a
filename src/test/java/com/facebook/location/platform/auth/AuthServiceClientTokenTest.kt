/*
 * Robolectric tests of AuthServiceClient.fetchAccessToken, run against an account holding a known
 * token. One test checks that a fetch on an IO thread over Wi-Fi returns the token, while a fetch
 * on the test thread gets an error. The other test shows that a fetch on cellular returns null
 * after a short wait. A longer fetch waits for a connectivity broadcast on a usable network and
 * then removes its receiver.
 */
package com.facebook.location.platform.auth

import android.accounts.Account
import android.accounts.AccountManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import app.holders.TokenErrorCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class AuthServiceClientTokenTest {
  private val app = RuntimeEnvironment.getApplication()
  private val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

  @Before
  fun addAccount() {
    val account = Account("user", "com.lorletix")
    shadowOf(AccountManager.get(app)).addAccount(account)
    // token-1 is the value every successful fetch in these tests must return.
    AccountManager.get(app).setAuthToken(account, "", "token-1")
  }

  /**
   * Replaces the active network's capabilities with a single transport, so each call switches the
   * network kind.
   */
  private fun setTransport(transport: Int) {
    val caps = ShadowNetworkCapabilities.newInstance()
    shadowOf(caps).addTransportType(transport)
    shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
  }

  @Test
  fun tokenOnWifiAndRefusedOnMainThread() {
    setTransport(NetworkCapabilities.TRANSPORT_WIFI)
    val client = AuthServiceClient(app)
    assertEquals("token-1", runBlocking(Dispatchers.IO) { client.fetchAccessToken(5000) }!!.value)
    // With no dispatcher, runBlocking runs the fetch on the test thread itself, and the client
    // answers with an error instead of a token.
    val onMain = runBlocking { client.fetchAccessToken(5000) }!!
    assertEquals(TokenErrorCode.AuthApiReturnEmptyExcepton, onMain.error!!.code)
  }

  @Test
  fun tokenWaitsForNetwork() {
    setTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
    val client = AuthServiceClient(app)
    // On cellular, the short wait of 200 ends without a token, and the fetch returns null.
    assertEquals(null, runBlocking(Dispatchers.IO) { client.fetchAccessToken(200) })
    // Started in the background so the test can change the network while this fetch waits.
    val pending = GlobalScope.async(Dispatchers.IO) { client.fetchAccessToken(20_000) }
    // Polls until the client has registered its receiver, so the broadcast is not sent before
    // anyone listens.
    while (client.connectivityReceiver == null) Thread.sleep(10)
    setTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
    app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
    // The broadcast is delivered on the main looper; idling it runs the receiver.
    shadowOf(Looper.getMainLooper()).idle()
    assertEquals("token-1", runBlocking { pending.await() }!!.value)
    assertEquals(null, client.connectivityReceiver)
  }
}
