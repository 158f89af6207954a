package com.facebook.location.platform.transitdetection.model

import kotlinx.serialization.Serializable

/** The algorithm a config's parameters are for. */
@Serializable
enum class WifiInFlightAlgoVersion {
  /** Exact and partial lower-case SSID matches counted against their thresholds. */
  SSID_MATCH_COUNT,
}
