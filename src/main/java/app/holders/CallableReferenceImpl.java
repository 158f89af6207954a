/*
 * Adapts several constructor forms onto FunctionReference, filling in an unbound receiver or
 * deriving the encoded flags when a caller supplies only some of the parts.
 */
package app.holders;

import kotlin.SinceKotlin;
import kotlin.jvm.internal.CallableReference;
import kotlin.jvm.internal.ClassBasedDeclarationContainer;
import kotlin.jvm.internal.ClassReference;
import kotlin.reflect.KDeclarationContainer;

public class CallableReferenceImpl extends FunctionReference {
    @SinceKotlin(version = "1.4")
    public CallableReferenceImpl(int arity, Class owner, String name, String signature, int flags) {
        // NO_RECEIVER marks the reference as unbound.
        super(arity, CallableReference.NO_RECEIVER, owner, name, signature, flags);
    }

    @SinceKotlin(version = "1.4")
    public CallableReferenceImpl(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    public CallableReferenceImpl(int arity, KDeclarationContainer declarationContainer, String name, String signature) {
        // A container that is not a ClassReference encodes 1, so FunctionReference sets isTopLevel
        // true and flags 0. A ClassReference encodes 0, giving false and 0. The cast requires a
        // class-based container.
        super(arity, CallableReference.NO_RECEIVER, ((ClassBasedDeclarationContainer) declarationContainer).getJClass(), name, signature, !(declarationContainer instanceof ClassReference) ? 1 : 0);
    }

    public CallableReferenceImpl(int arity, Object receiver, Class owner, String name, String signature, int flags, int extra) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
