package com.lorletix.colocation.common;

/**
 * Result codes the colocation service reports to its clients: SUCCESS is 0 and every error a
 * distinct negative number, so a result below SUCCESS is a failure.
 */
public enum ColocationServiceResultCode {
  SUCCESS(0),
  ERROR_NOT_IMPLEMENTED(-1),
  ERROR_MISSING_PARAMS(-2),
  ERROR_RESULT_NOT_SET(-3),
  ERROR_BLUETOOTH_NOT_AVAILABLE(-4),
  ERROR_PACKAGE_UNTRUSTED(-5),
  ERROR_PACKAGE_UNKNOWN(-6),
  ERROR_USER_DISABLED_DISCOVERABILITY(-7),
  ERROR_UNKNOWN_USER_PREFERENCE_DISCOVERABILITY_VALUE(-8),
  ERROR_PEER_ADVERTISEMENT_ALREADY_ENABLED(-9),
  ERROR_PEER_DISCOVERY_ALREADY_ENABLED(-10),
  ERROR_PEER_DISCOVERY_NO_ONGOING_DISCOVERY(-11),
  ERROR_PEER_DISCOVERY_QUERY_APP_MISMATCH(-12),
  ERROR_DISCOVERY_TIMEOUT(-13),
  ERROR_DISCOVERY_CANCELLED(-14),
  ERROR_CLOUD_RETURNED_NULL_RESPONSE(-15),
  ERROR_CLOUD_PEER_NOT_FOUND(-16),
  ERROR_CLOUD_EMPTY_GRAPHQL_ERROR_CODE(-17),
  ERROR_UNKNOWN_GQL_EXCEPTION(-18);

  private final int mValue;

  ColocationServiceResultCode(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public boolean success() {
    return this == SUCCESS;
  }
}
