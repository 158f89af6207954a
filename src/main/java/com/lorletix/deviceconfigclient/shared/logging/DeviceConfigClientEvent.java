/*
 * Builds one telemetry event about device config activity and hands it to the unified telemetry
 * logger. A constructor creates the event and asks it once whether it should be logged. Only when
 * it should is the event tagged with sub event, package name, process id and thread id. Chained
 * setters then add more extras, and shouldLog() must be called before log(), which reports only if
 * the event said yes. A nested class builds a separate change safety event that carries a JSON
 * list of parameter metadata and is reported without that check.
 */
package com.lorletix.deviceconfigclient.shared.logging;

import app.holders.BitFieldUtil;
import app.holders.Logger;
import app.holders.ObjectsHelper;
import app.holders.UniverseType;

import android.content.Context;

import androidx.annotation.VisibleForTesting;

import com.facebook.infer.annotation.Nullsafe;
import com.lorletix.deviceconfigclient.shared.ValuePropagationMechanism;
import com.lorletix.os.AnalyticsEvent;
import com.lorletix.os.UnifiedTelemetryLogger;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import javax.annotation.Nullable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Nullsafe(Nullsafe.Mode.LOCAL)
public class DeviceConfigClientEvent {
  public static final String ANALYTICS_EVENT_NAME = "oculus_device_config_event";
  public static final String TAG = "DeviceConfigClientEvent";

  public final Context mContext;

  @VisibleForTesting public final AnalyticsEvent mEvent;

  /**
   * Fixed at construction from the event's own shouldLog(). It gates the constructor tagging and
   * log(), but not the setters, which write extras either way.
   */
  public final boolean mShouldLog;
  /**
   * Set by shouldLog() and never reset; log() throws while it is still false.
   */
  public boolean mShouldLogCalled = false;

  /**
   * Static routes for creating events, reading the process and thread ids, and getting the logger
   * instance. Every such call in this document goes through here.
   */
  @VisibleForTesting
  public static class StaticsProvider {
    public static AnalyticsEvent createAnalyticsEvent(String eventName, float useInstrument) {
      return new AnalyticsEvent(eventName, useInstrument);
    }

    public static int getPid() {
      return android.os.Process.myPid();
    }

    public static long getThreadId() {
      return android.os.Process.myTid();
    }

    public static UnifiedTelemetryLogger getUnifiedTelemetryLogger(Context context) {
      return UnifiedTelemetryLogger.getInstance(context);
    }
  }

  public DeviceConfigClientEvent(
      Context context, float useInstrument, DeviceConfigClientSubEvent subEventName) {
    mContext = context;
    mEvent = StaticsProvider.createAnalyticsEvent(ANALYTICS_EVENT_NAME, useInstrument);
    mShouldLog = mEvent.shouldLog();

    if (mShouldLog) {
      // Locale.US keeps the lowercasing independent of the device locale, so a sub event printing
      // as FETCH_DONE is sent as fetch_done.
      mEvent.setExtra("sub_event", subEventName.toString().toLowerCase(Locale.US));
      setPackageName();
      setPIDAndSID();
    }
  }

  public DeviceConfigClientEvent(
      Context context,
      float useInstrument,
      DeviceConfigServiceSubEvent deviceConfigServiceSubEvent) {
    mContext = context;
    mEvent = StaticsProvider.createAnalyticsEvent(ANALYTICS_EVENT_NAME, useInstrument);
    mShouldLog = mEvent.shouldLog();
    if (mShouldLog) {
      mEvent.setExtra("sub_event", deviceConfigServiceSubEvent.toString().toLowerCase(Locale.US));
      // Only this constructor marks the event as a service event; the client constructor leaves
      // is_service_event unset.
      mEvent.setExtra("is_service_event", true);
      setPackageName();
      setPIDAndSID();
    }
  }

  private void setPIDAndSID() {
    // A failure here is logged and leaves the event without the missing ids, rather than breaking
    // construction. If only the thread id fails, the pid is still set. The sid key holds the
    // thread id from myTid.
    try {
      int pid = StaticsProvider.getPid();
      mEvent.setExtra("pid", pid);
      long tid = StaticsProvider.getThreadId();
      mEvent.setExtra("sid", tid);
    } catch (Exception e) {
      Logger.e(TAG, e, "Failed to set pid or sid.");
    }
  }

  private void setPackageName() {
    final String packageName = mContext.getPackageName();
    mEvent.setExtra("package_name", packageName);
  }

  /** Log the event without setting anything else on it. */
  public void log() {
    // The check runs even when the event would not be logged, so callers must call shouldLog()
    // first in every case.
    if (!mShouldLogCalled) {
      throw new RuntimeException(
          "shouldLog() should be called before log() and ideally before setting any other fields on the event.");
    }

    if (mShouldLog) {
      // Reports with false as the second argument, whereas ChangeSafetyTestEvent lets its caller
      // choose that flag.
      StaticsProvider.getUnifiedTelemetryLogger(mContext).reportEvent(mEvent, false);
    }
  }

  public DeviceConfigClientEvent setDebugOnlyJson(JSONObject json) {
    mEvent.setExtra("debug_only", json.toString());
    return this;
  }

  public DeviceConfigClientEvent setDuration(long duration) {
    mEvent.setExtra("duration", duration);
    return this;
  }

  public DeviceConfigClientEvent setErrorMessage(@Nullable String errorMsg) {
    // A null message is skipped, so no error_msg is written by this call.
    if (errorMsg != null) {
      mEvent.setExtra("error_msg", errorMsg);
    }
    return this;
  }

  public DeviceConfigClientEvent setException(Throwable throwable) {
    // The message goes through setErrorMessage, so a throwable without a message adds only the
    // stack trace. Arrays.toString renders the frames as a bracketed, comma-separated list.
    setErrorMessage(throwable.getMessage());
    mEvent.setExtra("error_stacktrace", Arrays.toString(throwable.getStackTrace()));
    return this;
  }

  public DeviceConfigClientEvent setExceptionStackTraceOnly(Throwable throwable) {
    mEvent.setExtra("error_stacktrace", Arrays.toString(throwable.getStackTrace()));
    return this;
  }

  public DeviceConfigClientEvent setExceptionSummary(Throwable throwable) {
    setErrorMessage(throwable.getMessage());
    return this;
  }

  public DeviceConfigClientEvent setFailureCount(int count) {
    mEvent.setExtra("failure_count", count);
    return this;
  }

  public DeviceConfigClientEvent setInAutomation(boolean inAutomation) {
    mEvent.setExtra("in_automation", inAutomation);
    return this;
  }

  public DeviceConfigClientEvent setIsSuccessful(boolean isSuccessful) {
    mEvent.setExtra("is_successful", isSuccessful);
    return this;
  }

  public DeviceConfigClientEvent setLatency(long latency) {
    mEvent.setExtra("latency", latency);
    return this;
  }

  public DeviceConfigClientEvent setLatencyMicroSeconds(long latencyMicroSeconds) {
    mEvent.setExtra("latency_micros", latencyMicroSeconds);
    return this;
  }

  public DeviceConfigClientEvent setLoggingId(@Nullable String loggingId) {
    if (loggingId != null) {
      mEvent.setExtra("logging_id", loggingId);
    }
    return this;
  }

  public DeviceConfigClientEvent setMobileConfigFetchRetryCount(int retryCount) {
    mEvent.setExtra("mobile_config_fetch_retry_count", retryCount);
    return this;
  }

  public DeviceConfigClientEvent setOldLoggingId(@Nullable String loggingId) {
    if (loggingId != null) {
      mEvent.setExtra("old_logging_id", loggingId);
    }
    return this;
  }

  public DeviceConfigClientEvent setOldValue(@Nullable String oldValue) {
    if (oldValue != null) {
      mEvent.setExtra("old_value", oldValue);
    }
    return this;
  }

  public DeviceConfigClientEvent setOtaVersion(int otaVersion) {
    // The OTA version is stored under the react_bundle_version key.
    mEvent.setExtra("react_bundle_version", otaVersion);
    return this;
  }

  public DeviceConfigClientEvent setPackageNameTo(String packageNameToDevice) {
    mEvent.setExtra("package_name_to", packageNameToDevice);
    return this;
  }

  public DeviceConfigClientEvent setParam(ValueType valueType, String name) {
    // The enum name is lowercased, so DEVICE_LONG is sent as device_long. The name goes under the
    // same param_name key that setParamName writes.
    mEvent.setExtra("valueType", valueType.toString().toLowerCase(Locale.US));
    mEvent.setExtra("param_name", name);
    return this;
  }

  public DeviceConfigClientEvent setParamName(@Nullable String paramName) {
    if (paramName != null) {
      mEvent.setExtra("param_name", paramName);
    }
    return this;
  }

  public DeviceConfigClientEvent setProcessName(String processName) {
    mEvent.setExtra("process_name", processName);
    return this;
  }

  public DeviceConfigClientEvent setServerEvalTimestamp(@Nullable Long timestamp) {
    // The value is unboxed only after the null check, so a null timestamp adds nothing instead of
    // throwing.
    if (timestamp != null) {
      mEvent.setExtra("server_eval_timestamp", timestamp.longValue());
    }
    return this;
  }

  public DeviceConfigClientEvent setServicePushId(long servicePushId) {
    mEvent.setExtra("service_push_id", servicePushId);
    return this;
  }

  public DeviceConfigClientEvent setSessionless(@Nullable Boolean sessionless) {
    if (sessionless != null) {
      mEvent.setExtra("sessionless", sessionless.booleanValue());
    }
    return this;
  }

  public DeviceConfigClientEvent setSource(String source) {
    mEvent.setExtra("source", source);
    return this;
  }

  public DeviceConfigClientEvent setStartTime(long time) {
    mEvent.setExtra("start_timestamp", time);
    return this;
  }

  public DeviceConfigClientEvent setUniverseType(UniverseType universeType) {
    mEvent.setExtra("universe_type", universeType.name());
    return this;
  }

  public DeviceConfigClientEvent setValue(@Nullable String value) {
    if (value != null) {
      mEvent.setExtra("value", value);
    }
    return this;
  }

  public DeviceConfigClientEvent setValuePropagationMechanism(ValuePropagationMechanism mechanism) {
    mEvent.setExtra("value_propagation_mechanism", mechanism.getName());
    return this;
  }

  public DeviceConfigClientEvent setValueSource(@Nullable String valueSource) {
    if (valueSource != null) {
      mEvent.setExtra("value_source", valueSource);
    }
    return this;
  }

  public boolean shouldLog() {
    // Marks the check as done; the answer itself was fixed in the constructor.
    mShouldLogCalled = true;
    return mShouldLog;
  }

  /** ChangeSafetyTestEvent is used for logging metadata from android devices. */
  public static class ChangeSafetyTestEvent {

    public static final String EVENT_NAME = "oculus_mobile_os_change_safety_test";
    public final Context mContext;
    public final AnalyticsEvent mEvent;

    /**
     * Unlike the outer class, there is no shouldLog gate here. The package name is always set and
     * log() always reports.
     */
    public ChangeSafetyTestEvent(Context context, float rate) {
      mContext = context;
      mEvent = StaticsProvider.createAnalyticsEvent(EVENT_NAME, rate);
      mEvent.setExtra("package_name", context.getPackageName());
    }

    public void log(boolean logImmediately) {
      StaticsProvider.getUnifiedTelemetryLogger(mContext).reportEvent(mEvent, logImmediately);
    }

    public ChangeSafetyTestEvent setMetadata(List<Metadata> params) {
      // Produces {"events":[...]} with one object per entry. For [Metadata("a", 0.5),
      // Metadata("b")] the extra becomes {"events":[{"param":"a","log_rate":0.5},{"param":"b"}]}.
      JSONObject jsonEvent = BitFieldUtil.newJsonObject();
      try {
        JSONArray jsonArray = new JSONArray();
        for (Metadata param : params) {
          JSONObject jsonObject = BitFieldUtil.newJsonObject();
          jsonObject.put("param", param.getParam());
          Double rate = param.getLogRate();
          // log_rate is left out, not written as null, when the entry has no rate.
          if (rate != null) {
            jsonObject.put("log_rate", rate);
          }
          jsonArray.put(jsonObject);
        }
        jsonEvent.put("events", jsonArray);
        mEvent.setExtra("metadata", jsonEvent.toString());
      } catch (JSONException e) {
        Logger.e(TAG, e, "setMetadata: exception while constructing json");
      }
      return this;
    }

    /**
     * Pairs a parameter with an optional log rate; the two-argument constructor takes null for no
     * rate.
     */
    public static class Metadata {

      public final String mParam;
      @Nullable public final Double mLogRate;

      /**
       * @param param the mobile config parameter that this metadata belongs to
       */
      public Metadata(String param) { this(param, null); }

      /**
       * @param param the mobile config parameter that this metadata belongs to
       * @param logRate the log rate for the parameter, or null if none is set
       */
      public Metadata(String param, @Nullable Double logRate) {
        mParam = param;
        mLogRate = logRate;
      }

      @Nullable
      public Double getLogRate() {
        return mLogRate;
      }

      public String getParam() {
        return mParam;
      }

      @Override
      public boolean equals(@Nullable Object o) {
        if (this == o) {
          return true;
        }
        if (o == null || getClass() != o.getClass()) {
          return false;
        }
        Metadata metadata = (Metadata) o;
        // Two entries are equal only if they have the same class, equal params, and log rates that
        // are both null or equal.
        return mParam.equals(metadata.mParam) && ObjectsHelper.equal(mLogRate, metadata.mLogRate);
      }

      @Override
      public int hashCode() { return Arrays.hashCode(new Object[] {mParam, mLogRate}); }
    }
  }
}
