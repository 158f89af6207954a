/*
 * A serializable analytics record of one prediction basis: a millisecond timestamp, an id, a
 * sample count and two nullable lists of Wi-Fi signals. The annotation sets equalsHashCode to KEEP
 * and toString to OMIT.
 */
package com.facebook.location.platform.transitdetection.analytics

import app.holders.AnalyticsModel
import app.holders.GenerateOption
import com.facebook.kotlin.compilerplugins.dataclassgenerate.annotation.DataClassGenerate
import kotlinx.serialization.Serializable

@Serializable
@DataClassGenerate(
    equalsHashCode = GenerateOption.KEEP,
    toString = GenerateOption.OMIT)
public data class FalcoPredictionBasis(
    public val timestampMs: Long,
    public val basisId: String,
    public val sampleCount: Int,
    public val wifiSignals: List<FalcoWifiSignal>?,
    public val nearbyWifiSignals: List<FalcoWifiSignal>?
) : AnalyticsModel()
