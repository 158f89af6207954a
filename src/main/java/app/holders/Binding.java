/*
 * Pairs a Token key with a Handle value in two final fields. ConcreteBinding is a subclass that
 * adds nothing.
 */
package app.holders;

import com.facebook.infer.annotation.Nullsafe;

@Nullsafe(Nullsafe.Mode.LOCAL)
public abstract class Binding implements Scoped {
    public final Token keyHandle;
    public final Handle valueHandle;

    public Binding(final Token keyHandle, final Handle valueHandle) {
        this.keyHandle = keyHandle;
        this.valueHandle = valueHandle;
    }
}
