package app.holders

import java.util.concurrent.CancellationException

abstract class CoroutineScopes {
    companion object {
        @JvmStatic
        fun createScope(context: ExecutionContext): CoroutineScopeImpl {
            // A job is added when missing so the scope can always be cancelled later.
            val scopeContext = if (context.get(JobHandle.KEY) == null) context.plus(DefaultJob(null)) else context
            return CoroutineScopeImpl(scopeContext)
        }

        @JvmStatic
        fun cancelScope(scope: CoroutineScopeHolder, ex: CancellationException?) {
            // Throws when the scope carries no job, since there is nothing to cancel.
            val job = ExecutionContext.jobOf(scope.getCoroutineContext())
                ?: throw Helpers.illegalState(scope, "Scope cannot be cancelled because it does not have a job: ", Helpers.newStringBuilder())
            job.cancel(ex)
        }
    }
}
