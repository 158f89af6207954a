/*
 * Final Binding with no state or behaviour of its own; it only forwards the token and handle to
 * the base constructor.
 */
package app.holders;

import com.facebook.infer.annotation.Nullsafe;

@Nullsafe(Nullsafe.Mode.LOCAL)
public final class ConcreteBinding extends Binding {
    public ConcreteBinding(Token token, Handle container) {
        super(token, container);
    }
}
