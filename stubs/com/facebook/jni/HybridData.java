// Stand-in for fbjni's holder of a native peer (fbjni is not pulled in): without a native side
// it only records whether the peer was released.
package com.facebook.jni;

public class HybridData {
  private volatile boolean mReleased;

  public synchronized void resetNative() {
    mReleased = true;
  }

  public boolean isValid() {
    return !mReleased;
  }
}
