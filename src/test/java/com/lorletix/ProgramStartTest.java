/*
 * Smoke tests that create each service as Android would and connect one client to it: colocation,
 * location, transit mode and the device config client. Each test prints logs to standard output
 * through ShadowLog and resets the runtime IPC broker afterwards, so one test's registrations
 * don't reach the next. Assertions are minimal: that a client connects, that a transaction
 * returns, that a location arrives or that a pushed flag is read back.
 */
package com.lorletix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.location.Location;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import com.facebook.location.platform.transitdetection.transitmodeservice.TransitModeService;
import com.facebook.wearable.sdk.location.platform.api.locationproxy.ILocationSDKInternalListener;
import com.facebook.wearable.system.location.proxy.wifi.WifiScannerProxyService;
import com.facebook.wearable.system.location.service.vros.LocationSDKInternalService;
import com.facebook.wearable.system.location.service.vros.LocationSDKInternalServiceImpl;
import com.lorletix.colocation.runtimeipc.PeerDiscoveryClients.PeerDiscoveryIPCClient;
import com.facebook.mobileconfig.factory.MobileConfigValueSource;
import com.lorletix.colocation.service.ColocationService;
import com.lorletix.deviceconfigclient.DeviceConfigClient;
import com.lorletix.deviceconfigclient.DeviceConfigHolder;
import com.lorletix.deviceconfigclient.MobileConfigHost;
import com.lorletix.deviceconfigclient.shared.StorageInternalRepresentation;
import com.lorletix.deviceconfigclient.shared.StorageParam;
import com.lorletix.graphql.backend.WpsOperations;
import com.lorletix.runtimeipc.ShadowRuntimeIPCApiJni;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The README's start: each service created as Android would, one client connected to each, the log printed. */
@RunWith(RobolectricTestRunner.class)
public class ProgramStartTest {
  @Before
  public void printLog() {
    ShadowLog.stream = System.out;
  }

  @After
  public void resetBroker() {
    // The broker shim is shared across tests, so it is reset after each one.
    ShadowRuntimeIPCApiJni.reset();
  }

  @Test
  public void colocationService() {
    Robolectric.buildService(ColocationService.class).create();
    PeerDiscoveryIPCClient client = new PeerDiscoveryIPCClient();
    // initClient must return true for the client to count as connected; idling the looper then
    // runs any queued callbacks.
    assertTrue(client.initClient(RuntimeEnvironment.getApplication(), "com.example.app", "main", "", "PeerDiscoveryServer"));
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void locationService() throws Exception {
    // The device's Wi-Fi scanner proxy and one access point it finds, known to the WPS backend.
    WpsOperations.INSTANCE.getAccessPoints().put("02:00:00:00:00:01", new WpsOperations.AccessPoint(48.0, 11.0, 500.0));
    ScanResult ap = new ScanResult();
    ap.BSSID = "02:00:00:00:00:01";
    ap.level = -50;
    ap.frequency = 2437;
    shadowOf(RuntimeEnvironment.getApplication().getSystemService(WifiManager.class)).setScanResults(List.of(ap));
    shadowOf(RuntimeEnvironment.getApplication())
        .setComponentNameAndServiceForBindService(
            new ComponentName(
                "com.facebook.wearable.system.location.proxy",
                "com.facebook.wearable.system.location.proxy.wifi.WifiScannerProxyService"),
            Robolectric.buildService(WifiScannerProxyService.class).create().get().onBind(null));

    LocationSDKInternalServiceImpl service =
        (LocationSDKInternalServiceImpl)
            Robolectric.buildService(LocationSDKInternalService.class).create().get().onBind(new Intent());
    List<Location> locations = new ArrayList<>();
    service.startLocationRequest(
        new ILocationSDKInternalListener.Stub() {
          @Override
          public void onLocationChanged(Location location) {
            System.out.println("location: " + location);
            locations.add(location);
          }
        },
        List.of("com.example.app"));
    // Polls up to 2000 times with 10 ms sleeps; if nothing arrives, get(0) below throws instead of
    // asserting.
    for (int i = 0; i < 2000 && locations.isEmpty(); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }
    assertEquals(48.0, locations.get(0).getLatitude(), 1e-9);
  }

  @Test
  public void transitModeService() throws Exception {
    IBinder binder = Robolectric.buildService(TransitModeService.class).create().get().onBind(new Intent());
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    // The interface token goes first, and a plain Binder is passed as the strong binder argument
    // of transaction code 1.
    data.writeInterfaceToken("com.facebook.location.platform.transitdetection.api.ITransitModeService");
    data.writeStrongBinder(new Binder());
    assertTrue(binder.transact(1, data, reply, 0));
    // readException throws if the service wrote an exception into the reply.
    reply.readException();
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void deviceConfigClient() throws Exception {
    MobileConfigHost.install(5);
    StorageInternalRepresentation push = new StorageInternalRepresentation();
    push.ParamsMapVersion = "1";
    push.Params.add(
        new StorageParam("oculus_presence_service:oculus_presence_log_pss", "true", "push-1", 1L,
            MobileConfigValueSource.SERVER, null));
    // A config value is pushed by broadcast, with the representation and its id as extras, then
    // read back through the client.
    RuntimeEnvironment.getApplication()
        .sendBroadcast(
            new Intent("oculus.intent.action.DC_SET_CLIENT_VALUES").putExtra("ir", push).putExtra("id", 1L));
    shadowOf(Looper.getMainLooper()).idle();
    DeviceConfigClient client = DeviceConfigHolder.getInstance(RuntimeEnvironment.getApplication());
    assertTrue(client.getBoolean("oculus_presence_service:oculus_presence_log_pss"));
    // Waits until the client's subscription has succeeded before resetting the host for the next
    // test.
    MobileConfigHost.idleUntil(client.mSubscribeHandler::hasSuccessfullySubscribed);
    MobileConfigHost.reset();
  }
}
