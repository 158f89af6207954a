package com.lorletix.os.statsdstructuredlogger.events.vroslocationsdkwifi;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorletix.os.statsdstructuredlogger.events.VrosLocationSdkWifiProto;

/**
 * Builder class for vros wifi scan logs in vros location sdk path.
 *
 * <p>This class is used to build a vros log for its corresponding event-id. This tracks the vros
 * wifi scan events in vros location sdk path.
 */
public class VrosLocationSdkWifiBuilder {
    /** The tag for the builder to identify the logger. */
    public static final String TAG = "VrosLocationSdkWifiBuilder";
    /**
     * Public, so fields can also be set on it directly; build() serializes whatever it holds at
     * that moment.
     */
    public VrosLocationSdkWifiProto.VrosLocationSdkWifi.Builder mProto;

    /**
     * Constructor that initializes the builder with the required argument.
     *
     * @param isError {@code true} if is an ongoing error happening within the scan.
     */
    public VrosLocationSdkWifiBuilder(@NonNull Boolean isError) {
        // @NonNull is only an annotation and is not enforced at run time, so a boxed null is
        // caught here before unboxing; this exception is the one the logger's callback catches.
        if (isError == null) {
            Log.e(TAG, "Null argument detected: isError, please ensure all arguments are valid");
            throw new IllegalArgumentException("isError must not be null");
        }
        mProto = VrosLocationSdkWifiProto.VrosLocationSdkWifi.newBuilder();
        // isError is the one required field, so every built message carries it.
        mProto.setIsError(isError);
    }

    /** Build method to create a log of proto type VrosLocationSdkWifiProto. */
    @NonNull
    public VrosLocationSdkWifiProto.VrosLocationSdkWifi build() {
        return mProto.build();
    }

    /**
     * Sets the first scan timestamp (ms since boot) after boot(optional).
     *
     * @param firstScanAfterBootTimestampMs The first scan timestamp in milliseconds since boot (may
     *     be missing).
     */
    @NonNull
    public VrosLocationSdkWifiBuilder setFirstScanAfterBootTimestampMs(
            @Nullable Long firstScanAfterBootTimestampMs) {
        // Null skips the set and keeps an earlier value: setFirstScanAfterBootTimestampMs(5000L)
        // followed by a null call still logs 5000. The check also prevents unboxing a null.
        if (firstScanAfterBootTimestampMs != null) {
            mProto.setFirstScanAfterBootTimestampMs(firstScanAfterBootTimestampMs);
        }
        return this;
    }

    /**
     * Sets whether the net is connected/disconnected during this scan session(optional).
     *
     * @param isConnected {@code true} if connected, {@code false} if disconnected. May be unknown.
     */
    @NonNull
    public VrosLocationSdkWifiBuilder setIsConnected(@Nullable Boolean isConnected) {
        // Null means unknown and leaves the field untouched rather than setting it to false.
        if (isConnected != null) {
            mProto.setIsConnected(isConnected);
        }
        return this;
    }

    /**
     * Sets whether this scan is the first scan after boot (optional).
     *
     * @param isFirstScanAfterBoot {@code true} if it is the first scan after boot, {@code false} if
     *     not. May be unknown.
     */
    @NonNull
    public VrosLocationSdkWifiBuilder setIsFirstScanAfterBoot(
            @Nullable Boolean isFirstScanAfterBoot) {
        if (isFirstScanAfterBoot != null) {
            mProto.setIsFirstScanAfterBoot(isFirstScanAfterBoot);
        }
        return this;
    }

    /**
     * Sets latency in milliseconds for wifi scan (optional).
     *
     * @param latencyMs The latency in milliseconds for the wifi scan (may be missing).
     */
    @NonNull
    public VrosLocationSdkWifiBuilder setLatencyMs(@Nullable Long latencyMs) {
        if (latencyMs != null) {
            mProto.setLatencyMs(latencyMs);
        }
        return this;
    }

    /**
     * Sets number of access points this scan (optional).
     *
     * @param scanApCount The number of wifi access points found in this scan. May be unknown.
     */
    @NonNull
    public VrosLocationSdkWifiBuilder setScanApCount(@Nullable Long scanApCount) {
        if (scanApCount != null) {
            mProto.setScanApCount(scanApCount);
        }
        return this;
    }

    /**
     * Sets source of scan (optional).
     *
     * @param scanSource The string describing the source of wifi scan results. May be missing.
     */
    @NonNull
    public VrosLocationSdkWifiBuilder setScanSource(@Nullable String scanSource) {
        // Generated proto string setters reject null, so it is skipped here; an empty string is
        // still stored as given.
        if (scanSource != null) {
            mProto.setScanSource(scanSource);
        }
        return this;
    }

    /**
     * Sets the underlying wifi scanner library used for scan (optional).
     *
     * @param wifiScannerType The string describing the type of wifi scanner used for the scan. May
     *     be unknown.
     */
    @NonNull
    public VrosLocationSdkWifiBuilder setWifiScannerType(@Nullable String wifiScannerType) {
        if (wifiScannerType != null) {
            mProto.setWifiScannerType(wifiScannerType);
        }
        return this;
    }
}
