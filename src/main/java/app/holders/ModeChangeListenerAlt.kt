package app.holders

class ModeChangeListenerAlt(
    @JvmField val checker: WifiBasedInFlightChecker
) : ArityLambda(1), Function1<Any?, Any?> {

    override fun invoke(event: Any?): Any? {
        // Any event that is not a ModeEvent throws ClassCastException.
        WifiBasedInFlightChecker.handleModeEvent(checker, event as ModeEvent)
        return Done.instance
    }
}
