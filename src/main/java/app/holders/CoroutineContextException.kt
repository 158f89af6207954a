/*
 * Wraps a coroutine context in an exception with no stack trace whose message is the context's
 * string form.
 */
package app.holders

import kotlin.coroutines.CoroutineContext

class CoroutineContextException(
    @Transient val coroutineContext: CoroutineContext
) : RuntimeException() {

    override fun fillInStackTrace(): Throwable {
        stackTrace = emptyArray()
        return this
    }

    override fun getLocalizedMessage(): String = coroutineContext.toString()
}
