package app.holders;

import kotlin.jvm.functions.Function1;

public final class CheckNotNullFunction implements Function1 {
    @Override
    public final Object invoke(final Object p0) {
        // Returns its argument unchanged after the NullChecks call.
        NullChecks.checkNotNull(p0, 0);
        return p0;
    }
}
