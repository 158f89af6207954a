package com.lorletix;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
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
}
