/*
 * Sends one calling-frontend record to the platform telemetry service under a fixed atom id, using
 * a provider that supplies a filled-in builder.
 */
package com.lorletix.os.statsdstructuredlogger.events.hzoscallingfrontend;

import android.util.Log;

import androidx.annotation.NonNull;

import horizonos.os.telemetry.TelemetryManager;

public class HzosCallingFrontendLogger {
  public static final String TAG = "HzosCallingFrontendLogger";

  public static final int ATOM_ID = 125426;

  public HzosCallingFrontendLogger() {}

  /**
   * The int argument is neither stored nor read, so this constructor behaves the same as the
   * no-argument one.
   */
  public HzosCallingFrontendLogger(int ignored) {}

  @FunctionalInterface
  public interface HzosCallingFrontendProvider {
    @NonNull
    HzosCallingFrontendBuilder getCompletedBuilder();
  }

  /**
   * The builder is fetched and serialized inside the callback given to reportPlatformEvent. An
   * IllegalArgumentException there is logged and yields a null payload, while any other exception
   * is not caught here.
   */
  public boolean log(@NonNull HzosCallingFrontendProvider provider) {
    int logEventStatus =
        TelemetryManager.reportPlatformEvent(
            ATOM_ID,
            () -> {
              try {
                HzosCallingFrontendBuilder builder = provider.getCompletedBuilder();
                return builder.build().toByteArray();
              } catch (IllegalArgumentException e) {
                Log.e(TAG, "IllegalArgumentException: Failed to build HzosCallingFrontend");
                return null;
              }
            });
    // Statuses 0 and -3 count as success.
    return logEventStatus == 0 || logEventStatus == -3;
  }
}
