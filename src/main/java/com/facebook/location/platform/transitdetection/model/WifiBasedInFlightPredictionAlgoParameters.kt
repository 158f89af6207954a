package com.facebook.location.platform.transitdetection.model

import com.facebook.kotlin.compilerplugins.dataclassgenerate.annotation.DataClassGenerate
import app.holders.GenerateOption
import kotlinx.serialization.Serializable

/**
 * Both thresholds are counts of matching APs within a single scan, not across scans, and either
 * one may be null.
 */
@DataClassGenerate(equalsHashCode = GenerateOption.OMIT, toString = GenerateOption.KEEP)
@Serializable
data class WifiBasedInFlightPredictionAlgoParameters(
    val algoVersion: WifiInFlightAlgoVersion,
    /**
     * Minimum number of APs in a scan that must have an SSID that exactly matches
     * the lowercase SSIDs defined by the config.
     */
    val minNumberOfLowercaseSsidsExactMatched: Int?,

    /**
     * Minimum number of APs in a scan that must have an SSID that matches one of the
     * lowercase partial SSIDs defined by the config.
     */
    val minNumberOfLowercaseSsidsLikeMatched: Int?
)
