package app.holders;

import android.util.Log;

/** Logs under the simple name of the calling class. */
public final class ClassLogger {
    private ClassLogger() {}

    public static void logException(Class<?> owner, String message, Throwable error) {
        Log.e(owner.getSimpleName(), message, error);
    }
}
