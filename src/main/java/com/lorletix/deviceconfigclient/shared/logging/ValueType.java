/*
 * Lists value kinds in four groups, each covering boolean, double, long and string; setParam
 * reports them lowercased under valueType.
 */
package com.lorletix.deviceconfigclient.shared.logging;

import com.facebook.infer.annotation.Nullsafe;

@Nullsafe(Nullsafe.Mode.LOCAL)
public enum ValueType {
  BOOLEAN,
  DOUBLE,
  LONG,
  STRING,
  DEVICE_BOOLEAN,
  DEVICE_DOUBLE,
  DEVICE_LONG,
  DEVICE_STRING,
  ONTHEFLY_BOOLEAN,
  ONTHEFLY_DOUBLE,
  ONTHEFLY_LONG,
  ONTHEFLY_STRING,
  LATEST_BOOLEAN,
  LATEST_DOUBLE,
  LATEST_LONG,
  LATEST_STRING,
  ;

  /**
   * True only for the four DEVICE_ constants; every other constant returns false.
   */
  public boolean isDeviceValueType() {
    return this == ValueType.DEVICE_BOOLEAN
        || this == ValueType.DEVICE_DOUBLE
        || this == ValueType.DEVICE_LONG
        || this == ValueType.DEVICE_STRING;
  }
}
