/*
 * Robolectric tests of the transit mode service's in-flight detection. Before each test, setUp
 * brings up a Wi-Fi network, clears telemetry events and has the backend serve config version 3.
 * It then binds the Wi-Fi scanner proxy and creates the service, keeping its checker. Two tests
 * register a Binder callback through a raw parcel transaction and poll the main looper for the
 * callback and the telemetry atom. The others drive the checker directly to check config caching
 * and the SSID matching rules.
 */
package com.facebook.location.platform.transitdetection

import android.content.ComponentName
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.os.Binder
import android.os.Parcel
import app.holders.GraphQlException
import app.holders.WifiBasedInFlightChecker
import com.facebook.location.platform.transitdetection.model.InFlightPredictionErrorCategory
import com.facebook.location.platform.transitdetection.model.WifiBasedInFlightPredictionAlgoParameters
import com.facebook.location.platform.transitdetection.model.WifiBasedInFlightPredictionConfig
import com.facebook.location.platform.transitdetection.model.WifiInFlightAlgoVersion
import com.facebook.location.platform.transitdetection.transitmodeservice.TransitModeService
import com.facebook.wearable.system.location.proxy.wifi.WifiScannerProxyService
import com.facebook.wearable.system.location.service.vros.common.WifiSignal
import com.lorletix.graphql.backend.InflightHeuristicsOperations
import com.lorletix.os.statsdstructuredlogger.events.OculusAirplaneModeEventProto.OculusAirplaneModeEvent
import com.lorletix.os.statsdstructuredlogger.events.oculusairplanemodeevent.OculusAirplaneModeEventLogger
import horizonos.os.telemetry.TelemetryManager
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper.shadowMainLooper
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class TransitModeServiceTest {
  private val app = RuntimeEnvironment.getApplication()
  private lateinit var service: TransitModeService
  private lateinit var checker: WifiBasedInFlightChecker

  /** The callback transactions received: the int, the confidence and the SSIDs. */
  private val received = CopyOnWriteArrayList<Triple<Int, Float, List<String>>>()
  /**
   * Checks the interface descriptor, then reads an int, a float and a string list. The fields are
   * read in the order the service writes them. A thread-safe list lets the polling test see
   * entries added from another thread.
   */
  private val callback =
      object : Binder() {
        override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
          data.enforceInterface(
              "com.facebook.location.platform.transitdetection.api.IInFlightDetectionCallback")
          received.add(Triple(data.readInt(), data.readFloat(), data.createStringArrayList()!!))
          return true
        }
      }

  /**
   * Matches configJson(3) field for field. SSIDs must equal inflight-wifi at least once, or
   * contain airline or sky at least twice, with a seven-day TTL.
   */
  private val config =
      WifiBasedInFlightPredictionConfig(
          3, "2026-12-01", 7, listOf("inflight-wifi"), listOf("airline", "sky"),
          WifiBasedInFlightPredictionAlgoParameters(WifiInFlightAlgoVersion.SSID_MATCH_COUNT, 1, 2))

  /**
   * Only the version varies, so a test can serve a newer config and see whether the checker picks
   * it up.
   */
  private fun configJson(version: Long) =
      JSONObject(
          """{"version": $version, "ds": "2026-12-01", "ttlDays": 7, "lowerSsids": ["inflight-wifi"],
          "lowerSsidPartials": ["airline", "sky"], "algoParameters": {"algoVersion": "SSID_MATCH_COUNT",
          "minNumberOfLowercaseSsidsExactMatched": 1, "minNumberOfLowercaseSsidsLikeMatched": 2}}""")

  /** Brings up a Wi-Fi network, the scanner proxy host, the backend's config and the service. */
  @Before
  fun setUp() {
    val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
    val wifi = ShadowNetworkCapabilities.newInstance()
    shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
    shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, wifi)
    TelemetryManager.EVENTS.clear()
    InflightHeuristicsOperations.config = configJson(3)
    val proxy = Robolectric.buildService(WifiScannerProxyService::class.java).create().get()
    // Binding to the proxy's component name returns the proxy's own binder, so the service reaches
    // the scanner in-process.
    shadowOf(app)
        .setComponentNameAndServiceForBindService(
            ComponentName(
                "com.facebook.wearable.system.location.proxy",
                "com.facebook.wearable.system.location.proxy.wifi.WifiScannerProxyService"),
            proxy.onBind(null))
    service = Robolectric.buildService(TransitModeService::class.java).create().get()
    checker = service.inFlightChecker.value
  }

  /**
   * The timestamp defaults to now, which makes a cached scan fresh; the other fields are fixed.
   */
  private fun signal(ssid: String, timestampMs: Long = System.currentTimeMillis()) =
      WifiSignal("02:00:00:00:00:01", -60, 2437, timestampMs, false, ssid)

  /** Registers [callback] as a client does, through the service's binder. */
  private fun register() {
    val data = Parcel.obtain()
    val reply = Parcel.obtain()
    // The token must match the descriptor the service's binder enforces, or the transaction fails.
    data.writeInterfaceToken("com.facebook.location.platform.transitdetection.api.ITransitModeService")
    data.writeStrongBinder(callback)
    service.onBind(Intent())!!.transact(1, data, reply, 0)
    // Rethrows here any exception the service wrote into the reply.
    reply.readException()
  }

  /**
   * Tries up to 2000 times, idling the main looper and then sleeping 10 ms. It returns the first
   * non-null value, about 20 s at most plus idle time.
   */
  private fun <T> await(value: () -> T?): T {
    repeat(2000) {
      shadowMainLooper().idle()
      value()?.let { return it }
      Thread.sleep(10)
    }
    fail("timed out")
    // fail always throws; this line only lets the function type-check as returning T.
    throw AssertionError()
  }

  /**
   * single() also fails the test if more than one callback has arrived.
   */
  private fun awaitCallback() = await { received.takeIf { it.isNotEmpty() }?.single() }

  @Test
  fun registeredCallbackGetsThePredictionOfAFreshCachedScan() {
    // InFlight-WiFi equals inflight-wifi ignoring case, which reaches the exact threshold of one.
    // home matches nothing, so only the matched SSID is reported.
    checker.wifiScanner.scanResults = listOf(signal("InFlight-WiFi"), signal("home"))
    register()

    assertEquals(Triple(1, 1.0f, listOf("InFlight-WiFi")), awaitCallback())
    // The atom is logged after the callbacks, on the checker's thread.
    val event = await { TelemetryManager.EVENTS.firstOrNull { it.atomId() == OculusAirplaneModeEventLogger.ATOM_ID } }
    val atom = OculusAirplaneModeEvent.parseFrom(event.payload())
    assertTrue(atom.isInFlight)
    assertEquals("NONE", atom.errorCategory)
  }

  @Test
  fun staleCachedScanStartsAScanWhoseResultsAreChecked() {
    // A minute old, past the 30 s that cached results are reused for.
    checker.wifiScanner.scanResults = listOf(signal("InFlight-WiFi", System.currentTimeMillis() - 60_000))
    val results =
        listOf("Airline Lounge", "SkyNet").mapIndexed { i, ssid ->
          ScanResult().apply {
            SSID = ssid
            BSSID = "02:00:00:00:00:1$i"
            level = -60
            frequency = 2437
          }
        }
    // These are what the fresh scan returns. Airline Lounge contains airline and SkyNet contains
    // sky: two partial matches, reaching the threshold of two.
    shadowOf(app.getSystemService(WifiManager::class.java)).setScanResults(results)
    register()
    // The stale cache makes registration request a scan before any callback arrives.
    assertTrue(checker.scanRequested.get())

    assertEquals(Triple(1, 1.0f, listOf("Airline Lounge", "SkyNet")), awaitCallback())
    // Once the results are checked, the scan is no longer marked in progress.
    assertFalse(checker.scanInProgress.get())
  }

  @Test
  fun configIsFetchedAndKeptForItsTtl() {
    // Parsed and built configs are compared by their string forms.
    assertEquals(config.toString(), runBlocking { checker.dataSource.fetchPredictionConfig() }.getOrThrow().toString())

    assertEquals(3L, runBlocking { checker.currentConfig() }!!.version)
    InflightHeuristicsOperations.config = configJson(4)
    // Within the TTL the cached version 3 is kept, although the backend now serves 4.
    assertEquals(3L, runBlocking { checker.currentConfig() }!!.version)
    // Moving the fetch time back by the seven-day TTL forces the next call to fetch again, which
    // gives version 4.
    checker.configFetchedAtMs -= TimeUnit.DAYS.toMillis(7)
    assertEquals(4L, runBlocking { checker.currentConfig() }!!.version)

    // Past its TTL with no config served: no prediction can be made.
    InflightHeuristicsOperations.reset()
    val failure = runBlocking { checker.dataSource.fetchPredictionConfig() }.exceptionOrNull()
    assertTrue(failure is GraphQlException)
    assertEquals("No in-flight heuristics config", failure!!.message)
    // Pushed past the TTL again, no config can be refreshed, so the prediction reports
    // CONFIG_UNAVAILABLE.
    checker.configFetchedAtMs -= TimeUnit.DAYS.toMillis(7)
    val prediction = checker.predict(listOf(signal("InFlight-WiFi")), runBlocking { checker.currentConfig() })
    assertFalse(prediction.isInFlight)
    assertEquals(InFlightPredictionErrorCategory.CONFIG_UNAVAILABLE, prediction.errorCategory)
  }

  @Test
  fun matchingRules() {
    fun predict(vararg ssids: String, config: WifiBasedInFlightPredictionConfig = this.config) =
        checker.predict(ssids.map { signal(it) }, config)

    // Exact matches ignore case; one reaches its threshold.
    assertTrue(predict("INFLIGHT-WIFI").isInFlight)
    // Partial matches: one is below the threshold of two, two reach it.
    assertFalse(predict("Airline Free").isInFlight)
    // Airline Free contains airline and skylounge contains sky: two partial matches meet the
    // threshold. home is left out of the basis.
    val partial = predict("Airline Free", "skylounge", "home")
    assertTrue(partial.isInFlight)
    assertEquals(listOf("Airline Free", "skylounge"), partial.basis.lowerLikeMatchedSsids!!.map { it.ssid })
    // A null threshold leaves its kind of match out.
    val noLike = config.copy(algoParameters = config.algoParameters.copy(minNumberOfLowercaseSsidsLikeMatched = null))
    assertFalse(predict("Airline Free", "skylounge", config = noLike).isInFlight)
    // No match: not in flight, with no confidence in flight.
    val none = predict("home", "inflight-wifi-2")
    assertFalse(none.isInFlight)
    assertEquals(0.0f, none.confidence)
    // Every signal in the scan is counted, matched or not.
    assertEquals(2, none.basis.nApsInScan)
  }
}
