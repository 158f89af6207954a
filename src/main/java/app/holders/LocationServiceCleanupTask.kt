package app.holders

import com.facebook.wearable.system.location.service.vros.LocationSDKInternalServiceImpl

class LocationServiceCleanupTask(@JvmField val service: LocationSDKInternalServiceImpl) : Runnable {

    override fun run() {
        val wpsService = service.wpsService
        val coroutineContext = wpsService.scope.getCoroutineContext()
        val job = ExecutionContext.jobOf(coroutineContext)
        // Cancels unless the scope's job is already inactive; scanning is stopped in every case.
        if (job == null || job.isActive()) {
            JobUtils.cancel(coroutineContext, null)
        }
        wpsService.scanController.stop()
    }
}
