/*
 * Holds one TypeInfo for each supported value type, boolean, double, long and string, so callers
 * can pick the default supplier and type handling matching a parameter's type.
 */
package com.lorletix.deviceconfigclient;

import com.facebook.infer.annotation.Nullsafe;

@Nullsafe(Nullsafe.Mode.LOCAL)
public class MDCTypes {

  /**
   * Each TypeInfo carries the mDefaultSupplier that MDCFuture.get falls back to.
   */
  public final TypeInfo<Boolean> mBooleanInfo;
  public final TypeInfo<Double> mDoubleInfo;
  public final TypeInfo<Long> mLongInfo;
  public final TypeInfo<String> mStringInfo;

  public MDCTypes(
      TypeInfo<Boolean> booleanInfo,
      TypeInfo<Double> doubleInfo,
      TypeInfo<Long> longInfo,
      TypeInfo<String> stringInfo) {
    mBooleanInfo = booleanInfo;
    mDoubleInfo = doubleInfo;
    mLongInfo = longInfo;
    mStringInfo = stringInfo;
  }

  public TypeInfo<Boolean> getBooleanInfo() {
    return mBooleanInfo;
  }

  public TypeInfo<Double> getDoubleInfo() {
    return mDoubleInfo;
  }

  public TypeInfo<Long> getLongInfo() {
    return mLongInfo;
  }

  public TypeInfo<String> getStringInfo() {
    return mStringInfo;
  }
}
