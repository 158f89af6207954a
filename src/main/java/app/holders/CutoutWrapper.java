/*
 * Value wrapper around a platform DisplayCutout, which may be null. Equality, hashing and the text
 * form all come from the wrapped cutout.
 */
package app.holders;

import android.view.DisplayCutout;

import java.util.Objects;

public final class CutoutWrapper {

    public final DisplayCutout cutout;


    public CutoutWrapper(DisplayCutout cutout) {
        this.cutout = cutout;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o)
            return true;

        if (o == null || getClass() != o.getClass())
            return false;

        CutoutWrapper that = (CutoutWrapper) o;

        // Objects.equals makes two wrappers that both hold null compare equal.
        return Objects.equals(cutout, that.cutout);
    }

    @Override
    public final int hashCode() {
        // The hash comes from the wrapped cutout, or 0 when there is none.
        return Objects.hashCode(cutout);
    }

    @Override
    public final String toString() {
        // The cutout goes in through StringBuilder.append(Object), which writes "null" when there
        // is no cutout.
        return BitFieldUtil.appendAndBuild("}", BitFieldUtil.newStringBuilder().append("DisplayCutoutCompat{").append(cutout));
    }
}
