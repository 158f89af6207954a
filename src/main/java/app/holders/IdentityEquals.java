/*
 * Equality is delegated to BitFieldUtil.isSame(o, this). Every instance hashes to 0, which always
 * agrees with any equality rule.
 */
package app.holders;

import javax.annotation.Nullable;

public final class IdentityEquals {
    @Override
    public final boolean equals(@Nullable final Object o) {
        return BitFieldUtil.isSame(o, this);
    }

    @Override
    public final int hashCode() {
        return 0;
    }
}
