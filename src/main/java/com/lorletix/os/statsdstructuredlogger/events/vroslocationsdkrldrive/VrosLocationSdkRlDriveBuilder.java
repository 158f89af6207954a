package com.lorletix.os.statsdstructuredlogger.events.vroslocationsdkrldrive;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorletix.os.statsdstructuredlogger.events.VrosLocationSdkRlDriveProto;

/**
 * Builder class for VROS location SDK RL drive logs.
 *
 * <p>This class is used to build a vros log for its corresponding event-id. This tracks the drive
 * metrics for request localization in the VROS location SDK.
 */
public class VrosLocationSdkRlDriveBuilder {
    /** The tag for the builder to identify the logger. */
    public static final String TAG = "VrosLocationSdkRlDriveBuilder";
    /**
     * Public, so fields can also be set on it directly; build() serializes whatever it holds at
     * that moment.
     */
    public VrosLocationSdkRlDriveProto.VrosLocationSdkRlDrive.Builder mProto;

    /** Constructor that initializes the underlying proto builder. */
    public VrosLocationSdkRlDriveBuilder() {
        // Every field of this event is optional, so the constructor takes no arguments.
        mProto = VrosLocationSdkRlDriveProto.VrosLocationSdkRlDrive.newBuilder();
    }

    /** Build method to create a log of proto type VrosLocationSdkRlDriveProto. */
    @NonNull
    public VrosLocationSdkRlDriveProto.VrosLocationSdkRlDrive build() {
        // Builds from the current state; the builder stays usable, and later setter calls affect
        // only later builds.
        return mProto.build();
    }

    /**
     * Sets the error reason if RL failed or terminated(optional).
     *
     * @param errorReason Error details.
     */
    @NonNull
    public VrosLocationSdkRlDriveBuilder setErrorReason(@Nullable String errorReason) {
        // Each setter skips null and keeps any earlier value: setErrorReason("x") followed by
        // setErrorReason(null) still logs "x".
        if (errorReason != null) {
            mProto.setErrorReason(errorReason);
        }
        return this;
    }

    /**
     * Sets the time taken to complete request localization in milliseconds(optional).
     *
     * @param latencyMs Request localization latency in ms.
     */
    @NonNull
    public VrosLocationSdkRlDriveBuilder setLatencyMs(@Nullable Long latencyMs) {
        // The check also keeps a null Long from being unboxed, which would throw
        // NullPointerException.
        if (latencyMs != null) {
            mProto.setLatencyMs(latencyMs);
        }
        return this;
    }

    /**
     * Sets the keep alive timeout window in seconds(optional).
     *
     * @param timeoutSeconds Keep alive time out in seconds.
     */
    @NonNull
    public VrosLocationSdkRlDriveBuilder setTimeoutSeconds(@Nullable Long timeoutSeconds) {
        if (timeoutSeconds != null) {
            mProto.setTimeoutSeconds(timeoutSeconds);
        }
        return this;
    }

    /**
     * Sets if terminated successfully.
     * <li>true: Request Localization is successful.
     * <li>false: Request Localization failed.
     *
     * @param success The success flag indicating if the request localization is terminated
     *     successfully(optional).
     */
    @NonNull
    public VrosLocationSdkRlDriveBuilder setSuccess(@Nullable Boolean success) {
        if (success != null) {
            mProto.setSuccess(success);
        }
        return this;
    }
}
