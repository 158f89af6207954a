/*
 * Suspend lambda, launched once for each onInvalidation call, that publishes the invalidated table
 * names to the client's shared flow and then takes a snapshot of the registered observers. It runs
 * as a state machine. Label 0 builds the set and emits it. If emit suspends, the set waits in
 * savedTables and the method resumes under label 1 at the same point. After the emit, both paths
 * go through the observer snapshot.
 */
package app.holders

import java.util.Arrays

class InvalidationEmitter(
    @JvmField val client: MultiInstanceInvalidationClient,
    completion: ResultContinuation<*>?,
    @JvmField val tables: Array<String>
) : SuspendBlock(2, completion), BlockFunction {
    @JvmField
    var savedTables: Any? = null

    @JvmField
    var label: Int = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: ResultContinuation<*>): ResultContinuation<UnitValue> {
        // Each start gets a fresh instance with the same client and tables, so label and
        // savedTables are never shared between runs.
        return InvalidationEmitter(client, completion, tables) as ResultContinuation<UnitValue>
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        return (SuspendLambdas.createFor(completion, value, this) as InvalidationEmitter).invokeSuspend(UnitValue.INSTANCE)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val tableSet: Set<String>
        if (label != 0) {
            if (label != 1) {
                // Any label other than 0 or 1 means the frame was resumed in a state it never
                // entered.
                throw Helpers.illegalResumeState()
            }
            // Resumed after the emit below suspended.
            tableSet = savedTables as Set<String>
            ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            // Turning the array into a set drops duplicate names, e.g. ["a", "a", "b"] becomes {a,
            // b}.
            tableSet = SetBuilders.setOf(Arrays.copyOf(tables, tables.size))
            val flow = client.invalidatedTables
            // The state has to be stored before emit, because a suspended emit comes back into
            // this method with label 1 and needs the set.
            savedTables = tableSet
            label = 1
            if (flow.emit(tableSet, this) === suspended) {
                return suspended
            }
        }
        val config = client.config
        val lock = config.observerLock
        lock.lock()
        val observers: Iterable<*>
        try {
            // The values are copied while the lock is held, so the iteration that follows runs on
            // a stable list without the lock and is not disturbed by concurrent changes to the
            // map.
            observers = CollectionConverters.toList(config.observerMap.values)
        } finally {
            lock.unlock()
        }
        for (observer in observers) {
        }
        return UnitValue.INSTANCE
    }
}
