/*
 * Records a pending scan's start uptime and first-since-boot flag.
 */
package app.holders

class ScanStartMarker(
    var startElapsedMs: Long = 0L,
    var firstAfterBoot: Boolean = false
)
