/*
 * Declares a single-method callback that receives a Throwable, usable as a lambda.
 */
package app.holders

fun interface ErrorHandler {
    fun invoke(bleServiceError: Throwable)
}
