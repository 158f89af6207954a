package com.lorletix.deviceconfigclient;

/** Where the client took a value from. */
public enum Source {
  SERVICE_FETCH,
  SERVICE_GET,
  CACHED,
  DEFAULT_VALUE
}
