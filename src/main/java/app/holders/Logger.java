package app.holders;

import android.util.Log;

import java.util.IllegalFormatException;
import java.util.Locale;

/**
 * Log helpers over android.util.Log. Messages are format strings; a Throwable given as the last
 * argument is also logged as the cause.
 */
public final class Logger {
  private Logger() {}

  private static String format(String message, Object... args) {
    if (args.length == 0) {
      return message;
    }
    try {
      return String.format(Locale.US, message, args);
    } catch (IllegalFormatException e) {
      return message;
    }
  }

  private static Throwable causeOf(Object... args) {
    return args.length > 0 && args[args.length - 1] instanceof Throwable
        ? (Throwable) args[args.length - 1]
        : null;
  }

  public static void d(String tag, String message, Object... args) {
    Log.d(tag, format(message, args), causeOf(args));
  }

  public static void debug(String tag, String message, Object... args) {
    d(tag, message, args);
  }

  public static void i(String tag, String message, Object... args) {
    Log.i(tag, format(message, args), causeOf(args));
  }

  public static void info(String tag, String message, Object... args) {
    i(tag, message, args);
  }

  public static void infoFormat(String tag, String message, Object... args) {
    i(tag, message, args);
  }

  public static void log(String tag, String message, Object... args) {
    i(tag, message, args);
  }

  public static void logFormatted(String tag, String message, Object... args) {
    i(tag, message, args);
  }

  public static void logMessage(String tag, String message) {
    i(tag, message);
  }

  public static void w(String tag, String message, Object... args) {
    Log.w(tag, format(message, args), causeOf(args));
  }

  public static void warn(String tag, String message, Object... args) {
    w(tag, message, args);
  }

  public static void warnFormat(String tag, String message, Object... args) {
    w(tag, message, args);
  }

  public static void e(String tag, String message, Object... args) {
    Log.e(tag, format(message, args), causeOf(args));
  }

  public static void e(String tag, Throwable cause, String message, Object... args) {
    Log.e(tag, format(message, args), cause);
  }

  public static void error(String tag, String message, Object... args) {
    e(tag, message, args);
  }

  public static void errorFormat(String tag, String message, Object... args) {
    e(tag, message, args);
  }

  public static void errorWithCause(String tag, Throwable cause, String message) {
    e(tag, cause, message);
  }

  public static void logError(String tag, String message) {
    e(tag, message);
  }

  public static void logException(String tag, Throwable cause, String message) {
    e(tag, cause, message);
  }
}
