package com.lorletix.os.statsdstructuredlogger.events.vroslocationsdkwpsrequest;

import android.util.Log;

import androidx.annotation.NonNull;

import horizonos.os.telemetry.TelemetryManager;

/**
 * Facade class for vros location WPS metrics telemetry events.
 *
 * <p>This class provides a logging mechanism for vros location WPS metrics telemetry events. A
 * Logger is used to write vros location WPS metrics log events to statsd with the help of builders.
 */
public class VrosLocationSdkWpsRequestLogger {
    public static final String TAG = "VrosLocationSdkWpsRequestLogger";
    /**
     * Event id for WPS request events, passed to reportPlatformEvent.
     */
    public static final int ATOM_ID = 127567;

    public VrosLocationSdkWpsRequestLogger() {}

    /**
     * Logs a WPS Request event.
     *
     * @param provider A provider for the builder that hydrates and builds the log.
     * @return {@code true} if the TelemetryManager reported or sampled the event.
     */
    public boolean log(@NonNull VrosLocationSdkWpsRequestProvider provider) {
        final int resultCode =
                TelemetryManager.reportPlatformEvent(
                        ATOM_ID,
                        () -> {
                            try {
                                // If getCompletedBuilder() constructs the builder, a null required
                                // argument throws IllegalArgumentException here; it is logged and
                                // the callback yields null instead of bytes.
                                return provider.getCompletedBuilder().build().toByteArray();
                            } catch (IllegalArgumentException e) {
                                Log.e(
                                        TAG, "IllegalArgumentException: Failed to build VrosLocationSdkWpsRequest");
                                return null;
                            }
                        });
        // 0 means success, -3 means the event was sampled.
        switch (resultCode) {
            case 0:
                return true;
            // A sampled event is treated the same as a reported one.
            case -3:
                return true;
            // All other result codes make log() return false; no retry is attempted.
            default:
                return false;
        }
    }

    public VrosLocationSdkWpsRequestLogger(int i) {}

    /**
     * A functional interface which provides a {@link VrosLocationSdkWpsRequestBuilder} for building
     * WPS Request events.
     *
     * <p>Implementors of this interface should provide a {@link VrosLocationSdkWpsRequestBuilder}
     * that is already hydrated with data. The logger will then handle building the event.
     */
    @FunctionalInterface
    public interface VrosLocationSdkWpsRequestProvider {
        /**
         * Builds and returns a {@link VrosLocationSdkWpsRequestBuilder}.
         *
         * <p>The returned builder must already be hydrated with all necessary data for the event.
         *
         * @return A {@link VrosLocationSdkWpsRequestBuilder} ready to be built into a protocol buffer.
         */
        @NonNull
        VrosLocationSdkWpsRequestBuilder getCompletedBuilder();
    }
}
