// Stand-in for the device's per-process memory accounting behind ActivityManager.getProcessMemoryInfo:
// a Robolectric shadow (Robolectric's own answers stay) giving one Debug.MemoryInfo per pid, its
// PSS being this JVM's used heap in kilobytes.
package com.lorletix.presence.logging;

import android.app.ActivityManager;
import android.os.Debug;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(ActivityManager.class)
public class ShadowActivityManager extends org.robolectric.shadows.ShadowActivityManager {
  @Implementation
  protected Debug.MemoryInfo[] getProcessMemoryInfo(int[] pids) {
    Runtime runtime = Runtime.getRuntime();
    Debug.MemoryInfo[] infos = new Debug.MemoryInfo[pids.length];
    for (int i = 0; i < pids.length; i++) {
      infos[i] = new Debug.MemoryInfo();
      infos[i].dalvikPss = (int) ((runtime.totalMemory() - runtime.freeMemory()) / 1024);
    }
    return infos;
  }
}
