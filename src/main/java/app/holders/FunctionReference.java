/*
 * Holds a callable's arity, receiver, owning class, name and signature in final fields, and
 * unpacks a packed flags word in the constructor. equals and hashCode cover the same seven fields,
 * so equal references hash alike. getOwner turns the owning class into a Kotlin declaration
 * container on demand, and toString uses Kotlin's lambda rendering.
 */
package app.holders;

import java.io.Serializable;

import kotlin.SinceKotlin;
import kotlin.jvm.internal.CallableReference;
import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PackageReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

@SinceKotlin(version = "1.4")
public class FunctionReference implements FunctionBase, Serializable {
    public final int arity;
    public final int flags;
    public final boolean isTopLevel;
    public final Class owner;
    public final Object receiver;
    public final String name;
    public final String signature;

    /**
     * The unbound form delegates with NO_RECEIVER.
     */
    public FunctionReference(int arity, Class owner, String name, String signature, int encodedFlags) {
        this(arity, CallableReference.NO_RECEIVER, owner, name, signature, encodedFlags);
    }

    public FunctionReference(int arity, Object receiver, Class owner, String name, String signature, int encodedFlags) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        // The lowest bit marks a top-level owner; the remaining bits are the flags.
        this.isTopLevel = CommonUtils.intsEqual(encodedFlags & 1, 1);
        this.arity = arity;
        // Shifting drops the top-level bit. For example, encodedFlags 5 gives isTopLevel true and
        // flags 2, and 4 gives false and 2.
        this.flags = encodedFlags >> 1;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FunctionReference)) {
            return false;
        }
        FunctionReference functionReference = (FunctionReference) obj;
        // Receiver and owner may be null because they go through Intrinsics.areEqual. Name and
        // signature are dereferenced directly, so they must be non-null for this to return rather
        // than throw.
        return this.isTopLevel == functionReference.isTopLevel && this.arity == functionReference.arity && this.flags == functionReference.flags && Intrinsics.areEqual(this.receiver, functionReference.receiver) && Intrinsics.areEqual(this.owner, functionReference.owner) && this.name.equals(functionReference.name) && this.signature.equals(functionReference.signature);
    }

    @Override
    public int getArity() {
        return this.arity;
    }

    public KDeclarationContainer getOwner() {
        KDeclarationContainer container;
        Class ownerClass = this.owner;
        // No owning class gives no container. A top-level owner is wrapped as a package; otherwise
        // it is resolved to its Kotlin class.
        if (ownerClass == null) {
            container = null;
        } else if (this.isTopLevel) {
            container = new PackageReference(ownerClass, "");
        } else {
            container = Reflection.getOrCreateKotlinClass(ownerClass);
        }
        return container;
    }

    @Override
    public int hashCode() {
        int receiverHash = CommonUtils.hashCodeOrZero(this.receiver) * 31;
        Class ownerClass = this.owner;
        return ((((CommonUtils.combineHash(this.signature, CommonUtils.combineHash(this.name, (receiverHash + (ownerClass != null ? ownerClass.hashCode() : 0)) * 31)) + CommonUtils.flagHash(this.isTopLevel ? 1 : 0)) * 31) + this.arity) * 31) + this.flags;
    }

    @Override
    public String toString() {
        return Reflection.renderLambdaToString(this);
    }
}
