/*
 * A serializable analytics record pairing an SSID with its signal strength in dBm; the annotation
 * sets equalsHashCode to OMIT and toString to KEEP.
 */
package com.facebook.location.platform.transitdetection.analytics

import app.holders.AnalyticsModel
import app.holders.GenerateOption
import com.facebook.kotlin.compilerplugins.dataclassgenerate.annotation.DataClassGenerate
import kotlinx.serialization.Serializable

@Serializable
@DataClassGenerate(
    equalsHashCode = GenerateOption.OMIT,
    toString = GenerateOption.KEEP)
public data class FalcoWifiSignal(public val ssid: String, public val rssiDbm: Int) : AnalyticsModel()
