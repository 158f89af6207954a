package com.lorletix.colocation.common

/** Why a shared-session discovery ended. */
enum class SharedSessionDiscoveryEndReason {
  TIMEOUT,
  CANCELLED,
  NO_ONGOING_SCAN,
}
