package com.facebook.location.platform.transitdetection.model

import com.facebook.kotlin.compilerplugins.dataclassgenerate.annotation.DataClassGenerate
import com.facebook.wearable.system.location.service.vros.common.WifiSignal
import app.holders.GenerateOption
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * WifiSignal is marked Contextual, so serializing this class needs a WifiSignal serializer
 * registered in the serializers module. configVersion and configDs mirror version and ds of the
 * config used.
 */
@DataClassGenerate(equalsHashCode = GenerateOption.OMIT, toString = GenerateOption.KEEP)
@Serializable
data class WifiBasedInFlightPredictionBasis(
    /**
     * Config date & version. See [WifiBasedInFlightPredictionConfig] for details on these
     * properties.
     */
    val configVersion: Long,
    val configDs: String,
    /** How many APs were in the Wi-Fi scan result. */
    val nApsInScan: Int,
    /** Lists of SSIDs that either exactly match or are like matched. */
    val lowerExactMatchedSsids: List<@Contextual WifiSignal>?,
    val lowerLikeMatchedSsids: List<@Contextual WifiSignal>?
)
