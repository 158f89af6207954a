package app

/** What a WPS request is based on: nothing, the connected network alone, or ambient networks. */
enum class FingerprintPlatformRequestType {
    NONE,
    CONNECTED_WIFI,
    AMBIENT_WIFI,
}
