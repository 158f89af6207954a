/*
 * Combines restricted suspension with an arity. It renders as a lambda when it has no completion,
 * and uses the base text otherwise.
 */
package app.holders

@SinceKotlin("1.3")
abstract class RestrictedContinuationImpl(
    final override val arity: Int,
    completion: Continuation<Any?>?
) : RestrictedCoroutine(completion), FunctionBase<Any?> {
    final override fun toString(): String {
        return if (completion == null) {
            LambdaRenderer.render(this)
        } else super.toString()
    }
}
