/*
 * Runnable that cancels the coroutines of the WPS service's scope when its Job is missing or still
 * active; unlike LocationServiceCleanupTask, it leaves the scan controller running.
 */
package app.holders

import com.facebook.wearable.system.location.service.vros.LocationSDKInternalServiceImpl
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel

class StopSubscriptionTask(@JvmField val service: LocationSDKInternalServiceImpl) : Runnable {

    override fun run() {
        val coroutineContext = service.wpsService.scope.coroutineContext
        val job = coroutineContext[Job]
        if (job == null || job.isActive) {
            coroutineContext.cancel(null)
        }
    }
}
