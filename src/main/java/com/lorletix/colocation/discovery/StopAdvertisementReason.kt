package com.lorletix.colocation.discovery

/** Why an advertisement stopped. */
enum class StopAdvertisementReason {
  CLIENT_DISCONNECTED,
  CLIENT_STOP_REQUEST,
  BLUETOOTH_DISABLED,
  USER_DISABLED_DISCOVERABILITY,
}
