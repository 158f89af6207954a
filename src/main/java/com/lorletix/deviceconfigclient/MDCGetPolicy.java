package com.lorletix.deviceconfigclient;

import androidx.annotation.Nullable;

/** How long an MDCFuture waits, and for which values. */
public class MDCGetPolicy {
  public enum Mode {
    /** Any value completes the future. */
    ANY_SERVER_VALUE_OK,
    /** Only a server value (or a cached one) completes the future. */
    WAIT_FOR_SERVER
  }

  public final Mode mMode;
  /** Null waits without limit. */
  @Nullable public final Integer mTimeoutInMs;

  public MDCGetPolicy(Mode mode, @Nullable Integer timeoutInMs) {
    mMode = mode;
    mTimeoutInMs = timeoutInMs;
  }
}
