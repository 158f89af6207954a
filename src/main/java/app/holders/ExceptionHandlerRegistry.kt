package app.holders

import java.util.ServiceLoader
import kotlinx.coroutines.CoroutineExceptionHandler

/** The coroutine exception handlers that the platform registers as services, in load order. */
object ExceptionHandlerRegistry {
    @JvmField
    val handlers: List<CoroutineExceptionHandler> =
        ServiceLoader.load(CoroutineExceptionHandler::class.java, CoroutineExceptionHandler::class.java.classLoader).toList()
}
