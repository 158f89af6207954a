/*
 * Funnels every level-named method into emit, which splits the varargs into an optional Throwable,
 * a message and format arguments, formats the message when it can, appends the stack trace and
 * writes one line through Log.println. The many aliases differ only in the priority they pass:
 * DEBUG, INFO, WARN or ERROR.
 */
package app.holders;

import android.util.Log;
import java.util.ArrayList;
import java.util.IllegalFormatException;
import java.util.List;

/**
 * The app's log facade over android.util.Log. Every method takes a tag and a message, then format
 * arguments where the message has placeholders; a Throwable, before the message or after it, is
 * also logged with its stack trace.
 */
public final class Logger {
  private Logger() {}

  /**
   * The first Throwable anywhere becomes the cause; the first non-Throwable part becomes the
   * message; every later part becomes a format argument, with an Object[] flattened. For e(TAG,
   * "GraphQL request failed", e) the message has no '%', so e only adds its stack trace. For
   * w(TAG, "%d of %d", 2, 5) the line is "2 of 5".
   */
  static void emit(int priority, String tag, Object... parts) {
    Throwable cause = null;
    String message = null;
    List<Object> args = new ArrayList<>();
    for (Object part : parts) {
      // Only the first Throwable is kept; a Throwable after the message is also added to args,
      // which String.format ignores if the message has too few placeholders.
      if (part instanceof Throwable && cause == null) {
        cause = (Throwable) part;
      }
      if (message == null) {
        if (!(part instanceof Throwable)) message = String.valueOf(part);
      } else if (part instanceof Object[]) {
        for (Object arg : (Object[]) part) args.add(arg);
      } else {
        args.add(part);
      }
    }
    // With no non-Throwable part, for example only a Throwable, the line is just the stack trace.
    if (message == null) message = "";
    if (!args.isEmpty() && message.contains("%")) {
      try {
        message = String.format(message, args.toArray());
      } catch (IllegalFormatException e) {
        message = message + " " + args;
      }
    }
    if (cause != null) message = message + "\n" + Log.getStackTraceString(cause);
    Log.println(priority, tag, message);
  }

  public static void d(String tag, Object... parts) { emit(Log.DEBUG, tag, parts); }
  public static void debug(String tag, Object... parts) { emit(Log.DEBUG, tag, parts); }
  public static void i(String tag, Object... parts) { emit(Log.INFO, tag, parts); }
  public static void info(String tag, Object... parts) { emit(Log.INFO, tag, parts); }
  public static void infoFormat(String tag, Object... parts) { emit(Log.INFO, tag, parts); }
  public static void log(String tag, Object... parts) { emit(Log.INFO, tag, parts); }
  public static void logMessage(String tag, Object... parts) { emit(Log.INFO, tag, parts); }
  public static void logFormatted(String tag, Object... parts) { emit(Log.INFO, tag, parts); }
  public static void w(String tag, Object... parts) { emit(Log.WARN, tag, parts); }
  public static void warn(String tag, Object... parts) { emit(Log.WARN, tag, parts); }
  public static void warnFormat(String tag, Object... parts) { emit(Log.WARN, tag, parts); }
  public static void logWarning(String tag, Object... parts) { emit(Log.WARN, tag, parts); }
  public static void e(String tag, Object... parts) { emit(Log.ERROR, tag, parts); }
  public static void error(String tag, Object... parts) { emit(Log.ERROR, tag, parts); }
  public static void errorFormat(String tag, Object... parts) { emit(Log.ERROR, tag, parts); }
  public static void errorWithCause(String tag, Object... parts) { emit(Log.ERROR, tag, parts); }
  public static void exception(String tag, Object... parts) { emit(Log.ERROR, tag, parts); }
  public static void logError(String tag, Object... parts) { emit(Log.ERROR, tag, parts); }
  public static void logException(String tag, Object... parts) { emit(Log.ERROR, tag, parts); }
}
