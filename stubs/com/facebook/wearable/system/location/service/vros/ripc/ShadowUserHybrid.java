// Stand-in for the native UserHybrid of the location_server library (Robolectric shadow): the
// native peer is a copy of the pepper.
package com.facebook.wearable.system.location.service.vros.ripc;

import com.facebook.jni.HybridData;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(
    className = "com.facebook.wearable.system.location.service.vros.ripc.UserHybrid",
    isInAndroidSdk = false)
public class ShadowUserHybrid {
  @Implementation
  protected HybridData initHybrid(byte[] pepperExtra) {
    return new HybridData(pepperExtra.clone());
  }
}
