/*
 * Class with no state; both constructors are empty and the int argument is ignored.
 */
package app.holders;

import com.facebook.infer.annotation.Nullsafe;

@Nullsafe(Nullsafe.Mode.LOCAL)
public final class Handle {
    public Handle() {
    }

    public Handle(int i) {
    }
}
