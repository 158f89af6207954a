package com.facebook.wearable.system.location.service.vros.common

import app.holders.GenerateOption
import com.facebook.kotlin.compilerplugins.dataclassgenerate.annotation.DataClassGenerate
import kotlinx.serialization.Serializable

/**
 * A raw signal reading for a single WiFi BSSID.
 *
 * @param bssid     MAC address of the access point.
 * @param rssiDbm   Received signal strength in dBm.
 * @param frequencyMhz Channel frequency in MHz.
 * @param timestampMs  Timestamp of the reading in milliseconds.
 * @param isConnected  True when the device is currently associated with this BSSID.
 * @param ssid      Human-readable network name.
 */
@DataClassGenerate(toString = GenerateOption.KEEP, equalsHashCode = GenerateOption.OMIT)
@Serializable
data class WifiSignal(
    val bssid: String,
    val rssiDbm: Int,
    val frequencyMhz: Int,
    val timestampMs: Long,
    val isConnected: Boolean = false,
    val ssid: String = "",
)
