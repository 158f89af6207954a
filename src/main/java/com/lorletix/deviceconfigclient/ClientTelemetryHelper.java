/*
 * Three static adapters flatten a ValueLoggingIdPair, and for the stale case a ValueInfo together
 * with a FetchedValue, into the strings, timestamps and flags that DeviceConfigTelemetryLogger
 * takes. Values become text through String.valueOf, and enum fields go by name().
 */
package com.lorletix.deviceconfigclient;

import app.holders.FetchedValue;

import android.content.Context;

import androidx.annotation.Nullable;

import com.lorletix.deviceconfigclient.shared.logging.DeviceConfigTelemetryLogger;
import com.lorletix.deviceconfigclient.shared.logging.ValueType;

/** Turns the client's value objects into the telemetry logger's fields. */
public final class ClientTelemetryHelper {
  /**
   * No instances; every method is static.
   */
  private ClientTelemetryHelper() {}

  /**
   * Logs a value a getter returned; latencyMs and latencyMicros pass through unchanged.
   */
  public static <T> void logGetNewValue(
      Context context,
      ValueType valueType,
      String paramName,
      ValueLoggingIdPair<T> pair,
      boolean sessionless,
      long latencyMs,
      long latencyMicros) {
    // name() is called on the pair's source and value source, so both must be non-null here.
    DeviceConfigTelemetryLogger.logGetNewValue(
        context,
        valueType,
        paramName,
        String.valueOf(pair.mValue),
        pair.mSource.name(),
        pair.mMobileConfigValueSource.name(),
        pair.mServerEvalTimestamp,
        latencyMs,
        latencyMicros,
        pair.mLoggingId,
        sessionless,
        pair.mValuePropagationMechanism);
  }

  /**
   * Adds to the fields of logGetNewValue the completion latencies, which may be null, and the
   * policy's mode name and timeout.
   */
  public static <T> void logMDCFutureGetNewValue(
      Context context,
      ValueType valueType,
      String paramName,
      ValueLoggingIdPair<T> pair,
      boolean sessionless,
      long latencyMs,
      long latencyMicros,
      @Nullable Long completionLatencyMs,
      @Nullable Long completionLatencyMicros,
      MDCGetPolicy policy) {
    // The argument order follows the logger's parameter list; swapping the two long latency pairs
    // would still compile.
    DeviceConfigTelemetryLogger.logMDCFutureGetNewValue(
        context,
        valueType,
        paramName,
        String.valueOf(pair.mValue),
        pair.mSource.name(),
        pair.mMobileConfigValueSource.name(),
        pair.mServerEvalTimestamp,
        latencyMs,
        latencyMicros,
        pair.mLoggingId,
        sessionless,
        pair.mValuePropagationMechanism,
        completionLatencyMs,
        completionLatencyMicros,
        policy.mMode.name(),
        policy.mTimeoutInMs);
  }

  /**
   * Logs the value that current returned beside a newly fetched value for the same param.
   */
  public static <T> void logReturnedValueWentStale(
      Context context, String paramName, ValueInfo<T> current, FetchedValue fetched) {
    ValueLoggingIdPair<T> returned = current.mPairToReturn;
    // A null fetched value is logged as null, while a null returned value becomes the string
    // "null" through String.valueOf.
    DeviceConfigTelemetryLogger.logReturnedValueWentStale(
        context,
        paramName,
        String.valueOf(returned.mValue),
        fetched.value == null ? null : fetched.value.toString(),
        returned.mLoggingId,
        fetched.serializationValue,
        returned.mSource.name(),
        fetched.valueSourceInfo.source,
        fetched.sessionless,
        fetched.valueSourceInfo.version);
  }
}
