/*
 * An immutable holder: the constructor copies its nine arguments one for one into final fields,
 * with no checks. Universe type and the cached, MobileConfig and overridden values may be null.
 * mHasOverride is stored separately, so a null mOverriddenValue does not by itself show that no
 * override exists.
 */
package com.lorletix.deviceconfigclient;

import app.holders.ConfigValueMeta;
import app.holders.UniverseType;

import androidx.annotation.Nullable;

/** One param as the MobileConfig service's debug provider lists it. */
public class DebugOnlyValueInfo {
  public final ConfigValueMeta mMeta;
  @Nullable public final UniverseType mUniverseType;
  @Nullable public final Object mCachedValue;
  @Nullable public final Object mMobileConfigValue;
  @Nullable public final Object mOverriddenValue;
  public final String mParamName;
  public final String mDescription;
  public final int mParamType;
  /**
   * Read this flag, not the nullness of mOverriddenValue, to tell whether an override is set.
   */
  public final boolean mHasOverride;

  public DebugOnlyValueInfo(
      ConfigValueMeta meta,
      @Nullable UniverseType universeType,
      @Nullable Object cachedValue,
      @Nullable Object mobileConfigValue,
      @Nullable Object overriddenValue,
      String paramName,
      String description,
      int paramType,
      boolean hasOverride) {
    mMeta = meta;
    mUniverseType = universeType;
    mCachedValue = cachedValue;
    mMobileConfigValue = mobileConfigValue;
    mOverriddenValue = overriddenValue;
    mParamName = paramName;
    mDescription = description;
    mParamType = paramType;
    mHasOverride = hasOverride;
  }
}
