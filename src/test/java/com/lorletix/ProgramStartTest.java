package com.lorletix;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import com.facebook.location.platform.transitdetection.transitmodeservice.TransitModeService;
import com.lorletix.colocation.runtimeipc.PeerDiscoveryClients.PeerDiscoveryIPCClient;
import com.lorletix.colocation.service.ColocationService;
import com.lorletix.runtimeipc.ShadowRuntimeIPCApiJni;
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
    ShadowRuntimeIPCApiJni.reset();
  }

  @Test
  public void colocationService() {
    Robolectric.buildService(ColocationService.class).create();
    PeerDiscoveryIPCClient client = new PeerDiscoveryIPCClient();
    assertTrue(client.initClient(RuntimeEnvironment.getApplication(), "com.example.app", "main", "", "PeerDiscoveryServer"));
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void transitModeService() throws Exception {
    IBinder binder = Robolectric.buildService(TransitModeService.class).create().get().onBind(new Intent());
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    data.writeInterfaceToken("com.facebook.location.platform.transitdetection.api.ITransitModeService");
    data.writeStrongBinder(new Binder());
    assertTrue(binder.transact(1, data, reply, 0));
    reply.readException();
    shadowOf(Looper.getMainLooper()).idle();
  }
}
