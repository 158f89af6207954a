// Stand-in for HybridData of the maker's JNI library (not pulled in): holds the native peer
// of a hybrid Java object. Here the peer is a JVM object made by the Robolectric shadows in
// stubs/ that stand in for the native libraries.
package com.facebook.jni;

public class HybridData {
  private Object mNativePointer;

  public HybridData(Object nativePeer) {
    mNativePointer = nativePeer;
  }

  /** Destroys the native peer; later native calls through it fail. */
  public synchronized void resetNative() {
    mNativePointer = null;
  }

  /** The native peer, as a native method of the owner reaches it. */
  public synchronized Object peer() {
    if (mNativePointer == null) {
      throw new IllegalStateException("HybridData: native peer was reset");
    }
    return mNativePointer;
  }
}
