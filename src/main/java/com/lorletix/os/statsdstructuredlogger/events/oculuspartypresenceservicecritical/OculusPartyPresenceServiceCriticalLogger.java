/*
 * Reports one party presence service record to the platform telemetry service under a fixed atom
 * id, building the payload from a provider's completed builder.
 */
package com.lorletix.os.statsdstructuredlogger.events.oculuspartypresenceservicecritical;

import android.util.Log;

import androidx.annotation.NonNull;

import horizonos.os.telemetry.TelemetryManager;

public class OculusPartyPresenceServiceCriticalLogger {
  public static final String TAG = "OculusPartyPresenceServiceCriticalLogger";

  public static final int ATOM_ID = 120449;

  public OculusPartyPresenceServiceCriticalLogger() {}

  /**
   * Accepts an int only to discard it; no state is kept, so both constructors give equivalent
   * loggers.
   */
  public OculusPartyPresenceServiceCriticalLogger(int ignored) {}

  @FunctionalInterface
  public interface OculusPartyPresenceServiceCriticalProvider {
    @NonNull
    OculusPartyPresenceServiceCriticalBuilder getCompletedBuilder();
  }

  /**
   * Calls provider.getCompletedBuilder() and then build().toByteArray() inside the callback. An
   * IllegalArgumentException from either step is logged and becomes a null payload, and the
   * boolean result depends only on the status that reportPlatformEvent returns.
   */
  public boolean log(@NonNull OculusPartyPresenceServiceCriticalProvider provider) {
    int logEventStatus =
        TelemetryManager.reportPlatformEvent(
            ATOM_ID,
            () -> {
              try {
                OculusPartyPresenceServiceCriticalBuilder builder = provider.getCompletedBuilder();
                return builder.build().toByteArray();
              } catch (IllegalArgumentException e) {
                Log.e(
                    TAG,
                    "IllegalArgumentException: Failed to build OculusPartyPresenceServiceCritical");
                return null;
              }
            });
    // Statuses 0 and -3 count as success.
    return logEventStatus == 0 || logEventStatus == -3;
  }
}
