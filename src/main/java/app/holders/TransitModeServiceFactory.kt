package app.holders

import com.facebook.location.platform.transitdetection.transitmodeservice.TransitModeService

class TransitModeServiceFactory(
    @JvmField val service: TransitModeService
) : ArityLambda(0), NullaryFunction {

    override fun invoke(): Any? {
        val transitModeService = service
        // Each call builds a new checker, and its helpers share the same service instance.
        return WifiBasedInFlightChecker(transitModeService, ModeStateFactory(transitModeService), ScanMetricsTracker(transitModeService))
    }
}
