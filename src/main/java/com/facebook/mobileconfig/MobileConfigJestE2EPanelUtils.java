/*
 * Static native queries backed by mobileconfig-jni, reporting whether a schema upgrade failed or
 * completed.
 */
package com.facebook.mobileconfig;

import app.holders.NativeLoader;

import com.facebook.jni.annotations.DoNotStripAny;

@DoNotStripAny
public class MobileConfigJestE2EPanelUtils {

  static {
    NativeLoader.loadLibrary("mobileconfig-jni");
  }

  public static native boolean getHasEncounteredSchemaUpgradeFailure();

  public static native boolean getHasCompletedSchemaUpgrade();
}
