/*
 * Runs an in-flight check only when a scan was requested, clearing that request atomically.
 */
package app.holders

class InFlightCheckRunnable(
    @JvmField val checker: WifiBasedInFlightChecker
) : Runnable {

    override fun run() {
        if (checker.scanRequested.getAndSet(false)) {
            WifiBasedInFlightChecker.startInFlightCheck(checker)
        }
    }
}
