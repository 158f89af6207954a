/*
 * Fixed channel frequency lists, split into a 2.4 GHz group, a lower 5 GHz group and an upper 5
 * GHz group.
 */
package app.holders

/** Wi-Fi channel center frequencies in MHz. */
abstract class WifiChannelFrequencies {
    companion object {
        @JvmField
        val channels2GHz = intArrayOf(2412, 2437, 2462)

        @JvmField
        val channels5GHz = intArrayOf(5180, 5220)

        @JvmField
        val channels5GHzUpper = intArrayOf(5745, 5785, 5825)
    }
}
