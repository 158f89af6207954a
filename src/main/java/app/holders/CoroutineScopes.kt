/*
 * Creates and cancels coroutine scopes. createScope makes sure the context carries a Job, and
 * cancelScope cancels the Job it finds in a holder's context, throwing when there is none.
 */
package app.holders

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job

abstract class CoroutineScopes {
    companion object {
        @JvmStatic
        fun createScope(context: CoroutineContext): CoroutineScopeImpl {
            // A context without a Job gets a new root Job with no parent, so the scope can be
            // cancelled later; an existing Job is kept.
            val scopeContext = if (context.get(Job) == null) context.plus(Job(null)) else context
            return CoroutineScopeImpl(scopeContext)
        }

        @JvmStatic
        fun cancelScope(scope: CoroutineScopeHolder, ex: CancellationException?) {
            val job = scope.getCoroutineContext()[Job]
                ?: throw Helpers.illegalState(scope, "Scope cannot be cancelled because it does not have a job: ", BitFieldUtil.newStringBuilder())
            job.cancel(ex)
        }
    }
}
