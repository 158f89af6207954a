package app.holders;

import android.util.Log;

/** Log helpers of the MobileConfig client. */
public final class ClientLogger {
  private ClientLogger() {}

  public static void logDebug(String tag, String message) {
    Log.d(tag, message);
  }

  public static void logInfo(String tag, String message) {
    Log.i(tag, message);
  }

  public static void logWarning(String tag, String message) {
    Log.w(tag, message);
  }

  public static void logError(String tag, String message) {
    Log.e(tag, message);
  }

  public static void logException(String tag, String message, Throwable cause) {
    Log.e(tag, message, cause);
  }
}
