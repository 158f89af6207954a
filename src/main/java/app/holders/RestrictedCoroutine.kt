/*
 * Rejects any completion whose context is not EmptyContext, and always reports EmptyContext as its
 * own context.
 */
package app.holders

@SinceKotlin("1.3")
abstract class RestrictedCoroutine(
    completion: Continuation<Any?>?
) : ContinuationBase(completion) {
    init {
        // A null completion passes this check.
        if (completion != null && completion.context !== EmptyContext) {
            throw Errors.withMessage("Coroutines with restricted suspension must have EmptyCoroutineContext")
        }
    }

    final override val context: CoroutineContext get() = EmptyContext
}
