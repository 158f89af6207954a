/*
 * Kotlin one-argument function that runs NullChecks.checkNotNull(value, 0) and returns the
 * argument unchanged.
 */
package app.holders;

import kotlin.jvm.functions.Function1;

public final class CheckNotNullFunction implements Function1 {
    @Override
    public final Object invoke(final Object value) {
        NullChecks.checkNotNull(value, 0);
        return value;
    }
}
