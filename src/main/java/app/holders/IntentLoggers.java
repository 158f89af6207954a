/*
 * Holds one shared IntentLoggerRegistry, created when the class is initialised and exposed as
 * defaultLoggers.
 */
package app.holders;

import com.facebook.infer.annotation.Nullsafe;

@Nullsafe(Nullsafe.Mode.LOCAL)
public abstract class IntentLoggers {
    public static final IntentLoggerRegistry defaultLoggers;

    static {
        defaultLoggers = new IntentLoggerRegistry();
    }
}
