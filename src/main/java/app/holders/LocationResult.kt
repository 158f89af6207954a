package app.holders

import com.facebook.location.platform.api.Location

/** The outcome of one location request, with what the WPS request log records of it. */
class LocationResult(
    @JvmField val location: Location?,
    @JvmField val success: Boolean,
    @JvmField val startTimeMs: Long,
    @JvmField val endTimeMs: Long,
    @JvmField val wpsIndexDownloadDurationMs: Long,
    @JvmField val message: String?,
    @JvmField val downloadPerformed: Boolean,
    @JvmField val wifiScanPerformed: Boolean,
    @JvmField val requestType: String,
    @JvmField val ambientWifiCount: Long,
    @JvmField val downloadSuccess: Boolean,
    @JvmField val source: String,
)
