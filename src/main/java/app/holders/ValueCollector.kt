/*
 * Sink for values: emit takes a continuation and may suspend, while tryEmit takes none.
 */
package app.holders

import kotlin.coroutines.Continuation

interface ValueCollector {
    fun emit(value: Any?, continuation: Continuation<in Unit>): Any?

    fun tryEmit(value: Any?)
}
