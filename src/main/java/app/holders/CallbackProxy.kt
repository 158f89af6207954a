package app.holders

import com.facebook.location.platform.transitdetection.api.IInFlightDetectionCallback
import com.facebook.location.platform.transitdetection.api.ITransitModeService

/** A registered client's callback, as the service's binder received it. */
class CallbackProxy(
    @JvmField val target: IInFlightDetectionCallback?,
    @JvmField val binder: ITransitModeService.Stub
) : InFlightResultCallback
