package app.holders;

import android.util.Log;

/** Logs a caught exception with its stack trace. */
public final class ExceptionLogger {
  private ExceptionLogger() {}

  public static void logError(String tag, String message, Throwable t) {
    Logger.emit(Log.ERROR, tag, message, t);
  }
}
