/*
 * Java peer of a native fetcher handler: the class loads mobileconfig-jni on initialization and
 * keeps the HybridData linking this object to its native counterpart.
 */
package com.facebook.mobileconfig;

import app.holders.NativeLoader;

import com.facebook.infer.annotation.Nullsafe;
import com.facebook.jni.HybridData;
import com.facebook.proguard.annotations.DoNotStrip;

@DoNotStrip
@Nullsafe(Nullsafe.Mode.LOCAL)
public class MobileConfigFetcherHandler {

  @DoNotStrip public final HybridData mHybridData;

  static {
    // Runs once on class initialization, before any native method here can be bound.
    NativeLoader.loadLibrary("mobileconfig-jni");
  }

  @DoNotStrip
  public MobileConfigFetcherHandler(HybridData hybridData) {
    mHybridData = hybridData;
  }

  @DoNotStrip
  private native void onCompletion(boolean isCompleted, String errorMessage);
}
