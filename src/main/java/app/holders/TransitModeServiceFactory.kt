/*
 * Builds a new WifiBasedInFlightChecker on each call. The same transit mode service is passed to
 * the checker, to its mode-state factory and to its scan metrics tracker.
 */
package app.holders

import com.facebook.location.platform.transitdetection.transitmodeservice.TransitModeService
import kotlin.jvm.internal.Lambda

class TransitModeServiceFactory(
    @JvmField val service: TransitModeService
) : Lambda<WifiBasedInFlightChecker>(0), () -> WifiBasedInFlightChecker {

    override fun invoke(): WifiBasedInFlightChecker {
        val transitModeService = service
        return WifiBasedInFlightChecker(transitModeService, ModeStateFactory(transitModeService), ScanMetricsTracker(transitModeService))
    }
}
