/*
 * Runs ColocationService as Robolectric creates it and drives it through runtime-IPC clients.
 * Bluetooth comes from Robolectric shadows, and the backend state is read and written through the
 * ColocationOperations peers, sessions and discovered collections. connect() starts a client
 * against a named server and routes each chosen response type into one shared events list. await()
 * waits on that list while draining the main looper, then removes the first match, so each
 * response is used once and responses of different types may arrive in any order. start() writes
 * the device-config flag before creating the service and keeps its mainScope so tearDown can
 * cancel it. The last test builds the server and manager by hand to count retries.
 */
package com.lorletix.colocation.service

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import android.os.ParcelUuid
import android.provider.DeviceConfig
import app.holders.PackageTrustQuery
import com.lorletix.colocation.common.ColocationServiceResultCode
import com.lorletix.colocation.common.ColocationServiceResultCode.SUCCESS
import com.lorletix.colocation.common.DiscoverabilityMode
import com.lorletix.colocation.config.impl.ColocationServiceConfig
import com.lorletix.colocation.data.datasource.CachedPeerQuerier
import com.lorletix.colocation.data.datasource.CloudPeerRegistry
import com.lorletix.colocation.data.datasource.PeerDiscoveryGQLDataSource
import com.lorletix.colocation.discovery.SessionDiscovery
import com.lorletix.colocation.discovery.connections.impl.ble.BleConnection
import com.lorletix.colocation.discovery.connections.impl.ble.BleConstants
import com.lorletix.colocation.packageintegrity.PackageIntegrityProvider
import com.lorletix.colocation.peerdiscoverymanager.PeerDiscoveryManager
import com.lorletix.colocation.peerdiscoverymanager.SystemColocationGQLClient
import com.lorletix.colocation.preferences.PeerDiscoveryPreferencesManager
import com.lorletix.colocation.runtimeipc.PeerDiscoveryClients.PeerDiscoveryIPCClient
import com.lorletix.colocation.runtimeipc.PeerDiscoveryTypes.*
import com.lorletix.colocation.runtimeipc.SharedSessionClients.SharedSessionIPCClient
import com.lorletix.colocation.runtimeipc.SharedSessionTypes
import com.lorletix.colocation.server.PeerDiscoveryServer
import com.lorletix.colocation.telemetry.TelemetryLogger
import com.lorletix.graphql.backend.ColocationOperations
import com.lorletix.graphql.backend.GraphQLBackend
import com.lorletix.os.PreferencesManager
import com.lorletix.packagetrust.PackageTrustProvider
import com.lorletix.runtimeipc.IEventClient
import com.lorletix.runtimeipc.IEventHandler
import com.lorletix.runtimeipc.Ok
import com.lorletix.runtimeipc.RuntimeIPCClientBase
import com.lorletix.runtimeipc.ShadowRuntimeIPCApiJni
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBluetoothLeAdvertiser
import org.robolectric.shadows.ShadowBluetoothLeScanner
import org.robolectric.shadows.ShadowLog

/** ColocationService as onCreate builds it, driven by runtime-IPC clients. */
@RunWith(RobolectricTestRunner::class)
class ColocationServiceTest {
  private val app = RuntimeEnvironment.getApplication()
  private val adapter =
      (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
  /**
   * Every response from every connected client, in arrival order. await() removes what it takes,
   * and theOtherSessionCallsAreNotImplemented counts what is left.
   */
  private val events = mutableListOf<Any>()
  /**
   * Each scope that can post work: service scopes from start() and the hand-built one in the retry
   * test.
   */
  private val scopes = mutableListOf<CoroutineScope>()

  @Before
  fun setUp() {
    GraphQLBackend.reset()
    // Bluetooth is on by default. Tests that need it off call bluetooth(false) themselves.
    bluetooth(true)
  }

  /** Cancels the services' scopes, so the manager's timers post nothing into later tests. */
  @After
  fun tearDown() {
    scopes.forEach { it.cancel() }
    ShadowRuntimeIPCApiJni.reset()
  }

  private fun bluetooth(on: Boolean) {
    // All three shadow flags are set together, so the adapter reads as fully on or fully off,
    // including scan-always-available.
    shadowOf(adapter).setState(if (on) BluetoothAdapter.STATE_ON else BluetoothAdapter.STATE_OFF)
    shadowOf(adapter).setEnabled(on)
    shadowOf(adapter).setBleScanAlwaysAvailable(on)
  }

  private fun start(managerEnabled: Boolean = false) {
    // Written before the service is created. It is left false except in the manager tests, so in
    // the other tests the advertised set holds only the client's own peer uuids, as they assert.
    DeviceConfig.setProperty(
        "vros_location_service", "oculus_nearby_people_discovery", managerEnabled.toString(), false)
    val service = Robolectric.buildService(ColocationService::class.java).create().get()
    // mainScope is private, so it is read by reflection and kept for tearDown to cancel.
    scopes += ColocationService::class.java.getDeclaredField("mainScope").also { it.isAccessible = true }.get(service) as CoroutineScope
  }

  private fun preference(mode: DiscoverabilityMode) =
      app.getSharedPreferences(PreferencesManager.FILE, Context.MODE_PRIVATE).edit()
          .putInt("peer_discovery_visibility_policy", mode.value).commit()

  @Suppress("UNCHECKED_CAST")
  private fun <C : RuntimeIPCClientBase> connect(client: C, server: String, pkg: String, vararg e: IEventClient<*>): C {
    // assertTrue below fails the test if the client cannot reach the named server.
    client.subscribeToClientEvents()
    assertTrue(client.initClient(app, pkg, "main", "", server))
    for (event in e) {
      (event as IEventClient<Any>).setHandler(object : IEventHandler<Any> {
        override fun handle(event: Any, clientId: Int) { events.add(event) }
      })
    }
    return client
  }

  private fun peerClient(pkg: String = APP) =
      PeerDiscoveryIPCClient().let {
        connect(it, "PeerDiscoveryServer", pkg, it.enablePeerDiscoverabilityResponse(),
            it.disablePeerDiscoverabilityResponse(), it.peerAdvertisementEndedResponse(),
            it.peerDiscoveryStartedResponse(), it.peerDiscoveryEventResponse(),
            it.peerDiscoveryEndedResponse(), it.stopPeerDiscoveryCompleteResponse())
      }

  private fun until(condition: () -> Boolean) {
    // Polls for up to ten seconds, draining the main looper on each turn so posted work runs. The
    // final assert turns a timeout into a failure.
    val deadline = System.currentTimeMillis() + 10_000
    while (!condition() && System.currentTimeMillis() < deadline) {
      shadowOf(Looper.getMainLooper()).idle()
      Thread.sleep(5)
    }
    assertTrue(condition())
  }

  /** Waits for the next event of type [T] and takes it. */
  private inline fun <reified T> await(): T {
    // Takes the earliest event of type T. Events of other types stay in the list for later awaits.
    until { events.any { it is T } }
    return events.first { it is T }.also { events.remove(it) } as T
  }

  private fun PeerDiscoveryIPCClient.enable(id: Int, metadata: List<Byte> = listOf(1, 2, 3)): EnablePeerDiscoverabilityResponse {
    // The send must return Ok, and the response must echo the request id. The default metadata is
    // the bytes 1, 2, 3.
    assertTrue(enablePeerDiscoverability(EnablePeerDiscoverabilityRequest().also { it.requestId = id; it.appMetadata = metadata }) is Ok<*>)
    return await<EnablePeerDiscoverabilityResponse>().also { assertEquals(id, it.requestId) }
  }

  private fun PeerDiscoveryIPCClient.discover(id: Int): Int {
    // Returns only the result code of the started response. Its request id is not checked here.
    startPeerDiscovery(StartPeerDiscoveryRequest().also { it.requestId = id })
    return await<PeerDiscoveryStartedResponse>().result
  }

  private fun advertised(): Set<String> {
    val advertiser = shadowOf(adapter.bluetoothLeAdvertiser) as ShadowBluetoothLeAdvertiser
    // No advertising set requested yet means nothing is advertised.
    if (advertiser.advertisingSetRequestCount == 0) return emptySet()
    val data = advertiser.lastAdvertisingData
    val bytes = data?.serviceData?.get(ParcelUuid(BleConstants.PEER_DISCOVERY_SERVICE_UUID)) ?: return emptySet()
    // An empty payload splits into [""], so empty entries are filtered out, which turns "" into an
    // empty set.
    return String(bytes).split(",").filter { it.isNotEmpty() }.toSet()
  }

  private fun remotePeer(uuid: String, clientApp: String = APP) {
    // Registers a peer as if another device had created it. discoveryReportsEachPeerTheScanFinds
    // expects the metadata string "BAU=" to come back as the bytes 4, 5.
    ColocationOperations.peers[uuid] =
        ColocationOperations.PeerRecord(uuid, clientApp, "BAU=", "EVERYONE", "someone")
  }

  /** The BLE scan sees [uuid] advertised as the peer-discovery service's data. */
  private fun scan(uuid: String) {
    // Waits for a scan to be registered. The record below uses the same layout: a length byte of
    // 17 + n, a type byte, the service UUID low half then high half little-endian, then the uuid
    // bytes.
    val scanner = shadowOf(adapter.bluetoothLeScanner) as ShadowBluetoothLeScanner
    until { scanner.scanCallbacks.isNotEmpty() }
    val service = BleConstants.PEER_DISCOVERY_SERVICE_UUID
    val bytes = uuid.toByteArray()
    val record =
        ByteBuffer.allocate(18 + bytes.size).order(ByteOrder.LITTLE_ENDIAN)
            .put((17 + bytes.size).toByte()).put(0x21)
            .putLong(service.leastSignificantBits).putLong(service.mostSignificantBits).put(bytes)
    val result = ScanResult(adapter.getRemoteDevice("00:11:22:33:44:55"), ScanRecord.parseFromBytes(record.array()), -50, 0L)
    // Delivered to every registered scan callback, since the manager's scan and a client's scan
    // may both be active.
    scanner.scanCallbacks.forEach { it.onScanResult(0, result) }
  }

  /**
   * The new cloud peer records the client app and the metadata string "AQID" for bytes 1, 2, 3.
   * Its uuid is the only one advertised.
   */
  @Test
  fun enableAdvertisesANewCloudPeer() {
    start()
    val response = peerClient().enable(1)
    assertEquals(SUCCESS.value, response.result)
    val peer = ColocationOperations.peers.getValue(response.peerUuid)
    assertEquals(APP, peer.clientApp)
    assertEquals("AQID", peer.metadata)
    assertEquals(setOf(response.peerUuid), advertised())
  }

  /**
   * Disabling gives two answers: the disable response, and an advertisement-ended response
   * carrying the original enable request id 1, not 2. The peer is deleted asynchronously, hence
   * until.
   */
  @Test
  fun disableStopsAdvertisingAndDeletesThePeer() {
    start()
    val client = peerClient()
    val uuid = client.enable(1).peerUuid
    client.disablePeerDiscoverability(DisablePeerDiscoverabilityRequest().also { it.requestId = 2 })
    assertEquals(SUCCESS.value, await<DisablePeerDiscoverabilityResponse>().result)
    val ended = await<PeerAdvertisementEndedResponse>()
    assertEquals(listOf(1, SUCCESS.value), listOf(ended.requestId, ended.result))
    until { uuid !in ColocationOperations.peers }
    assertEquals(emptySet<String>(), advertised())
  }

  /**
   * The event carries the id of the discover request (3) and the metadata from the remote peer's
   * record.
   */
  @Test
  fun discoveryReportsEachPeerTheScanFinds() {
    start()
    remotePeer("remote")
    val client = peerClient()
    assertEquals(SUCCESS.value, client.discover(3))
    scan("remote")
    val found = await<PeerDiscoveryEventResponse>()
    assertEquals(listOf(3, "remote", listOf<Byte>(4, 5)), listOf(found.requestId, found.peerUuid, found.appMetadata))
  }

  /**
   * The stop request gets its own completion, while the discovery it ends reports request 3 as
   * cancelled.
   */
  @Test
  fun stopDiscoveryEndsItAsCancelled() {
    start()
    val client = peerClient()
    client.discover(3)
    client.stopPeerDiscovery(StopPeerDiscoveryRequest().also { it.requestId = 4 })
    assertEquals(SUCCESS.value, await<StopPeerDiscoveryCompleteResponse>().result)
    val ended = await<PeerDiscoveryEndedResponse>()
    assertEquals(listOf(3, ColocationServiceResultCode.ERROR_DISCOVERY_CANCELLED.value), listOf(ended.requestId, ended.result))
  }

  /**
   * Once the client shuts down, its peer is deleted, its scan is unregistered and nothing is
   * advertised.
   */
  @Test
  fun aClientThatDisconnectsHasItsWorkStopped() {
    start()
    val client = peerClient()
    val uuid = client.enable(1).peerUuid
    client.discover(2)
    client.shutdown()
    val scanner = shadowOf(adapter.bluetoothLeScanner) as ShadowBluetoothLeScanner
    until { uuid !in ColocationOperations.peers && scanner.scanCallbacks.isEmpty() }
    assertEquals(emptySet<String>(), advertised())
  }

  /**
   * The shadow state is switched before the state broadcast. Both ended responses carry the
   * original request ids.
   */
  @Test
  fun bluetoothOffEndsAdvertisingAndDiscovery() {
    start()
    val client = peerClient()
    client.enable(1)
    client.discover(2)
    bluetooth(false)
    app.sendBroadcast(Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF))
    val ended = await<PeerAdvertisementEndedResponse>()
    assertEquals(listOf(1, ColocationServiceResultCode.ERROR_BLUETOOTH_NOT_AVAILABLE.value), listOf(ended.requestId, ended.result))
    assertEquals(2, await<PeerDiscoveryEndedResponse>().requestId)
  }

  @Test
  fun discoverabilityPreferenceChangesReachThePeers() {
    preference(DiscoverabilityMode.EVERYONE)
    start(managerEnabled = true)
    val client = peerClient()
    val uuid = client.enable(1).peerUuid
    preference(DiscoverabilityMode.FOLLOWERS_ONLY)
    until { ColocationOperations.peers[uuid]?.mode == "FOLLOWERS_ONLY" }
    preference(DiscoverabilityMode.OFF)
    val ended = await<PeerAdvertisementEndedResponse>()
    assertEquals(ColocationServiceResultCode.ERROR_USER_DISABLED_DISCOVERABILITY.value, ended.result)
    until { uuid !in ColocationOperations.peers }
    assertEquals(ColocationServiceResultCode.ERROR_USER_DISABLED_DISCOVERABILITY.value, client.enable(2).result)
  }

  /**
   * With the manager on, it creates and advertises a peer of its own under SYSTEM. A scan hit on a
   * SYSTEM peer is recorded as the pair ("viewer", "remote").
   */
  @Test
  fun managerAdvertisesTheSystemAndMarksDiscoveredPeers() {
    preference(DiscoverabilityMode.EVERYONE)
    start(managerEnabled = true)
    until { ColocationOperations.peers.values.any { it.clientApp == SYSTEM } }
    val system = ColocationOperations.peers.values.first { it.clientApp == SYSTEM }.uuid
    until { system in advertised() }
    remotePeer("remote", SYSTEM)
    scan("remote")
    until { ("viewer" to "remote") in ColocationOperations.discovered }
  }

  /**
   * The response's uuid keys the created session in the backend, and the creator participant id is
   * that session's viewer_participant_v2 id.
   */
  @Test
  fun createSharedSessionAnswersWithTheBackendsSession() {
    start()
    val client = SharedSessionIPCClient().let { connect(it, "SharedSessionServer", APP, it.createSharedSessionResponse()) }
    client.createSharedSession(SharedSessionTypes.CreateSharedSessionRequest().also {
      it.requestId = "r1"
      it.displayName = "Room"
      it.joinPolicy = 1
      it.appInfo = "{}"
      it.discoverabilityMode = 1
      it.hostApplicationInfo = "host"
    })
    val response = await<SharedSessionTypes.CreateSharedSessionResponse>()
    assertEquals(listOf("r1", SUCCESS.value), listOf(response.requestId, response.result))
    val session = ColocationOperations.sessions.getValue(response.uuid)
    assertEquals(session.getJSONObject("viewer_participant_v2").getString("id"), response.creatorParticipantId)
  }

  /**
   * Eight requests are sent, and all eight responses must carry ERROR_NOT_IMPLEMENTED.
   */
  @Test
  fun theOtherSessionCallsAreNotImplemented() {
    start()
    val client = SharedSessionIPCClient().let {
      connect(it, "SharedSessionServer", APP, it.createSharedSessionResponse(), it.joinSharedSessionResponse(),
          it.leaveSharedSessionResponse(), it.querySharedSessionParticipantsResponse(),
          it.setSharedSessionAppInfoResponse(), it.setSharedSessionDiscoverabilityModeResponse(),
          it.sharedSessionDiscoveryStartedResponse(), it.sharedSessionDiscoveryErrorResponse(),
          it.updateSharedSessionParticipantResponse())
    }
    // Each request maps its own id to the client; stop answers under the client id.
    val id = client.getClientId().toString()
    client.joinSharedSession(SharedSessionTypes.JoinSharedSessionRequest().also { it.requestId = id })
    client.leaveSharedSession(SharedSessionTypes.LeaveSharedSessionRequest().also { it.requestId = id })
    client.querySharedSessionParticipants(SharedSessionTypes.QuerySharedSessionParticipantsRequest().also { it.requestId = id })
    client.setSharedSessionAppInfo(SharedSessionTypes.SetSharedSessionAppInfoRequest().also { it.requestId = id })
    client.setSharedSessionDiscoverabilityMode(SharedSessionTypes.SetSharedSessionDiscoverabilityModeRequest().also { it.requestId = id })
    client.startSharedSessionDiscovery(SharedSessionTypes.StartDiscoveryRequest().also { it.requestId = id })
    client.stopSharedSessionDiscovery(SharedSessionTypes.StopDiscoveryRequest().also { it.requestId = id })
    client.updateSharedSessionParticipant(SharedSessionTypes.UpdateSharedSessionParticipantRequest().also { it.requestId = id })
    // events is empty beforehand, since no earlier await left anything, so size 8 means one answer
    // per request.
    until { events.size == 8 }
    for (event in events) {
      // The response types share no common type here, so result is read by reflection.
      assertEquals(ColocationServiceResultCode.ERROR_NOT_IMPLEMENTED.value, event.javaClass.getField("result").getInt(event))
    }
  }

  /**
   * The untrusted package and its trust row are set up before start. A repeat enable or discover
   * from a trusted client is refused as already enabled, and with Bluetooth off a fresh package
   * gets ERROR_BLUETOOTH_NOT_AVAILABLE.
   */
  @Test
  fun refusalsCarryTheirErrorCodes() {
    Robolectric.setupContentProvider(PackageTrustProvider::class.java, PackageTrustQuery.AUTHORITY)
    shadowOf(app.packageManager).installPackage(PackageInfo().apply {
      packageName = "untrusted.app"
      applicationInfo = ApplicationInfo().apply { packageName = "untrusted.app" }
    })
    app.contentResolver.insert(PackageTrustQuery.CONTENT_URI, ContentValues().apply {
      put("package_name", "untrusted.app")
      put("is_trusted", 0)
      put("is_developer_org_member", 0)
      put("is_developer_for_meta", 0)
    })
    start()
    val untrusted = peerClient("untrusted.app")
    assertEquals(ColocationServiceResultCode.ERROR_PACKAGE_UNTRUSTED.value, untrusted.enable(1).result)
    assertEquals(ColocationServiceResultCode.ERROR_PACKAGE_UNTRUSTED.value, untrusted.discover(2))

    val client = peerClient()
    val uuid = client.enable(3).peerUuid
    val again = client.enable(4)
    // The repeated enable also returns the uuid from the first enable.
    assertEquals(listOf(ColocationServiceResultCode.ERROR_PEER_ADVERTISEMENT_ALREADY_ENABLED.value, uuid), listOf(again.result, again.peerUuid))
    client.discover(5)
    assertEquals(ColocationServiceResultCode.ERROR_PEER_DISCOVERY_ALREADY_ENABLED.value, client.discover(6))

    bluetooth(false)
    // Uses a package with no advertisement yet, so the Bluetooth check is what answers.
    assertEquals(ColocationServiceResultCode.ERROR_BLUETOOTH_NOT_AVAILABLE.value, peerClient("other.app").enable(7).result)
  }

  /**
   * Bluetooth stays off, so every advertising attempt fails. The manager gets its own scope, added
   * to scopes for tearDown.
   */
  @Test
  fun managerRetriesAdvertisingTenTimesAtMost() {
    bluetooth(false)
    preference(DiscoverabilityMode.EVERYONE)
    DeviceConfig.setProperty("vros_location_service", "oculus_nearby_people_discovery", "true", false)
    val preferences = PeerDiscoveryPreferencesManager()
    val source = PeerDiscoveryGQLDataSource()
    val scope = MainScope().also { scopes += it }
    val server =
        PeerDiscoveryServer(scope, CloudPeerRegistry(source), CachedPeerQuerier(source),
            SessionDiscovery(BleConnection(app, BleConstants.PEER_DISCOVERY_SERVICE_UUID)), TelemetryLogger(app),
            PackageIntegrityProvider(app), ColocationServiceConfig(), preferences)
    val manager = PeerDiscoveryManager(scope, server, preferences, SystemColocationGQLClient())
    // Each attempt creates the cloud peer, fails to advertise with Bluetooth off and is logged.
    fun attempts() = ShadowLog.getLogsForTag("PeerDiscoveryManager").count { it.msg.startsWith("startPeerAdvertisement response") }
    // The first attempt happens without any retry call.
    until { attempts() == 1 }
    repeat(11) {
      val before = attempts()
      manager.retryAdvertisementOnInit()
      // Calls made once the count has reached the cap wait for nothing. With the total expected to
      // stop at 10, the first nine calls each add an attempt and the last two must add none.
      if (before < PeerDiscoveryManager.maxAdvertisementOnInitRetryCount) until { attempts() > before }
    }
    // Gives any late attempt time to post and run before counting.
    Thread.sleep(100)
    shadowOf(Looper.getMainLooper()).idle()
    assertEquals(10, attempts())
    // Each attempt creates a new SYSTEM cloud peer, so the peer count matches the attempt count.
    assertEquals(10, ColocationOperations.peers.values.count { it.clientApp == SYSTEM })
  }

  companion object {
    /**
     * Default package for peerClient and the client app given to remotePeer.
     */
    const val APP = "com.example.app"
    /**
     * The client app name expected on the manager's own peers.
     */
    const val SYSTEM = "SystemColocation"
  }
}
