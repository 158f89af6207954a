/*
 * Empty marker interface with no methods; Binding implements it.
 */
package app.holders;

import com.facebook.infer.annotation.Nullsafe;

@Nullsafe(Nullsafe.Mode.LOCAL)
public interface Scoped {
}
