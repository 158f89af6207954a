/*
 * Gives many names to four log priorities, each forwarding its tag and parts unchanged to
 * Logger.emit. D, debug and logDebug log at DEBUG; log, info and logInfo at INFO; W, w, warn,
 * warning and logWarning at WARN; and E, error, logError and logException at ERROR. Logger.emit
 * decides how the parts are joined.
 */
package app.holders;

import android.util.Log;

/** The client-side log facade; the same forms as {@link Logger}. */
public final class ClientLogger {
  /**
   * There are no instances; every method is static.
   */
  private ClientLogger() {}

  public static void D(String tag, Object... parts) { Logger.emit(Log.DEBUG, tag, parts); }
  public static void debug(String tag, Object... parts) { Logger.emit(Log.DEBUG, tag, parts); }
  public static void logDebug(String tag, Object... parts) { Logger.emit(Log.DEBUG, tag, parts); }
  /**
   * Plain log goes to INFO, not DEBUG.
   */
  public static void log(String tag, Object... parts) { Logger.emit(Log.INFO, tag, parts); }
  public static void info(String tag, Object... parts) { Logger.emit(Log.INFO, tag, parts); }
  public static void logInfo(String tag, Object... parts) { Logger.emit(Log.INFO, tag, parts); }
  public static void W(String tag, Object... parts) { Logger.emit(Log.WARN, tag, parts); }
  public static void w(String tag, Object... parts) { Logger.emit(Log.WARN, tag, parts); }
  public static void warn(String tag, Object... parts) { Logger.emit(Log.WARN, tag, parts); }
  public static void warning(String tag, Object... parts) { Logger.emit(Log.WARN, tag, parts); }
  public static void logWarning(String tag, Object... parts) { Logger.emit(Log.WARN, tag, parts); }
  public static void E(String tag, Object... parts) { Logger.emit(Log.ERROR, tag, parts); }
  public static void error(String tag, Object... parts) { Logger.emit(Log.ERROR, tag, parts); }
  public static void logError(String tag, Object... parts) { Logger.emit(Log.ERROR, tag, parts); }
  /**
   * logException logs at ERROR like error, with the same parts; it takes no separate Throwable.
   */
  public static void logException(String tag, Object... parts) { Logger.emit(Log.ERROR, tag, parts); }
}
