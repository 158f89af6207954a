/*
 * Holds one param as text, with its logging id, server evaluation timestamp and value provenance.
 * It is Serializable so it can sit inside a stored StorageInternalRepresentation.
 */
package com.lorletix.deviceconfigclient.shared;

import androidx.annotation.Nullable;

import com.facebook.mobileconfig.factory.MobileConfigValueSource;

import java.io.Serializable;

/** One param as the storage cache and the service push carry it: its value as text. */
public class StorageParam implements Serializable {
  private static final long serialVersionUID = 1L;

  public final String mName;
  /**
   * Parsed into the param's type when loaded; it may hold
   * DeviceConfigClient.SCHEMA_DEFAULT_MARKER.
   */
  public final String mValue;
  @Nullable public final String mLoggingId;
  public final long mServerEvalTimestamp;
  /**
   * Either provenance field may be null; DeviceConfigClient reads a null as UNKNOWN.
   */
  @Nullable public final MobileConfigValueSource mMobileConfigValueSource;
  @Nullable public final ValuePropagationMechanism mValuePropagationMechanism;
  /**
   * Not set by the constructor, so it stays false unless assigned later. DeviceConfigClient takes
   * the sessionless flag from the params map instead.
   */
  public boolean mIsSessionless;

  public StorageParam(
      String name,
      String value,
      @Nullable String loggingId,
      long serverEvalTimestamp,
      @Nullable MobileConfigValueSource mobileConfigValueSource,
      @Nullable ValuePropagationMechanism valuePropagationMechanism) {
    mName = name;
    mValue = value;
    mLoggingId = loggingId;
    mServerEvalTimestamp = serverEvalTimestamp;
    mMobileConfigValueSource = mobileConfigValueSource;
    mValuePropagationMechanism = valuePropagationMechanism;
  }
}
