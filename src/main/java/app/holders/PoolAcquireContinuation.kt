/*
 * Stores a Room pool and its caller's continuation. On resume, it records the result, sets the
 * sign bit of label and calls pool.A00 again with itself.
 */
package app.holders

import androidx.room.coroutines.Pool

class PoolAcquireContinuation(
    @JvmField val pool: Pool,
    continuation: Continuation<*>?
) : ContinuationImpl2(continuation as Continuation<Any?>?) {

    @JvmField
    var savedLocal: Any? = null

    @JvmField
    var label: Int = 0

    @JvmField
    var result: Any? = null

    override fun invokeSuspend(result: Any): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return pool.A00(this)
    }
}
