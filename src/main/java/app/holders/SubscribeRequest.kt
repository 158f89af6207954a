package app.holders

import app.WpsRequester

/** A WPS location request with the scanned signals and the packages that asked for it. */
class SubscribeRequest(
    @JvmField val locationRequest: WpsLocationRequest,
    @JvmField val requester: WpsRequester,
    @JvmField val wifiSignals: List<WifiScanResult>,
    @JvmField val packageNames: List<String>,
)
