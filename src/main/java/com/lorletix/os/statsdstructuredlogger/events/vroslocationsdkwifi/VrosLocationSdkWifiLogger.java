package com.lorletix.os.statsdstructuredlogger.events.vroslocationsdkwifi;

import android.util.Log;

import androidx.annotation.NonNull;

import horizonos.os.telemetry.TelemetryManager;

/**
 * Facade class for vros location sdk wifi scan metrics telemetry events.
 *
 * <p>This class provides a logging mechanism for vros location sdk wifi scan metrics telemetry
 * events. A Logger is used to write vros wifi scan metrics log events to statsd with the help of
 * builders.
 */
public class VrosLocationSdkWifiLogger {
    public static final String TAG = "VrosLocationSdkWifiLogger";
    /**
     * Event id passed to reportPlatformEvent for every wifi scan event.
     */
    public static final int ATOM_ID = 122198;

    public VrosLocationSdkWifiLogger() {}

    /**
     * Logs a vros location sdk wifi scan event.
     *
     * @param provider A provider for the builder that hydrates and builds the log.
     * @return {@code true} if the TelemetryManager reported or sampled the event.
     */
    public boolean log(@NonNull VrosLocationSdkWifiProvider provider) {
        final int resultCode =
                TelemetryManager.reportPlatformEvent(
                        ATOM_ID,
                        () -> {
                            try {
                                // Provider and build() run inside the callback; a null isError in
                                // the builder constructor surfaces here as
                                // IllegalArgumentException, is logged, and the callback returns
                                // null.
                                return provider.getCompletedBuilder().build().toByteArray();
                            } catch (IllegalArgumentException e) {
                                Log.e(TAG, "IllegalArgumentException: Failed to build VrosLocationSdkWifi");
                                return null;
                            }
                        });
        // 0 means success, -3 means the event was sampled.
        switch (resultCode) {
            case 0:
                return true;
            // Sampling still counts as handled, so this returns true like success.
            case -3:
                return true;
            // Any other result code, negative or positive, returns false.
            default:
                return false;
        }
    }

    public VrosLocationSdkWifiLogger(int i) {}

    /**
     * A functional interface which provides a {@link VrosLocationSdkWifiBuilder} for building vros
     * location sdk wifi scan metric events.
     *
     * <p>Implementors of this interface should provide a {@link VrosLocationSdkWifiBuilder} that is
     * already hydrated with data. The logger will then handle building the event.
     */
    @FunctionalInterface
    public interface VrosLocationSdkWifiProvider {
        /**
         * Builds and returns a {@link VrosLocationSdkWifiBuilder}.
         *
         * <p>The returned builder must already be hydrated with all necessary data for the event.
         *
         * @return A {@link VrosLocationSdkWifiBuilder} ready to be built into a protocol buffer.
         */
        @NonNull
        VrosLocationSdkWifiBuilder getCompletedBuilder();
    }
}
