package com.lorletix.os.statsdstructuredlogger.events.vroslocationsdkrldrive;

import android.util.Log;

import androidx.annotation.NonNull;

import horizonos.os.telemetry.TelemetryManager;

/**
 * Facade class for vros location request localization drive metrics
 * telemetry events.
 *
 * <p>This class provides a logging mechanism for vros location request localization drive
 * telemetry events. A Logger is used to write vros location request localization drive log events
 * to statsd with the help of builders.
 */
public class VrosLocationSdkRlDriveLogger {
    public static final String TAG = "VrosLocationSdkRlDriveLogger";
    /**
     * Event id under which reportPlatformEvent files this atom.
     */
    public static final int ATOM_ID = 121273;

    /**
     * Logs a VROS location request localization drive event.
     *
     * @param provider A provider for the builder that hydrates and builds the log.
     * @return {@code true} if the TelemetryManager reported or sampled the event.
     */
    public boolean log(@NonNull VrosLocationSdkRlDriveProvider provider) {
        int resultCode =
                TelemetryManager.reportPlatformEvent(
                        ATOM_ID,
                        () -> {
                            try {
                                // Building happens inside the callback, so an
                                // IllegalArgumentException from the provider or build() is logged
                                // here and yields a null payload instead of propagating out of the
                                // callback.
                                return provider.getCompletedBuilder().build().toByteArray();
                            } catch (IllegalArgumentException e) {
                                Log.e(TAG, "IllegalArgumentException: Failed to build VrosLocationSdkRlDrive");
                                return null;
                            }
                        });

        // 0 means success, -3 means the event was sampled.
        switch (resultCode) {
            case 0:
                return true;
            // A sampled-out event still counts as handled, so callers see true.
            case -3:
                return true;
            // Every other result code is reported to the caller as false.
            default:
                return false;
        }
    }

    /**
     * A functional interface which provides a {@link VrosLocationSdkRlDriveBuilder} for building
     * VROS location request localization drive events.
     *
     * <p>Implementors of this interface should provide a {@link VrosLocationSdkRlDriveBuilder} that
     * is already hydrated with data. The logger will then handle building the event.
     */
    @FunctionalInterface
    public interface VrosLocationSdkRlDriveProvider {
        /**
         * Builds and returns a {@link VrosLocationSdkRlDriveBuilder}.
         *
         * <p>The returned builder must already be hydrated with all necessary data for the event.
         *
         * @return A {@link VrosLocationSdkRlDriveBuilder} ready to be built into a protocol buffer.
         */
        @NonNull
        VrosLocationSdkRlDriveBuilder getCompletedBuilder();
    }
}
