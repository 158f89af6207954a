package com.lorletix.os.statsdstructuredlogger.events.vroslocationsdkwpsrequest;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorletix.os.statsdstructuredlogger.events.VrosLocationSdkWpsRequestProto;

import java.util.List;

/**
 * Builder class for WPS Request logs.
 *
 * <p>This class is used to build a vros log for its corresponding event-id. This tracks the latency
 * and status of WPS requests made in vros location sdk path.
 */
public class VrosLocationSdkWpsRequestBuilder {
    /** The tag for the builder to identify the logger. */
    public static final String TAG = "VrosLocationSdkWpsRequestBuilder";
    /**
     * Public, so fields can also be set on it directly; build() serializes whatever it holds at
     * that moment.
     */
    public VrosLocationSdkWpsRequestProto.VrosLocationSdkWpsRequest.Builder mProto;

    /**
     * Constructor that initializes the builder with the required arguments.
     *
     * @param startTimestampMs The start timestamp in milliseconds.
     * @param endTimestampMs The end timestamp in milliseconds.
     * @param isSuccess Whether the WPS request was successful.
     * @param isDownloadPerformed Whether WPS index download was initiated in addition to WPS request.
     * @param isWifiScanPerformed Whether ambient wifi scan was initiated in addition to WPS request.
     * @param ambientWifiCount The ambient wifi count.
     * @param ambientCellCount The ambient cell count.
     * @param isDownloadSuccess Whether download of the WPS index was successful.
     * @param indexResponseWifiCount The WPS index response wifi count.
     * @param indexResponseCellCount The WPS index response cell count.
     * @param numCellDownloaded The number of downloaded cell as part of the WPS index.
     * @param requestType The request type in string format.
     * @param numWifiDownloaded The number of downloaded wifi as part of the WPS index.
     * @param wifiScanDurationMs The wifi scan duration in milliseconds.
     * @param wpsIndexDownloadDurationMs The WPS index download duration in milliseconds.
     */
    public VrosLocationSdkWpsRequestBuilder(
            @NonNull Long startTimestampMs,
            @NonNull Long endTimestampMs,
            @NonNull Boolean isSuccess,
            @NonNull Boolean isDownloadPerformed,
            @NonNull Boolean isWifiScanPerformed,
            @NonNull Long ambientWifiCount,
            @NonNull Long ambientCellCount,
            @NonNull Boolean isDownloadSuccess,
            @NonNull Long indexResponseWifiCount,
            @NonNull Long indexResponseCellCount,
            @NonNull Long numCellDownloaded,
            @NonNull String requestType,
            @NonNull Long numWifiDownloaded,
            @NonNull Long wifiScanDurationMs,
            @NonNull Long wpsIndexDownloadDurationMs) {
        // @NonNull is not checked at run time, so each boxed argument is tested here before any
        // unboxing; a null logs its name and throws IllegalArgumentException, which the logger's
        // callback catches.
        if (startTimestampMs == null) {
            Log.e(
                    TAG,
                    "Null argument detected: startTimestampMs, please ensure all arguments are valid");
            throw new IllegalArgumentException("startTimestampMs must not be null");
        }
        // Checks run one at a time in parameter order, so when several arguments are null only the
        // first one is reported.
        if (endTimestampMs == null) {
            Log.e(
                    TAG, "Null argument detected: endTimestampMs, please ensure all arguments are valid");
            throw new IllegalArgumentException("endTimestampMs must not be null");
        }
        if (isSuccess == null) {
            Log.e(TAG, "Null argument detected: isSuccess, please ensure all arguments are valid");
            throw new IllegalArgumentException("isSuccess must not be null");
        }
        if (isDownloadPerformed == null) {
            Log.e(
                    TAG,
                    "Null argument detected: isDownloadPerformed, please ensure all arguments are valid");
            throw new IllegalArgumentException("isDownloadPerformed must not be null");
        }
        if (isWifiScanPerformed == null) {
            Log.e(
                    TAG,
                    "Null argument detected: isWifiScanPerformed, please ensure all arguments are valid");
            throw new IllegalArgumentException("isWifiScanPerformed must not be null");
        }
        if (ambientWifiCount == null) {
            Log.e(
                    TAG,
                    "Null argument detected: ambientWifiCount, please ensure all arguments are valid");
            throw new IllegalArgumentException("ambientWifiCount must not be null");
        }
        if (ambientCellCount == null) {
            Log.e(
                    TAG,
                    "Null argument detected: ambientCellCount, please ensure all arguments are valid");
            throw new IllegalArgumentException("ambientCellCount must not be null");
        }
        if (isDownloadSuccess == null) {
            Log.e(
                    TAG,
                    "Null argument detected: isDownloadSuccess, please ensure all arguments are valid");
            throw new IllegalArgumentException("isDownloadSuccess must not be null");
        }
        if (indexResponseWifiCount == null) {
            Log.e(
                    TAG,
                    "Null argument detected: indexResponseWifiCount, please ensure all arguments are valid");
            throw new IllegalArgumentException("indexResponseWifiCount must not be null");
        }
        if (indexResponseCellCount == null) {
            Log.e(
                    TAG,
                    "Null argument detected: indexResponseCellCount, please ensure all arguments are valid");
            throw new IllegalArgumentException("indexResponseCellCount must not be null");
        }
        if (numCellDownloaded == null) {
            Log.e(
                    TAG,
                    "Null argument detected: numCellDownloaded, please ensure all arguments are valid");
            throw new IllegalArgumentException("numCellDownloaded must not be null");
        }
        // requestType is the only required string; an empty string passes this check.
        if (requestType == null) {
            Log.e(
                    TAG, "Null argument detected: requestType, please ensure all arguments are valid");
            throw new IllegalArgumentException("requestType must not be null");
        }
        if (numWifiDownloaded == null) {
            Log.e(
                    TAG,
                    "Null argument detected: numWifiDownloaded, please ensure all arguments are valid");
            throw new IllegalArgumentException("numWifiDownloaded must not be null");
        }
        if (wifiScanDurationMs == null) {
            Log.e(
                    TAG,
                    "Null argument detected: wifiScanDurationMs, please ensure all arguments are valid");
            throw new IllegalArgumentException("wifiScanDurationMs must not be null");
        }
        if (wpsIndexDownloadDurationMs == null) {
            Log.e(
                    TAG,
                    "Null argument detected: wpsIndexDownloadDurationMs, please ensure all arguments are"
                            + " valid");
            throw new IllegalArgumentException("wpsIndexDownloadDurationMs must not be null");
        }
        // Reached only when all fifteen arguments are non-null, so a failed construction never
        // leaves a partly filled proto builder.
        mProto = VrosLocationSdkWpsRequestProto.VrosLocationSdkWpsRequest.newBuilder();
        // Only nullness is checked; values are stored as given, so an end timestamp earlier than
        // the start or a negative count is not rejected.
        mProto.setStartTimestampMs(startTimestampMs);
        mProto.setEndTimestampMs(endTimestampMs);
        mProto.setIsSuccess(isSuccess);
        mProto.setIsDownloadPerformed(isDownloadPerformed);
        mProto.setIsWifiScanPerformed(isWifiScanPerformed);
        mProto.setAmbientWifiCount(ambientWifiCount);
        mProto.setAmbientCellCount(ambientCellCount);
        mProto.setIsDownloadSuccess(isDownloadSuccess);
        mProto.setIndexResponseWifiCount(indexResponseWifiCount);
        mProto.setIndexResponseCellCount(indexResponseCellCount);
        mProto.setNumCellDownloaded(numCellDownloaded);
        mProto.setRequestType(requestType);
        mProto.setNumWifiDownloaded(numWifiDownloaded);
        mProto.setWifiScanDurationMs(wifiScanDurationMs);
        // The builder now holds every required field, so build() can be called without any
        // optional setter.
        mProto.setWpsIndexDownloadDurationMs(wpsIndexDownloadDurationMs);
    }

    /** Build method to create a log of proto type VrosLocationSdkWpsRequestProto. */
    @NonNull
    public VrosLocationSdkWpsRequestProto.VrosLocationSdkWpsRequest build() {
        // Builds from the current state; the builder stays usable, and later setter calls affect
        // only later builds.
        return mProto.build();
    }

    /**
     * Sets the age of access points involved in the WPS request (optional).
     *
     * @param ageOfAps The age of access points involved in the WPS request (may be missing).
     */
    @NonNull
    public VrosLocationSdkWpsRequestBuilder setAgeOfAps(@Nullable List<Long> ageOfAps) {
        // addAll appends rather than replaces: setAgeOfAps(List.of(10L, 20L)) then
        // setAgeOfAps(List.of(30L)) gives three entries, 10, 20, 30. An empty list adds nothing.
        if (ageOfAps != null) {
            mProto.addAllAgeOfAps(ageOfAps);
        }
        return this;
    }

    /**
     * Sets the elapsed time since boot in milliseconds(optional).
     *
     * @param elapsedTimeSinceBootMs The elapsed time since boot in milliseconds (may be missing).
     */
    @NonNull
    public VrosLocationSdkWpsRequestBuilder setElapsedTimeSinceBootMs(
            @Nullable Long elapsedTimeSinceBootMs) {
        // Null skips the set and keeps any earlier value; it also keeps the Long from being
        // unboxed to null.
        if (elapsedTimeSinceBootMs != null) {
            mProto.setElapsedTimeSinceBootMs(elapsedTimeSinceBootMs);
        }
        return this;
    }

    /**
     * Sets the WPS request error type in string format(optional).
     *
     * @param errorCode The WPS request error code in string format (may be missing).
     */
    @NonNull
    public VrosLocationSdkWpsRequestBuilder setErrorCode(@Nullable String errorCode) {
        // Generated proto string setters reject null, so it is skipped; an empty string is stored
        // as given.
        if (errorCode != null) {
            mProto.setErrorCode(errorCode);
        }
        return this;
    }

    /**
     * Sets the network type in string format(optional).
     *
     * @param networkType The network type in string format (may be missing).
     */
    @NonNull
    public VrosLocationSdkWpsRequestBuilder setNetworkType(@Nullable String networkType) {
        // An earlier network type survives a later null call; a new non-null value overwrites it.
        if (networkType != null) {
            mProto.setNetworkType(networkType);
        }
        return this;
    }

    /**
     * Sets the package names that initiated the WPS request (optional).
     *
     * @param packageNames The packages that triggered the WPS request (may be missing).
     */
    @NonNull
    public VrosLocationSdkWpsRequestBuilder setPackageNames(@Nullable List<String> packageNames) {
        // Appends like setAgeOfAps: two calls with one package each leave two names; null leaves
        // the list unchanged.
        if (packageNames != null) {
            mProto.addAllPackageNames(packageNames);
        }
        return this;
    }

    /**
     * Sets the WPS accuracy in meters(optional).
     *
     * @param wpsAccuracyMeters The WPS accuracy in meters (may be missing).
     */
    @NonNull
    public VrosLocationSdkWpsRequestBuilder setWpsAccuracyMeters(@Nullable Double wpsAccuracyMeters) {
        // A null leaves accuracy unset; NaN or a negative value is stored as given, since nothing
        // here checks range.
        if (wpsAccuracyMeters != null) {
            mProto.setWpsAccuracyMeters(wpsAccuracyMeters);
        }
        return this;
    }

    /**
     * Sets the reason why the WPS index was downloaded in string format(optional).
     *
     * @param wpsIndexDownloadReason The reason to indicate why WpsIndex was downloaded in string
     *     format (may be missing).
     */
    @NonNull
    public VrosLocationSdkWpsRequestBuilder setWpsIndexDownloadReason(
            @Nullable String wpsIndexDownloadReason) {
        // Same null rule as the other string setters; an earlier value survives a null call.
        if (wpsIndexDownloadReason != null) {
            mProto.setWpsIndexDownloadReason(wpsIndexDownloadReason);
        }
        return this;
    }

    /**
     * Sets the WPS index download status(optional).
     *
     * @param wpsIndexDownloadStatus The WPS index download status (may be unknown).
     */
    @NonNull
    public VrosLocationSdkWpsRequestBuilder setWpsIndexDownloadStatus(
            @Nullable Boolean wpsIndexDownloadStatus) {
        // Null means unknown and leaves the field untouched instead of setting false.
        if (wpsIndexDownloadStatus != null) {
            mProto.setWpsIndexDownloadStatus(wpsIndexDownloadStatus);
        }
        return this;
    }
}
