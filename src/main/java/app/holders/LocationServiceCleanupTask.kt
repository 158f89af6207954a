/*
 * Runnable that tears down the WPS service: it cancels the coroutines of the service's scope, then
 * stops the scan controller.
 */
package app.holders

import com.facebook.wearable.system.location.service.vros.LocationSDKInternalServiceImpl
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel

class LocationServiceCleanupTask(@JvmField val service: LocationSDKInternalServiceImpl) : Runnable {

    override fun run() {
        val wpsService = service.wpsService
        val coroutineContext = wpsService.scope.coroutineContext
        val job = coroutineContext[Job]
        // A Job that has already finished is left alone. The scan controller is stopped in every
        // case.
        if (job == null || job.isActive) {
            coroutineContext.cancel(null)
        }
        wpsService.scanController.stop()
    }
}
