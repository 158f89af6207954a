/*
 * Pairs each propagation mechanism with a fixed integer code and a lowercase name, and maps a code
 * back to its constant.
 */
package com.lorletix.deviceconfigclient.shared;

/** How a value reached the client; the code is what the storage cache writes. */
public enum ValuePropagationMechanism {
  UNKNOWN(0, "unknown"),
  NONE(1, "none"),
  FETCH(2, "fetch"),
  GET_DEVICE(3, "get_device"),
  SERVICE_PUSH(4, "service_push"),
  EMERGENCY_PUSH(5, "emergency_push");

  public final int mCode;
  public final String mName;

  ValuePropagationMechanism(int code, String name) {
    mCode = code;
    mName = name;
  }

  public int getCode() {
    return mCode;
  }

  public String getName() {
    return mName;
  }

  /**
   * Scans all six constants for a matching code; an unmatched code such as 9 returns UNKNOWN
   * instead of throwing.
   */
  public static ValuePropagationMechanism fromInt(int code) {
    for (ValuePropagationMechanism mechanism : values()) {
      if (mechanism.mCode == code) {
        return mechanism;
      }
    }
    return UNKNOWN;
  }
}
