/*
 * Robolectric tests of the Wi-Fi positioning path, from a location request through a fake scan and
 * a fake WPS backend to the delivered location and its telemetry record. setUp registers two
 * access points with the backend, makes a Wi-Fi scanner proxy the bind target for its component,
 * fakes a scan and binds the location service to reach its implementation. Each test then calls
 * request(n), which advances the clock, starts a request and polls the main looper until the n-th
 * request atom is logged. The tests check the delivered location and the logged fields, teardown
 * of the scope and scanner, last-location reuse by boot and TTL, request types, scan failure, and
 * a callback driven directly through a Kotlin continuation.
 */
package com.facebook.wearable.system.location.service.vros;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.location.Location;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.DeviceConfig;
import android.provider.Settings;
import app.holders.GraphQLNode;
import app.holders.GraphQLResponse;
import app.holders.IncrementalWifiScanner;
import app.holders.LocationResult;
import app.holders.ModeEvent;
import app.holders.ScanMetricsTracker;
import app.holders.WpsLocationCallback;
import app.holders.WpsLocationRequest;
import com.facebook.wearable.sdk.location.platform.api.locationproxy.ILocationSDKInternalListener;
import com.facebook.wearable.system.location.proxy.wifi.WifiScannerProxyService;
import com.lorletix.graphql.backend.WpsOperations;
import com.lorletix.os.statsdstructuredlogger.events.VrosLocationSdkWifiProto.VrosLocationSdkWifi;
import com.lorletix.os.statsdstructuredlogger.events.VrosLocationSdkWpsRequestProto.VrosLocationSdkWpsRequest;
import horizonos.os.telemetry.TelemetryManager;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class WifiPositioningTest {
  /**
   * The two BSSIDs the fake backend knows; setUp gives them coordinates, and the default scan sees
   * both.
   */
  private static final String AP1 = "02:00:00:00:00:01";
  private static final String AP2 = "02:00:00:00:00:02";

  private final Application app = RuntimeEnvironment.getApplication();
  private final WifiManager wifiManager = app.getSystemService(WifiManager.class);
  /**
   * Filled by the listener on each onLocationChanged, so its size counts delivered locations and
   * its order follows the requests.
   */
  private final List<Location> received = new ArrayList<>();
  private final ILocationSDKInternalListener listener =
      new ILocationSDKInternalListener.Stub() {
        @Override
        public void onLocationChanged(Location location) {
          received.add(location);
        }
      };
  /**
   * The controller is kept so tests can call onUnbind and destroy on the same service whose binder
   * became impl.
   */
  private ServiceController<LocationSDKInternalService> service;
  private LocationSDKInternalServiceImpl impl;

  /** Brings up the scanner proxy host and the location service, with two known access points. */
  @Before
  public void setUp() {
    // Events pile up in a shared list, so clearing it makes awaitAtom's n count only this test's
    // events.
    TelemetryManager.EVENTS.clear();
    // The native location bridge has its own scanner; LocationRuntimeIPCTest covers it.
    DeviceConfig.setProperty("vros_location_service", "oculus_disable_location_runtime_ipc", "true", false);
    WpsOperations.INSTANCE.reset();
    // The first two arguments are the coordinates the tests expect back: 48.0/11.0 here and
    // 48.002/11.002 for AP2.
    WpsOperations.INSTANCE.getAccessPoints().put(AP1, new WpsOperations.AccessPoint(48.0, 11.0, 500.0));
    WpsOperations.INSTANCE.getAccessPoints().put(AP2, new WpsOperations.AccessPoint(48.002, 11.002, 520.0));
    WifiScannerProxyService proxy = Robolectric.buildService(WifiScannerProxyService.class).create().get();
    // Set before the location service is built, so a bind to this component name receives the
    // proxy's binder.
    shadowOf(app)
        .setComponentNameAndServiceForBindService(
            new ComponentName(
                "com.facebook.wearable.system.location.proxy",
                "com.facebook.wearable.system.location.proxy.wifi.WifiScannerProxyService"),
            proxy.onBind(null));
    // Default scan with both access points at equal strength; tests that need another scan call
    // setScan before requesting.
    setScan(ap(AP1, -50), ap(AP2, -50));
    service = Robolectric.buildService(LocationSDKInternalService.class).create();
    impl = (LocationSDKInternalServiceImpl) service.get().onBind(new Intent());
  }

  /**
   * Builds a scan result with the given BSSID and signal level; SSID and frequency are the same
   * for every result.
   */
  private static ScanResult ap(String bssid, int level) {
    ScanResult result = new ScanResult();
    result.BSSID = bssid;
    result.SSID = "net";
    result.level = level;
    result.frequency = 2437;
    return result;
  }

  /**
   * Replaces the whole result list, so setScan() with no arguments makes the next scan empty.
   */
  private void setScan(ScanResult... results) {
    shadowOf(wifiManager).setScanResults(Arrays.asList(results));
  }

  /** Runs the main looper until the n-th event of the atom is logged, and returns it. */
  private static byte[] awaitAtom(int atomId, int n) throws InterruptedException {
    // At most 2000 rounds of idling plus a 10 ms sleep, roughly 20 seconds; the sleep lets work on
    // other threads advance between idles.
    for (int i = 0; i < 2000; i++) {
      shadowMainLooper().idle();
      List<TelemetryManager.Event> events =
          TelemetryManager.EVENTS.stream().filter(e -> e.atomId() == atomId).toList();
      if (events.size() >= n) {
        // n counts from 1: with n = 2 the second matching event is returned, index 1.
        return events.get(n - 1).payload();
      }
      Thread.sleep(10);
    }
    // fail throws, so the null return is never reached.
    fail("atom " + atomId + " not logged");
    return null;
  }

  /** Makes the n-th request of the test; returns its log record and the location it delivered. */
  private VrosLocationSdkWpsRequest request(int n) throws Exception {
    // Each request starts one second later than the last, so times differ; the TTL test relies on
    // this spacing.
    ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
    impl.startLocationRequest(listener, List.of("com.example.maps"));
    // The request atom id is fixed, and n must equal how many requests this test has made, since
    // each one logs an event.
    return VrosLocationSdkWpsRequest.parseFrom(awaitAtom(127567, n));
  }

  @Test
  public void oneShotRequestIsAnsweredByTheWpsBackendFromTheScan() throws Exception {
    VrosLocationSdkWpsRequest log = request(1);

    assertEquals(1, received.size());
    // Equal signals: halfway between the two access points.
    assertEquals(48.001, received.get(0).getLatitude(), 1e-9);
    // Longitude follows the same averaging: 11.0 and 11.002 give 11.001.
    assertEquals(11.001, received.get(0).getLongitude(), 1e-9);
    assertEquals("fused", received.get(0).getProvider());
    assertTrue(log.getIsSuccess());
    // The first request of a test finds the access points only on the backend, so a download
    // happens; compare the cache hit in the TTL test.
    assertTrue(log.getIsDownloadPerformed());
    assertEquals("AMBIENT_WIFI", log.getRequestType());
    assertEquals(2, log.getAmbientWifiCount());
    assertEquals(List.of("com.example.maps"), log.getPackageNamesList());
    assertTrue(
        ShadowLog.getLogsForTag("EventReporter").stream()
            .anyMatch(l -> l.msg.contains("vros_location_sdk_wps_request")));
  }

  @Test
  public void stopAndCleanupCancelTheScopeAndUnbindTheScanner() throws Exception {
    request(1);
    // Unbinding is what cancels the WPS scope; idling the looper lets the cancellation run before
    // the check.
    service.get().onUnbind(new Intent());
    shadowMainLooper().idle();
    assertFalse(kotlinx.coroutines.CoroutineScopeKt.isActive(impl.wpsService.getScope()));

    // Destroying the service releases the scanner: its socket loses the connection and exactly one
    // service connection is unbound.
    service.destroy();
    shadowMainLooper().idle();
    IncrementalWifiScanner scanner = (IncrementalWifiScanner) impl.wpsService.getScanController();
    assertNull(scanner.getProxyAdapter().getServiceSocket().connection);
    assertEquals(1, shadowOf(app).getUnboundServiceConnections().size());
  }

  @Test
  public void scannerReportsProxyResultsAndLogsTheScan() throws Exception {
    // A scanner built directly, outside the service, to check its callback and its own wifi atom.
    IncrementalWifiScanner scanner = new IncrementalWifiScanner(app, "WPS", new ScanMetricsTracker(app));
    List<ModeEvent> events = new ArrayList<>();
    scanner.scanWithCallback(e -> { events.add(e); return kotlin.Unit.INSTANCE; });
    scanner.requestScan();
    VrosLocationSdkWifi log = VrosLocationSdkWifi.parseFrom(awaitAtom(122198, 1));

    assertEquals(1, events.size());
    assertEquals(ModeEvent.SUCCESS, events.get(0).code);
    assertEquals(AP1, events.get(0).signals.get(0).getBssid());
    assertEquals(2, log.getScanApCount());
    // This is the first scan of this scanner, so the record is marked as the first after boot.
    assertTrue(log.getIsFirstScanAfterBoot());
    assertFalse(log.getIsError());
    assertTrue(
        ShadowLog.getLogsForTag("EventReporter").stream()
            .anyMatch(l -> l.msg.contains("vros_location_sdk_wifi")));
  }

  @Test
  public void lastLocationServesOnlyWithinItsBootAndTtl() throws Exception {
    // Set before a new service is built, so the instance used below starts with a 300-second TTL;
    // the impl from setUp is replaced.
    DeviceConfig.setProperty("vros_location_service", "last_location_cache_ttl_sec", "300", false);
    Settings.Global.putInt(app.getContentResolver(), "boot_count", 3);
    impl = (LocationSDKInternalServiceImpl) Robolectric.buildService(LocationSDKInternalService.class)
        .create().get().onBind(new Intent());
    request(1);

    // Same boot, within the TTL: the last location, without a scan.
    VrosLocationSdkWpsRequest log = request(2);
    assertFalse(log.getIsWifiScanPerformed());
    assertEquals(received.get(0).getLatitude(), received.get(1).getLatitude(), 0);

    // A new boot: a scan, answered from the WPS cache without a download.
    Settings.Global.putInt(app.getContentResolver(), "boot_count", 4);
    log = request(3);
    assertTrue(log.getIsWifiScanPerformed());
    assertFalse(log.getIsDownloadPerformed());

    // Past the TTL: a scan again.
    ShadowSystemClock.advanceBy(Duration.ofSeconds(301));
    assertTrue(request(4).getIsWifiScanPerformed());
    assertEquals(4, received.size());
  }

  @Test
  public void requestTypeFollowsTheScan() throws Exception {
    // The device reports a connection to AP1; a scan with only that access point makes the request
    // CONNECTED_WIFI.
    shadowOf(wifiManager)
        .setConnectionInfo(new WifiInfo.Builder().setBssid(AP1).setRssi(-40).build());
    setScan(ap(AP1, -40));
    assertEquals("CONNECTED_WIFI", request(1).getRequestType());

    // The connection info still names AP1, but the scan only sees AP2, so the request becomes
    // AMBIENT_WIFI.
    setScan(ap(AP2, -60));
    assertEquals("AMBIENT_WIFI", request(2).getRequestType());

    // An empty scan still logs a request, with type NONE.
    setScan();
    assertEquals("NONE", request(3).getRequestType());
  }

  @Test
  public void failedScanEndsWithoutALocation() throws Exception {
    // The shadow Wi-Fi manager refuses to start scans, so the request ends with the scan-failure
    // error code and no callback.
    shadowOf(wifiManager).setStartScanSucceeds(false);

    VrosLocationSdkWpsRequest log = request(1);

    assertTrue(received.isEmpty());
    assertFalse(log.getIsSuccess());
    assertEquals("WPS failed due to failed wifi scan", log.getErrorCode());
  }

  @Test
  public void responseWithoutADeviceLocationEndsTheRequestAsAFailure() throws Exception {
    List<Object> results = new ArrayList<>();
    // A continuation that records every resumeWith value, so the test can check that the callback
    // resumes exactly once.
    Continuation<LocationResult> continuation =
        new Continuation<>() {
          @Override
          public CoroutineContext getContext() {
            return EmptyCoroutineContext.INSTANCE;
          }

          @Override
          public void resumeWith(Object result) {
            results.add(result);
          }
        };
    // The response's index object holds no device location, which the callback must treat as a
    // failed result.
    JSONObject data = new JSONObject().put("wps_anonymous_local_index", new JSONObject());
    new WpsLocationCallback<>(new WpsLocationRequest("NONE", List.of(), continuation, 0))
        .invoke(new GraphQLResponse(new GraphQLNode(data)));

    assertEquals(1, results.size());
    assertFalse(((LocationResult) results.get(0)).success);
  }
}
