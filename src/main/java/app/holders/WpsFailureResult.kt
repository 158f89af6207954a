/*
 * WPS outcome for a scan that failed, carrying the reason as message.
 */
package app.holders

class WpsFailureResult(
    @JvmField val message: String,
    scanAttempted: Boolean,
    elapsedMs: Long
) : WpsResult(0)
