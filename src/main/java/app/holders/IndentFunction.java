/*
 * Kotlin function that indents one line by four spaces.
 */
package app.holders;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class IndentFunction implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        NullChecks.checkNotNull(str, 1);
        // Blank lines are padded rather than prefixed: "  " becomes "    ", while six spaces are
        // returned unchanged.
        if (StringsKt.isBlank(str)) {
            if (str.length() >= "    ".length()) {
                return str;
            }
            return "    ";
        }
        // Lines that are not blank get the four spaces placed in front of their text.
        return BitFieldUtil.concatWithBuilder("    ", str, BitFieldUtil.newStringBuilder());
    }
}
