/*
 * Serializable singleton. readResolve replaces any deserialized copy with INSTANCE, so identity
 * comparisons keep working.
 */
package app.holders;

import java.io.ObjectStreamException;
import java.io.Serializable;

import kotlin.SinceKotlin;

@SinceKotlin(version = "1.2")
public final class UnitValue implements Serializable {
    public static final UnitValue INSTANCE = new UnitValue(0);

    public UnitValue() {}

    private Object readResolve() throws ObjectStreamException {
        return INSTANCE;
    }

    public UnitValue(int i) {}
}
