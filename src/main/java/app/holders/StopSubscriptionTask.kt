package app.holders

import com.facebook.wearable.system.location.service.vros.LocationSDKInternalServiceImpl

class StopSubscriptionTask(@JvmField val service: LocationSDKInternalServiceImpl) : Runnable {

    override fun run() {
        val coroutineContext = service.wpsService.scope.getCoroutineContext()
        val job = ExecutionContext.jobOf(coroutineContext)
        // Skips cancelling when the job is already inactive; a missing job still reaches cancel.
        if (job == null || job.isActive()) {
            JobUtils.cancel(coroutineContext, null)
        }
    }
}
