package com.facebook.location.platform.transitdetection.model

import kotlinx.serialization.Serializable

/** Why a prediction could not be made; NONE when it was. */
@Serializable
enum class InFlightPredictionErrorCategory {
  NONE,
  /** No config could be fetched, or the last one is past its TTL. */
  CONFIG_UNAVAILABLE,
}
