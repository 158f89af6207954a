// Stand-in for the processing_clock_jni native library behind ProcessingClock.now(): a Robolectric
// shadow answering the native with the JVM's monotonic clock, in nanoseconds.
package com.lorletix.colocation.common.clock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.lorletix.colocation.common.clock.ProcessingClock", isInAndroidSdk = false)
public class ShadowProcessingClock {
  @Implementation
  protected static long now() {
    return System.nanoTime();
  }
}
