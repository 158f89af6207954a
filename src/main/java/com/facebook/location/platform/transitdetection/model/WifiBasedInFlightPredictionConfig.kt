package com.facebook.location.platform.transitdetection.model

import com.facebook.kotlin.compilerplugins.dataclassgenerate.annotation.DataClassGenerate
import app.holders.GenerateOption
import kotlinx.serialization.Serializable

/**
 * Neither SSID list is nullable, so an empty list rather than null means no SSIDs of that kind. A
 * ttlDays of 7 means the config may be used for one week.
 */
@DataClassGenerate(equalsHashCode = GenerateOption.OMIT, toString = GenerateOption.KEEP)
@Serializable
data class WifiBasedInFlightPredictionConfig(
    /** The version of this config data. */
    val version: Long,

    /** The date stamp of this config. */
    val ds: String,

    /** How long, in days, this config can be used. */
    val ttlDays: Long,

    /** Lower case SSIDs that should be exactly matched to signals in Wi-Fi scans. */
    val lowerSsids: List<String>,

    /**
     * Lower case partial SSIDs that should be matched against signals in Wi-Fi scans in a
     * case-insensitive substring manner.
     */
    val lowerSsidPartials: List<String>,

    /** Algorithm parameters, such as thresholds for fusing together predictive signals. */
    val algoParameters: WifiBasedInFlightPredictionAlgoParameters
)
