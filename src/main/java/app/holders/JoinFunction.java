/*
 * Kotlin fold step that joins items with ", ".
 */
package app.holders;

import kotlin.jvm.functions.Function2;

public final class JoinFunction implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        String str = (String) obj;
        NullChecks.checkBothNotNull(str, obj2);
        // An empty accumulator yields only the item's text, so no separator appears before the
        // first item.
        if (str.length() == 0) {
            return obj2.toString();
        }
        return BitFieldUtil.appendSeparatorAndObject(obj2, ", ", BitFieldUtil.newStringBuilderWith(str));
    }
}
