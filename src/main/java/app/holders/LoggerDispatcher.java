/*
 * Passes allow and deny decisions on to every logger in the registry's list. Each method casts
 * this to IntentLoggerRegistry, so calling it on any other subclass throws ClassCastException.
 */
package app.holders;

import android.content.Intent;

import com.facebook.infer.annotation.Nullsafe;

import java.util.List;

import javax.annotation.Nullable;

@Nullsafe(Nullsafe.Mode.LOCAL)
public abstract class LoggerDispatcher {
    public final void notifyAllowed(final String s, @Nullable final String s2, @Nullable @Status final String s3, @Nullable final Intent intent) {
        for (LoggerDispatcher logger : (List<LoggerDispatcher>) (List) ((IntentLoggerRegistry) this).loggers) {
            // Every logger receives null as the second string and "allow" as the status, whatever
            // s2 and s3 were.
            logger.notifyAllowed(s, null, "allow", intent);
        }
    }

    public final void notifyDenied(final String s, @Nullable final String s2, @Nullable @Status final String s3, @Nullable final Intent intent, @Nullable final String s4) {
        for (LoggerDispatcher logger : (List<LoggerDispatcher>) (List) ((IntentLoggerRegistry) this).loggers) {
            // As above, with "deny" as the status; the intent and s4 are passed through unchanged.
            logger.notifyDenied(s, null, "deny", intent, s4);
        }
    }

    /**
     * Empty annotation that marks the status parameter.
     */
    public @interface Status {
    }
}
