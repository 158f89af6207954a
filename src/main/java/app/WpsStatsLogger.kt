/*
 * Logs a WPS request to statsd, and turns lists into analytics values. logWpsStats maps one
 * WpsEventData onto the statsd builder: the non-null scalar fields go to the constructor, and the
 * nullable fields and the list go through setters. The companion's logBundle is a separate helper
 * that turns a list into a Bundle for analytics.
 */
package app

import android.content.Context
import android.os.Bundle
import com.lorletix.os.statsdstructuredlogger.events.vroslocationsdkwpsrequest.VrosLocationSdkWpsRequestBuilder
import com.lorletix.os.statsdstructuredlogger.events.vroslocationsdkwpsrequest.VrosLocationSdkWpsRequestLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/** Writes each WPS request to statsd (atom 127567) on its own scope. */
class WpsStatsLogger(@JvmField val context: Context) {
    @JvmField val scope: CoroutineScope = CoroutineScope(Dispatchers.IO)
    private val logger = VrosLocationSdkWpsRequestLogger()

    fun logWpsStats(eventData: WpsEventData) {
        logger.log {
            // The constructor's argument order differs from WpsEventData's field order. For
            // example, requestType sits between numCellDownloaded and numWifiDownloaded, so keep
            // each value in its own position when editing.
            VrosLocationSdkWpsRequestBuilder(
                eventData.startTimestampMs,
                eventData.endTimestampMs,
                eventData.isSuccess,
                eventData.isDownloadPerformed,
                eventData.isWifiScanPerformed,
                eventData.ambientWifiCount,
                eventData.ambientCellCount,
                eventData.isDownloadSuccess,
                eventData.indexResponseWifiCount,
                eventData.indexResponseCellCount,
                eventData.numCellDownloaded,
                eventData.requestType,
                eventData.numWifiDownloaded,
                eventData.wifiScanDurationMs,
                eventData.wpsIndexDownloadDurationMs)
                .setAgeOfAps(eventData.agesOfAps)
                .setElapsedTimeSinceBootMs(eventData.elapsedTimeSinceBootMs)
                .setErrorCode(eventData.errorCode)
                .setNetworkType(eventData.networkType)
                .setPackageNames(eventData.packageNames)
                .setWpsAccuracyMeters(eventData.wpsAccuracyMeters)
        }
    }

    /**
     * For example, ["a", 7] becomes keys "0"→"a" and "1"→"7". A null item is stored as the text
     * "null", and an empty list gives an empty Bundle.
     */
    companion object {
        /** The list as an analytics value: one entry per item, keyed by its index. */
        @JvmStatic
        fun logBundle(values: List<*>): Bundle =
            Bundle().apply { values.forEachIndexed { i, v -> putString(i.toString(), v.toString()) } }
    }
}
