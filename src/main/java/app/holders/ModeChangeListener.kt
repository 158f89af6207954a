/*
 * Forwards each mode event to the checker's static handler, acting as a one-argument function.
 */
package app.holders

import kotlin.jvm.internal.Lambda

class ModeChangeListener(
    @JvmField val checker: WifiBasedInFlightChecker
) : Lambda<Unit>(1), (ModeEvent) -> Unit {

    override fun invoke(event: ModeEvent) {
        WifiBasedInFlightChecker.handleModeEvent(checker, event)
    }
}
