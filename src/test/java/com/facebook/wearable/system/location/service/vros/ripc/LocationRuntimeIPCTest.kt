/*
 * Tests of the native location bridge that the location service loads, and of the user manager
 * that gives it a per-user pepper. signIn resets the static server field, the fake GraphQL backend
 * and telemetry, then adds a signed-in account with a token and a Wi-Fi network. backendSalt
 * reads, and optionally first stores, the account's salt on the backend directly. The tests check
 * that service creation pushes the pepper and scan signals to the bridge's peer and that destroy
 * closes it, that a flag stops the bridge from loading, and that the pepper is fetched, re-fetched
 * on a user switch, or created and uploaded when missing or of the wrong length.
 */
package com.facebook.wearable.system.location.service.vros.ripc

import android.accounts.Account
import android.accounts.AccountManager
import android.content.ComponentName
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.os.Looper
import android.provider.DeviceConfig
import android.util.Base64
import app.holders.UserManagerReceiver
import com.facebook.wearable.system.location.proxy.wifi.WifiScannerProxyService
import com.facebook.wearable.system.location.service.vros.LocationSDKInternalService
import com.lorletix.graphql.backend.GraphQLBackend
import com.lorletix.os.statsdstructuredlogger.events.VrosLocationSdkRlDriveProto.VrosLocationSdkRlDrive
import horizonos.os.telemetry.TelemetryManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class LocationRuntimeIPCTest {
  private val app = RuntimeEnvironment.getApplication()

  @Before
  fun signIn() {
    // The server field is static, so it is cleared to let each test see only what its own service
    // creation set.
    LocationRuntimeIPCModule.locationRuntimeIPCServer = null
    GraphQLBackend.reset()
    TelemetryManager.EVENTS.clear()
    val account = Account("user", "com.lorletix")
    shadowOf(AccountManager.get(app)).addAccount(account)
    // Gives the account the token that backendSalt also sends, so the manager and the test reach
    // the same salt on the backend.
    AccountManager.get(app).setAuthToken(account, "", TOKEN)
    val cm = app.getSystemService(ConnectivityManager::class.java)!!
    val caps = ShadowNetworkCapabilities.newInstance()
    shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
    // Marks the active network as Wi-Fi for code that checks the transport before fetching.
    shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
  }

  /** The account's salt on the backend; with [salt], stores it first. */
  private fun backendSalt(salt: ByteArray? = null): ByteArray? {
    val request = JSONObject().put("access_token", TOKEN)
    if (salt != null) {
      // Storing a salt sends it Base64-encoded in the variables, with flag 0, the default
      // encoding.
      request.put("operation", "CreateWifiHashingSalt")
          .put("variables", JSONObject().put("salt", Base64.encodeToString(salt, 0)))
      GraphQLBackend.respond(request.toString())
    }
    // The same JSON object is reused: the operation is overwritten to the read, while the token
    // and any variables stay in it.
    val data = JSONObject(GraphQLBackend.respond(request.put("operation", "GetWifiHashingSalt").toString()))
        .getJSONObject("data")
    // Returns null when the backend holds no salt, which the tests use to check what the manager
    // uploaded.
    return if (data.isNull("salt")) null else Base64.decode(data.getString("salt"), 0)
  }

  /**
   * Each call builds a fresh manager with its own hash storage on the IO dispatcher.
   */
  private fun newManager() = OcUserManager(app, WifiHashStorageImpl(app, CoroutineScope(Dispatchers.IO)), 0)

  private fun pepperOf(manager: OcUserManager) = runBlocking {
    // Waits up to 20 seconds for the first user state and checks its status before taking the
    // pepper.
    withTimeout(20_000) { manager.userState.first() }.also { assertEquals(1, it.status) }.user.pepper
  }

  /**
   * Polls until the supplier returns non-null, idling the main looper each round and failing the
   * assertion after 20 seconds.
   */
  private fun <T> await(value: () -> T?): T {
    val deadline = System.currentTimeMillis() + 20_000
    while (true) {
      shadowOf(Looper.getMainLooper()).idle()
      value()?.let { return it }
      assertTrue(System.currentTimeMillis() < deadline)
      Thread.sleep(10)
    }
  }

  @Test
  fun loadPushesUserAndScanSignalsAndCleanupResetsTheNativePeer() {
    // A 32-byte salt stored before the service starts, so the bridge should receive it as the
    // user's pepper.
    val salt = ByteArray(32) { 5 }
    backendSalt(salt)
    val proxy = Robolectric.buildService(WifiScannerProxyService::class.java).create().get()
    shadowOf(app).setComponentNameAndServiceForBindService(
        ComponentName("com.facebook.wearable.system.location.proxy", WifiScannerProxyService::class.java.name),
        proxy.onBind(null))
    val ap = ScanResult().apply { BSSID = "02:00:00:00:00:0a"; SSID = "net"; level = -55; frequency = 2412 }
    shadowOf(app.getSystemService(WifiManager::class.java)).setScanResults(listOf(ap))
    val service = Robolectric.buildService(LocationSDKInternalService::class.java).create()
    val delegate = LocationRuntimeIPCModule.locationRuntimeIPCServer!!
    // The bridge delegate's native peer is the test's server object, whose fields record what was
    // pushed across the bridge.
    val server = delegate.mHybridData.peer() as LocationServer

    assertArrayEquals(salt, await { server.userPepper })
    assertEquals(0, server.userAvailability)
    server.requestWifiScan(false)
    val signal = await { server.wifiSignals.firstOrNull() }
    // The BSSID string's six bytes are packed into one number: 02:00:00:00:00:0a becomes
    // 0x02000000000a.
    assertEquals(0x02000000000aL, signal.bssid)
    assertEquals(-55, signal.rssiDbm)
    assertEquals(0, server.wifiAvailability)

    // Destroy closes the delegate, after which asking for its peer throws, and the user-manager
    // receiver is no longer registered.
    service.destroy()
    assertTrue(delegate.isClosed)
    assertThrows(IllegalStateException::class.java) { delegate.mHybridData.peer() }
    assertTrue(shadowOf(app).registeredReceivers.none { it.broadcastReceiver is UserManagerReceiver })
  }

  @Test
  fun disabledFlagLoadsNoBridge() {
    DeviceConfig.setProperty("vros_location_service", "oculus_disable_location_runtime_ipc", "true", false)
    Robolectric.buildService(LocationSDKInternalService::class.java).create()
    assertNull(LocationRuntimeIPCModule.locationRuntimeIPCServer)
  }

  @Test
  fun pepperFetchedAndReEmittedOnUserSwitch() {
    val salt = ByteArray(32) { it.toByte() }
    backendSalt(salt)
    val manager = newManager()
    assertArrayEquals(salt, pepperOf(manager))
    // Exactly one drive atom is logged for the fetch, and it reports success.
    val drive = TelemetryManager.EVENTS.single { it.atomId() == 121273 }
    assertTrue(VrosLocationSdkRlDrive.parseFrom(drive.payload()).success)

    val nextSalt = ByteArray(32) { (it + 1).toByte() }
    backendSalt(nextSalt)
    // The user-background broadcast makes the manager fetch again; the test waits until the single
    // replayed state carries the new salt.
    app.sendBroadcast(Intent(Intent.ACTION_USER_BACKGROUND))
    await { manager.userState.replayCache.single().takeIf { it.user.pepper.contentEquals(nextSalt) } }
  }

  @Test
  fun pepperCreatedAndUploadedWhenBackendHasNone() {
    // After the reset the backend has no salt, so the manager creates a 32-byte pepper and stores
    // it, which backendSalt then reads back.
    val pepper = pepperOf(newManager())
    assertEquals(32, pepper.size)
    assertArrayEquals(pepper, backendSalt())
  }

  @Test
  fun saltOfWrongLengthIsReplaced() {
    // A 16-byte salt is rejected and replaced by a new 32-byte one, which is also uploaded.
    backendSalt(ByteArray(16) { 7 })
    val pepper = pepperOf(newManager())
    assertEquals(32, pepper.size)
    assertArrayEquals(pepper, backendSalt())
  }

  companion object {
    private const val TOKEN = "token-of-user"
  }
}
