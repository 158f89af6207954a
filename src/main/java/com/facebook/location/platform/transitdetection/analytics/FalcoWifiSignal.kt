package com.facebook.location.platform.transitdetection.analytics

import app.holders.AnalyticsModel
import app.holders.DataClassGenerateOption
import com.facebook.kotlin.compilerplugins.dataclassgenerate.annotation.DataClassGenerate
import kotlinx.serialization.Serializable

@Serializable
@DataClassGenerate(
    equalsHashCode = DataClassGenerateOption.OMIT,
    toString_uniqueJvmName = DataClassGenerateOption.KEEP)
/**
 * One Wi-Fi reading: an SSID with an integer signal strength.
 */
public data class FalcoWifiSignal(public val ssid: String, public val rssiDbm: Int) : AnalyticsModel()
