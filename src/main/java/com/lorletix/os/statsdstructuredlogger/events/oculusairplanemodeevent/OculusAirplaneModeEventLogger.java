/*
 * Serializes an airplane-mode record from a caller-supplied builder and reports it to the platform
 * telemetry service under a fixed atom id. Returns whether the reported status counts as success.
 */
package com.lorletix.os.statsdstructuredlogger.events.oculusairplanemodeevent;

import android.util.Log;

import androidx.annotation.NonNull;

import horizonos.os.telemetry.TelemetryManager;

public class OculusAirplaneModeEventLogger {
  public static final String TAG = "OculusAirplaneModeEventLogger";

  public static final int ATOM_ID = 126050;

  public OculusAirplaneModeEventLogger() {}

  /**
   * The int argument is ignored.
   */
  public OculusAirplaneModeEventLogger(int ignored) {}

  @FunctionalInterface
  public interface OculusAirplaneModeEventProvider {
    @NonNull
    OculusAirplaneModeEventBuilder getCompletedBuilder();
  }

  /**
   * Only an IllegalArgumentException from the provider or from build() is caught; it is logged
   * under TAG and null is passed back as the payload. Any status other than the two accepted ones
   * returns false.
   */
  public boolean log(@NonNull OculusAirplaneModeEventProvider provider) {
    int logEventStatus =
        TelemetryManager.reportPlatformEvent(
            ATOM_ID,
            () -> {
              try {
                OculusAirplaneModeEventBuilder builder = provider.getCompletedBuilder();
                return builder.build().toByteArray();
              } catch (IllegalArgumentException e) {
                Log.e(TAG, "IllegalArgumentException: Failed to build OculusAirplaneModeEvent");
                return null;
              }
            });
    // Statuses 0 and -3 count as success.
    return logEventStatus == 0 || logEventStatus == -3;
  }
}
