/*
 * Tests SessionDiscovery on Robolectric's shadow Bluetooth stack: a BleConnection for advertising
 * and scanning, BleAdapterProvider for adapter state broadcasts, and MockBleConnection fed by
 * local broadcasts. Each SessionDiscovery comes from discovery(), which sends its found and ended
 * callbacks into two blocking queues, so tests can wait on them with poll timeouts. Advertised
 * uuids are read back from the shadow advertiser's last advertising data. Scan hits are injected
 * by calling the shadow scanner's registered callback with a hand-built scan record. setUp turns
 * the adapter on before each test, and a test that needs it off switches it afterward.
 */
package com.lorletix.colocation.discovery

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanRecord
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.os.ParcelUuid
import com.lorletix.colocation.common.ColocationServiceResultCode
import com.lorletix.colocation.common.SharedSessionDiscoveryEndReason
import com.lorletix.colocation.discovery.connections.impl.ble.BleAdapterProvider
import com.lorletix.colocation.discovery.connections.impl.ble.BleConnection
import com.lorletix.colocation.discovery.connections.impl.ble.BleConstants
import com.lorletix.colocation.discovery.connections.impl.mock.MockBleConnection
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBluetoothLeAdvertiser
import org.robolectric.shadows.ShadowBluetoothLeScanner

@RunWith(RobolectricTestRunner::class)
class SessionDiscoveryBleTest {
  private val context: Context = RuntimeEnvironment.getApplication()
  private val adapter: BluetoothAdapter =
      (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
  /**
   * Service UUID used for advertising, and also the key for the service data in both the
   * advertised data and the built scan records.
   */
  private val uuid = BleConstants.PEER_DISCOVERY_SERVICE_UUID
  /**
   * Each entry is [peer uuid, request id, app] from the discovery-found callback.
   */
  private val discovered = LinkedBlockingQueue<List<Any>>()
  /**
   * Holds two shapes: [request id, app, reason] when a discovery ends and [uuid, reason] when an
   * advertisement ends, so comparing the whole list also shows which callback fired.
   */
  private val ended = LinkedBlockingQueue<List<Any>>()

  @Before
  fun setUp() {
    // adapterOffMeansBluetoothNotAvailable calls this again partway through its test to turn
    // Bluetooth back on.
    shadowOf(adapter).setState(BluetoothAdapter.STATE_ON)
    shadowOf(adapter).setEnabled(true)
  }

  private fun discovery(connection: com.lorletix.colocation.discovery.connections.IConnection) =
      SessionDiscovery(connection).apply {
        // Callbacks in order: found, discovery ended, advertisement ended, then two the tests
        // ignore. The last argument of the first two is dropped.
        registerDiscoveryCallbacks(
            { u, req, app, _ -> discovered.add(listOf(u, req, app)) },
            { req, app, reason, _ -> ended.add(listOf(req, app, reason)) },
            { u, reason -> ended.add(listOf(u, reason)) },
            {},
            {})
      }

  private fun advertisedUuids(): Set<String> {
    // getValue throws if the last advertising data has no service data under uuid. The payload is
    // the uuids joined by commas, so "a,b" gives {"a", "b"}, and order is not checked.
    val data = (shadowOf(adapter.bluetoothLeAdvertiser) as ShadowBluetoothLeAdvertiser).lastAdvertisingData
    return String(data.serviceData.getValue(ParcelUuid(uuid))).split(",").toSet()
  }

  /** A scan record carrying [payload] as 128-bit service data of [uuid]. */
  private fun scanResult(payload: String): ScanResult {
    val bytes = payload.toByteArray()
    // One advertising structure: a length byte, a type byte, the 16-byte UUID (low 64 bits first,
    // little-endian), then the payload. The length counts everything after itself, 1 + 16 + n. For
    // "u1", n = 2, so the length is 19 and the buffer is 20 bytes.
    val record =
        ByteBuffer.allocate(18 + bytes.size).order(ByteOrder.LITTLE_ENDIAN)
            .put((17 + bytes.size).toByte()).put(0x21)
            .putLong(uuid.leastSignificantBits).putLong(uuid.mostSignificantBits).put(bytes)
    // Neither the device, the RSSI nor the timestamp is checked. Only the service data payload
    // matters.
    return ScanResult(adapter.getRemoteDevice("00:11:22:33:44:55"), ScanRecord.parseFromBytes(record.array()), -50, 0L)
  }

  /**
   * Two uuids are advertised together in one payload. Stopping one fires the advertisement-ended
   * callback and leaves the other advertised. ended.poll() does not wait, so the callback must
   * have run by the time stopAdvertising returns.
   */
  @Test
  fun advertisesTheUuidSetAndEndsOnStop() = runBlocking<Unit> {
    val discovery = discovery(BleConnection(context, uuid))
    assertEquals(ColocationServiceResultCode.SUCCESS, discovery.startAdvertising("a"))
    assertEquals(ColocationServiceResultCode.SUCCESS, discovery.startAdvertising("b"))
    assertEquals(setOf("a", "b"), advertisedUuids())
    assertEquals(ColocationServiceResultCode.SUCCESS, discovery.stopAdvertising("a", StopAdvertisementReason.CLIENT_STOP_REQUEST))
    assertEquals(listOf("a", StopAdvertisementReason.CLIENT_STOP_REQUEST), ended.poll())
    assertEquals(setOf("b"), advertisedUuids())
  }

  /**
   * A second start for the same app is refused. The same uuid seen twice is reported once, until
   * forgetDiscoveredUUID lets it be reported again.
   */
  @Test
  fun sharedScanReportsEachNewUuidPerApp() = runBlocking<Unit> {
    val discovery = discovery(BleConnection(context, uuid))
    assertEquals(ColocationServiceResultCode.SUCCESS, discovery.startDiscovery("1", 0, "app"))
    assertEquals(ColocationServiceResultCode.ERROR_PEER_DISCOVERY_ALREADY_ENABLED, discovery.startDiscovery("1", 0, "app"))
    val scanner = shadowOf(adapter.bluetoothLeScanner) as ShadowBluetoothLeScanner
    // The scan registers asynchronously, so the test polls for up to five seconds until a scan
    // callback exists.
    val deadline = System.currentTimeMillis() + 5000
    while (scanner.scanCallbacks.isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(10)
    // single() also fails if more than one scan was registered for the one app.
    val callback = scanner.scanCallbacks.single()
    callback.onScanResult(0, scanResult("u1"))
    callback.onScanResult(0, scanResult("u1"))
    assertEquals(listOf("u1", "1", "app"), discovered.poll(5, TimeUnit.SECONDS))
    discovery.forgetDiscoveredUUID("u1", "app")
    callback.onScanResult(0, scanResult("u1"))
    assertEquals(listOf("u1", "1", "app"), discovered.poll(5, TimeUnit.SECONDS))
    // After the forget, a single repeat is reported only once: nothing more may arrive within 200
    // ms.
    assertNull(discovered.poll(200, TimeUnit.MILLISECONDS))
    assertEquals(ColocationServiceResultCode.SUCCESS, discovery.stopDiscovery("app"))
    // Stopping the only app's discovery ends it with CANCELLED. The callback is already in the
    // queue on return.
    assertEquals(listOf("1", "app", SharedSessionDiscoveryEndReason.CANCELLED), ended.poll())
  }

  @Test
  fun adapterOffMeansBluetoothNotAvailable() = runBlocking<Unit> {
    shadowOf(adapter).setState(BluetoothAdapter.STATE_OFF)
    shadowOf(adapter).setEnabled(false)
    // Scan-always-available is cleared too, so no path to BLE is left open while the adapter is
    // off.
    shadowOf(adapter).setBleScanAlwaysAvailable(false)
    val discovery = discovery(BleConnection(context, uuid))
    assertEquals(ColocationServiceResultCode.ERROR_BLUETOOTH_NOT_AVAILABLE, discovery.startDiscovery("1", 0, "app"))
    assertEquals(ColocationServiceResultCode.ERROR_BLUETOOTH_NOT_AVAILABLE, discovery.startAdvertising("a"))
    // The refused app is not left subscribed, so its retry starts the scan once Bluetooth is on.
    setUp()
    // Succeeds rather than reporting already enabled, which shows the refused start left nothing
    // registered for "app".
    assertEquals(ColocationServiceResultCode.SUCCESS, discovery.startDiscovery("1", 0, "app"))
    discovery.stopDiscovery("app")
  }

  @Test
  fun stateChangesReachTheCallbacks() {
    val states = mutableListOf<String>()
    BleAdapterProvider(context).registerStateChangeCallbacks({ states.add("on") }, { states.add("off") })
    // OFF, TURNING_ON and ON are broadcast, but only OFF and ON are expected to reach a callback.
    // TURNING_ON produces neither.
    for (state in listOf(BluetoothAdapter.STATE_OFF, BluetoothAdapter.STATE_TURNING_ON, BluetoothAdapter.STATE_ON)) {
      context.sendBroadcast(Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, state))
    }
    // Broadcast receivers run on the main looper, so it is drained before the states are checked.
    shadowOf(Looper.getMainLooper()).idle()
    assertEquals(listOf("off", "on"), states)
  }

  @Test
  fun mockConnectionFeedsBroadcastPayloadsIntoTheScan() = runBlocking<Unit> {
    val discovery = discovery(MockBleConnection(context))
    assertEquals(ColocationServiceResultCode.SUCCESS, discovery.startDiscovery("7", 0, "app"))
    var found: List<Any>? = null
    // The broadcast is dropped until the scan's collector has subscribed, so it is repeated.
    for (attempt in 1..50) {
      context.sendBroadcast(
          Intent(MockBleConnection.DISCOVERED_INTENT).putExtra(MockBleConnection.PAYLOAD_KEY, "p1"))
      shadowOf(Looper.getMainLooper()).idle()
      found = discovered.poll(100, TimeUnit.MILLISECONDS)
      if (found != null) break
    }
    // The broadcast payload is reported as the peer uuid, with the scan's request id and app.
    assertEquals(listOf("p1", "7", "app"), found)
    discovery.stopDiscovery("app")
  }
}
