/*
 * Holds one scan's outcome for logging. Null fields are left unset by both the structured logger
 * and the analytics reporter.
 */
package app.holders

import com.facebook.kotlin.compilerplugins.dataclassgenerate.annotation.DataClassGenerate

@DataClassGenerate
data class ScanEventData(
    val scanApCount: Long?,

    val isConnected: Boolean?,

    val latencyMs: Long?,

    val isFirstScanAfterBoot: Boolean?,

    val isError: Boolean,

    val firstScanAfterBootTimestampMs: Long?,

    val wifiScannerType: String,

    val scanSource: String?
) : ScanEventBase(0)
