/*
 * Exposes a coroutine context so helpers such as cancelScope can reach its Job.
 */
package app.holders

import kotlin.coroutines.CoroutineContext

interface CoroutineScopeHolder {
    fun getCoroutineContext(): CoroutineContext
}
