package app.holders;

import kotlin.SinceKotlin;

public class CallableReferenceImpl extends CallableReferenceBase {
    @SinceKotlin(version = "1.4")
    public CallableReferenceImpl(int arity, Class owner, String name, String signature, int flags) {
        super(arity, ReferenceConstants.NO_RECEIVER, owner, name, signature, flags);
    }

    @SinceKotlin(version = "1.4")
    public CallableReferenceImpl(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    /**
     * The container must be a ClassContainer or the cast throws. Flags are 0 for a ClassOwner and
     * 1 for any other container.
     */
    public CallableReferenceImpl(int arity, DeclarationContainer declarationContainer, String name, String signature) {
        super(arity, ReferenceConstants.NO_RECEIVER, ((ClassContainer) declarationContainer).getJavaClass(), name, signature, !(declarationContainer instanceof ClassOwner) ? 1 : 0);
    }

    /**
     * The extra argument is ignored.
     */
    public CallableReferenceImpl(int arity, Object receiver, Class owner, String name, String signature, int flags, int extra) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
