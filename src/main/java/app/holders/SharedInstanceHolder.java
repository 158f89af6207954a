/*
 * Stateless class whose single shared instance is created at class initialization. The int
 * constructor ignores its argument.
 */
package app.holders;

import com.facebook.infer.annotation.Nullsafe;

import javax.annotation.concurrent.ThreadSafe;

@Nullsafe(Nullsafe.Mode.LOCAL)
@ThreadSafe
public final class SharedInstanceHolder {
    public static final SharedInstanceHolder instance = new SharedInstanceHolder(0);

    public SharedInstanceHolder() {}

    public SharedInstanceHolder(int i) {}
}
