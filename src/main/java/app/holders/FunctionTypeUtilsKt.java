/*
 * Checks at run time whether an object is a Kotlin function with a given parameter count, and
 * throws a ClassCastException naming both types when it is not.
 */
package app.holders;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function5;

public final class FunctionTypeUtilsKt {
    public static boolean isFunctionOfArity(int expectedArity, Object any) {
        int arity;
        if (!(any instanceof FunctionMarker)) {
            return false;
        }
        // A FunctionBase reports its own arity and wins over the interface tests. Otherwise the
        // first matching FunctionN interface from 0 to 6 decides, and anything else gets -1, which
        // matches no non-negative expected arity.
        if (any instanceof FunctionBase) {
            arity = ((FunctionBase) any).getArity();
        } else if (any instanceof Function0) {
            arity = 0;
        } else if (any instanceof Function1) {
            arity = 1;
        } else if (any instanceof Function2) {
            arity = 2;
        } else if (any instanceof Function3) {
            arity = 3;
        } else if (any instanceof Function4) {
            arity = 4;
        } else if (any instanceof Function5) {
            arity = 5;
        } else {
            arity = any instanceof Function6 ? 6 : -1;
        }
        if (arity == expectedArity) {
            return true;
        }
        return false;
    }

    public static void checkFunctionArity(Object obj, int arity) {
        // Null passes, as a null cast would. The thrown exception has its stack trace trimmed by
        // Intrinsics.sanitizeStackTrace, so it points at the caller.
        if (obj != null && !isFunctionOfArity(arity, obj)) {
            String message = CommonUtils.appendPairToString(" cannot be cast to ",
                    CommonUtils.appendIntToString(CommonUtils.builderOf("kotlin.jvm.functions.Function"), arity),
                    CommonUtils.builderOf(CommonUtils.className(obj)));
            ClassCastException classCastException = new ClassCastException(message);
            Intrinsics.sanitizeStackTrace(FunctionTypeUtilsKt.class.getName(), classCastException);
            throw classCastException;
        }
    }
}
