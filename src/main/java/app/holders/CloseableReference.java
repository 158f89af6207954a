/*
 * Abstract base type that is both Closeable and Cloneable. It declares a nested CloseableRefType
 * annotation with no members.
 */
package app.holders;

import com.facebook.infer.annotation.Nullsafe;

import java.io.Closeable;

@Nullsafe(Nullsafe.Mode.LOCAL)
public abstract class CloseableReference<T> implements Closeable, Cloneable {
    public @interface CloseableRefType {
    }
}
