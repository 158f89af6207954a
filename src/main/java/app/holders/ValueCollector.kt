package app.holders

/**
 * Emit target: emit takes an explicit continuation; tryEmit takes none.
 */
interface ValueCollector {
    fun emit(value: Any?, continuation: ResultContinuation<in UnitValue>): Any?

    fun tryEmit(value: Any?)
}
