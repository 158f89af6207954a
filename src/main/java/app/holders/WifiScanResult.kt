/*
 * One observed Wi-Fi access point: a timestamp in microseconds, BSSID, signal strength, frequency
 * and whether the device is connected to it.
 */
package app.holders

class WifiScanResult(
    @JvmField val timestampUs: Long,
    @JvmField val bssid: String,
    @JvmField val rssiDbm: Int,
    @JvmField val frequencyMhz: Int,
    @JvmField val connected: Boolean
) {

    override fun toString(): String {
        // The newlines between fields are stripped, so the text is one line, e.g. timestampUs 5
        // and bssid ab give {timestampUs: 5, bssid: "ab", rssiDbm: ...
        return (
                StringBuilder().append("{timestampUs: ").append(timestampUs).append("\n, bssid: \"").append(bssid)
                    .append("\"\n, rssiDbm: ").append(rssiDbm).append("\n, frequencyMhz: ").append(frequencyMhz)
                    .append("\n, connected: ").append(connected)
            ).toString().replace("\n", "", false)
    }
}
