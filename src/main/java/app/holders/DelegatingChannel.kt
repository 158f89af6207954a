/*
 * Wraps a SqlConnection so that prepare, close and toString pass straight to it, while a coroutine
 * Mutex guards use by an owner. emit suspends until the lock is taken for that owner, and tryEmit
 * releases it. Each emit must be paired with a tryEmit for the same owner, since unlocking for an
 * owner that does not hold the lock throws.
 */
package app.holders

import java.io.IOException
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.sync.Mutex

class DelegatingChannel(delegate: SqlConnection) : ValueCollector, SqlConnection {

    @JvmField
    var throwable: Throwable? = null

    @JvmField
    var context: CoroutineContext? = null

    @JvmField
    val delegate: SqlConnection

    @JvmField
    val mutex: Mutex

    init {
        val lock = Mutex()
        this.delegate = delegate
        this.mutex = lock
    }

    override fun emit(owner: Any?, continuation: Continuation<in Unit>): Any? {
        // Starts the lock call directly on the given continuation. It returns COROUTINE_SUSPENDED
        // while waiting, or Unit once the lock is held.
        return suspend { mutex.lock(owner) }.startCoroutineUninterceptedOrReturn(continuation)
    }

    override fun prepare(sql: String): SqlPreparedStatement {
        return delegate.prepare(sql)
    }

    override fun tryEmit(owner: Any?) {
        mutex.unlock(owner)
    }

    @Throws(IOException::class)
    override fun close() {
        delegate.close()
    }

    override fun toString(): String {
        return delegate.toString()
    }
}
