package com.facebook.location.platform.transitdetection.transitmodeservice

import app.holders.TransitModeServiceFactory
import app.holders.WifiBasedInFlightChecker

/**
 * The bound in-flight detection service. Clients register an IInFlightDetectionCallback through
 * the binder of the base class; the checker is built on the first registration.
 */
class TransitModeService : com.facebook.location.platform.transitdetection.jipc.TransitModeService() {
  @JvmField val inFlightChecker: Lazy<WifiBasedInFlightChecker> = lazy(TransitModeServiceFactory(this))
}
