// Stand-in for the natives of LocationRuntimeIPCDelegateHybrid in the location_server library
// (Robolectric shadow): each call reaches the LocationServer peer held in mHybridData.
package com.facebook.wearable.system.location.service.vros.ripc;

import com.facebook.jni.HybridData;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(
    className = "com.facebook.wearable.system.location.service.vros.ripc.LocationRuntimeIPCDelegateHybrid",
    isInAndroidSdk = false)
public class ShadowLocationRuntimeIPCDelegateHybrid {
  @RealObject private LocationRuntimeIPCDelegateHybrid realObject;

  private LocationServer server() {
    return (LocationServer) realObject.getMHybridData().peer();
  }

  @Implementation
  protected HybridData initHybrid() {
    return new HybridData(new LocationServer(realObject));
  }

  @Implementation
  protected void onUserHybrid(UserHybrid user) {
    server().userPepper = ((byte[]) user.getMHybridData().peer()).clone();
  }

  @Implementation
  protected void onWifiSignalHybridList(List<WifiSignalHybrid> wifiSignalHybrids) {
    List<LocationServer.WifiSignal> signals = new ArrayList<>();
    for (WifiSignalHybrid signal : wifiSignalHybrids) {
      signals.add((LocationServer.WifiSignal) signal.getMHybridData().peer());
    }
    server().wifiSignals = signals;
  }

  @Implementation
  protected void onUserAvailability(int availability) {
    server().userAvailability = availability;
  }

  @Implementation
  protected void onWifiAvailability(int availability) {
    server().wifiAvailability = availability;
  }
}
