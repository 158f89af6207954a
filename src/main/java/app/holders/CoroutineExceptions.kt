/*
 * Sends an uncaught coroutine exception through the registered handlers, then to the current
 * thread's uncaught-exception handler.
 */
package app.holders

import kotlin.coroutines.CoroutineContext

object CoroutineExceptions {

    @JvmStatic
    fun handleCoroutineException(context: CoroutineContext, exception: Throwable) {

        fun throwException(exception: Throwable) {
            val thread = Thread.currentThread()
            thread.getUncaughtExceptionHandler().uncaughtException(thread, exception)
        }

        // Handlers run in registry order, and a handler that throws ExceptionProcessedSignal ends
        // handling at once without reaching the thread handler.
        for (handler in ExceptionHandlerRegistry.handlers) {
            try {
                handler.handleException(context, exception)
            } catch (processed: ExceptionProcessedSignal) {
                // A handler reported the exception as fully processed
                return
            } catch (t: Throwable) {
                // Any other throw goes straight to the thread handler, wrapped with the original
                // as suppressed unless the handler rethrew the original itself; if that call
                // returns, the loop moves on to the next handler.
                val handlerException = if (t !== exception) {
                    val wrapperException = RuntimeException("Exception while trying to handle coroutine exception", t)
                    wrapperException.addSuppressed(exception)
                    wrapperException
                } else {
                    exception
                }

                throwException(handlerException)
            }
        }

        // A failure while attaching the context must not stop delivery, so it is swallowed.
        try {
            val contextException = CoroutineContextException(context)
            exception.addSuppressed(contextException)
        } catch (ignored: Throwable) {
        }

        throwException(exception)
    }
}
