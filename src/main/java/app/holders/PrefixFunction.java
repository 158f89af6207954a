/*
 * Kotlin function that checks its string argument with NullChecks, then rebuilds it through a
 * StringBuilder behind an empty prefix.
 */
package app.holders;

import kotlin.jvm.functions.Function1;

public final class PrefixFunction implements Function1
{
    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        NullChecks.checkNotNull(str, 1);
        return BitFieldUtil.concatWithBuilder("", str, BitFieldUtil.newStringBuilder());
    }
}
