/*
 * Provides locked, read-only lookup of per-parameter ValueInfo entries in a map and lock passed in
 * at construction, with a fallback to a caller-given default.
 */
package com.lorletix.deviceconfigclient;

import androidx.annotation.Nullable;

import com.facebook.infer.annotation.Nullsafe;

import java.util.Map;

@Nullsafe(Nullsafe.Mode.LOCAL)
public class MemoryStateValueSupplier<T> {
  public final Map<String, ValueInfo<T>> mValues;
  public final Object mValuesLock;

  public MemoryStateValueSupplier(Map<String, ValueInfo<T>> values, Object valuesLock) {
    mValues = values;
    mValuesLock = valuesLock;
  }

  @Nullable
  public ValueInfo<T> getValueInfo(String paramName) {
    synchronized (mValuesLock) {
      return mValues.get(paramName);
    }
  }

  /**
   * Returns the pair's value as it stands. Unlike MDCFuture.complete, it does not mark the pair
   * accessed or returned. A missing entry yields defaultValue.
   */
  public T getValueWithoutFreezing(String paramName, T defaultValue) {
    ValueInfo<T> valueInfo = getValueInfo(paramName);
    return valueInfo != null ? valueInfo.mPairToReturn.mValue : defaultValue;
  }
}
