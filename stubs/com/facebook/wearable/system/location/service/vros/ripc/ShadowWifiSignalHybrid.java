// Stand-in for the native WifiSignalHybrid of the location_server library (Robolectric shadow):
// the native peer is a LocationServer.WifiSignal holding the values.
package com.facebook.wearable.system.location.service.vros.ripc;

import com.facebook.jni.HybridData;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(
    className = "com.facebook.wearable.system.location.service.vros.ripc.WifiSignalHybrid",
    isInAndroidSdk = false)
public class ShadowWifiSignalHybrid {
  @Implementation
  protected HybridData initHybrid(
      long bssidRaw, int rssiDbm, int frequencyMhz, long timestampMs, boolean isConnected) {
    return new HybridData(
        new LocationServer.WifiSignal(bssidRaw, rssiDbm, frequencyMhz, timestampMs, isConnected));
  }
}
