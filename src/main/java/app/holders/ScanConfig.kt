package app.holders

/** The scanner's configuration; it has no settings of its own. */
class ScanConfig {
    companion object {
        @JvmField val instance = ScanConfig()
    }
}
