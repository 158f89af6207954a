/*
 * Exposes the coroutines Default dispatcher as a field Java code can read.
 */
package app

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object LocationDispatchers {
    @JvmField val default: CoroutineDispatcher = Dispatchers.Default
}
