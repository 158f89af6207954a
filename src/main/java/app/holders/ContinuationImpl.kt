/*
 * Adds an arity to a continuation base class. When it has no completion, it renders itself as a
 * lambda.
 */
package app.holders

@SinceKotlin(version = "1.3")
abstract class ContinuationImpl(
    arity: Int,
    completion: Continuation<Any?>?
) : ContinuationImpl2(completion), FunctionBase<Any?> {

    override val arity: Int = arity

    public constructor(arity: Int) : this(arity, null)

    public override fun toString(): String {
        // With no completion, LambdaRenderer supplies the text; otherwise the base class's text is
        // used.
        return if (completion == null) {
            LambdaRenderer.render(this)
        } else super.toString()
    }
}
