// Stand-in for the MobileConfig library's value-source enum (the maker's mobileconfig library is not
// pulled in). The ordinal order is what DeviceConfigClientReceiver switches on: 3 and 13 are
// defaults (cached as the schema-default marker), 4-9, 11, 12, 14, 15 are local or test values
// (never cached), the rest are values worth caching.
package com.facebook.mobileconfig.factory;

public enum MobileConfigValueSource {
  UNKNOWN,
  SERVER,
  MCS_CLIENT_OVERRIDE,
  DEFAULT,
  LOCAL_OVERRIDE,
  TEST_OVERRIDE,
  QE_OVERRIDE,
  DEBUG_OVERRIDE,
  LOCAL_DEFAULT_OVERRIDE,
  BUNDLED_TEST_VALUE,
  SERVER_SESSIONLESS,
  TEST_DEFAULT,
  EXPERIMENT_OVERRIDE,
  SCHEMA_DEFAULT,
  CONSOLE_OVERRIDE,
  UNIT_TEST_VALUE;

  public static MobileConfigValueSource fromInt(int source) {
    MobileConfigValueSource[] values = values();
    return source >= 0 && source < values.length ? values[source] : UNKNOWN;
  }

  public int getSource() {
    return ordinal();
  }
}
