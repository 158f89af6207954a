/*
 * Bundles per-type metadata for a config value type: four ValueType tags, an integer param type, a
 * fixed default, and two functions that produce typed values. One produces a default from an error
 * message; the other produces a value from a key and a ServiceValue. All fields are final and set
 * once in the constructor, and the getters return them or apply the functions.
 */
package com.lorletix.deviceconfigclient;

import app.holders.ServiceValue;

import com.facebook.infer.annotation.Nullsafe;
import com.lorletix.deviceconfigclient.shared.logging.ValueType;

import java.util.function.BiFunction;
import java.util.function.Function;

/** Holds information pertaining to maps between theTypes and other types/actions.
 */
@Nullsafe(Nullsafe.Mode.LOCAL)
public class TypeInfo<T> {

  public final ValueType mProcessValueType;
  public final ValueType mDeviceValueType;
  public final ValueType mOnTheFlyValueType;
  public final ValueType mLatestValueType;
  public final int mMobileConfigParamType;
  public final T mTypeDefault;
  /**
   * Takes an error message and returns a default of type T; getDefault passes its argument
   * straight through to it.
   */
  public final Function<String, T> mDefaultSupplier;
  /**
   * Builds a T from a key and a ServiceValue; getServiceValue applies it with both arguments
   * unchanged.
   */
  public final BiFunction<String, ServiceValue, T> mServiceValueSupplier;

  public TypeInfo(
      final ValueType processValueType,
      final ValueType deviceValueType,
      final ValueType onTheFlyValueType,
      final ValueType latestValueType,
      final int mobileConfigParamType,
      final T typeDefault,
      final Function<String, T> defaultSupplier,
      final BiFunction<String, ServiceValue, T> serviceValueSupplier) {
    mProcessValueType = processValueType;
    mDeviceValueType = deviceValueType;
    mOnTheFlyValueType = onTheFlyValueType;
    mLatestValueType = latestValueType;
    mMobileConfigParamType = mobileConfigParamType;
    mTypeDefault = typeDefault;
    mDefaultSupplier = defaultSupplier;
    mServiceValueSupplier = serviceValueSupplier;
  }

  public ValueType getProcessValueType() {
    return mProcessValueType;
  }

  public ValueType getDeviceValueType() {
    return mDeviceValueType;
  }

  public ValueType getOnTheFlyValueType() {
    return mOnTheFlyValueType;
  }

  public ValueType getLatestValueType() {
    return mLatestValueType;
  }

  public int getMobileConfigParamType() {
    return mMobileConfigParamType;
  }

  public T getTypeDefault() {
    return mTypeDefault;
  }

  /**
   * Unlike getTypeDefault, the result may vary with the message, because it is computed by the
   * supplied function on every call.
   */
  public T getDefault(final String errorMessage) {
    return mDefaultSupplier.apply(errorMessage);
  }

  public T getServiceValue(final String key, final ServiceValue serviceValue) {
    return mServiceValueSupplier.apply(key, serviceValue);
  }
}
