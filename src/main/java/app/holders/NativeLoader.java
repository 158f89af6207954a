package app.holders;

import android.util.Log;

/** Loads a native library; a missing one is logged and reported, not thrown. */
public final class NativeLoader {
  private NativeLoader() {}

  public static boolean loadLibrary(String name) {
    try {
      System.loadLibrary(name);
      return true;
    } catch (UnsatisfiedLinkError e) {
      Log.w("NativeLoader", "Could not load lib" + name, e);
      return false;
    }
  }
}
