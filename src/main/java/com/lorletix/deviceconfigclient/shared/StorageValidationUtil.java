package com.lorletix.deviceconfigclient.shared;

import com.facebook.mobileconfig.factory.MobileConfigValueSource;

/** Which fetched values the client may keep. */
public final class StorageValidationUtil {
  private StorageValidationUtil() {}

  /**
   * Values the service resolved from the server, a client override or a default are kept; local
   * and test values (the ones a service push never caches) and unknown sources are not.
   */
  public static boolean shouldUpdateDeviceConfigCache(MobileConfigValueSource source) {
    switch (source) {
      case SERVER:
      case SERVER_SESSIONLESS:
      case MCS_CLIENT_OVERRIDE:
      case DEFAULT:
      case SCHEMA_DEFAULT:
        return true;
      default:
        return false;
    }
  }
}
