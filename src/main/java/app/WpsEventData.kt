package app

/** One WPS request as logged to statsd and analytics; null fields are left out. */
data class WpsEventData(
    val startTimestampMs: Long,
    val endTimestampMs: Long,
    val isSuccess: Boolean,
    val errorCode: String?,
    val wpsAccuracyMeters: Double?,
    val isDownloadPerformed: Boolean,
    val isDownloadSuccess: Boolean,
    val requestType: String,
    val ambientWifiCount: Long,
    val ambientCellCount: Long,
    val isWifiScanPerformed: Boolean,
    val indexResponseWifiCount: Long,
    val indexResponseCellCount: Long,
    val numCellDownloaded: Long,
    val numWifiDownloaded: Long,
    val agesOfAps: List<Long>,
    val wifiScanDurationMs: Long,
    val wpsIndexDownloadDurationMs: Long,
    val packageNames: List<String>?,
    val elapsedTimeSinceBootMs: Long?,
    val networkType: String?,
)
