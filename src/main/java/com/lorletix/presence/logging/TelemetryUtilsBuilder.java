/*
 * Collects key/value parameters into a telemetry event for one named table and hands it to a
 * shared reporter, and offers static helpers that log call events. Static state is set once by
 * init: the application context, a disabled flag read from the telemetry gate, and an optional
 * service instance id that every builder adds to its event. reportEvent and the device config
 * lookups throw IllegalStateException until init has run. A caller creates a builder for a table,
 * chains setParam, setParams and setLowLatency, and calls send, which returns early when telemetry
 * is disabled and otherwise enriches party presence service events before reporting. Call events
 * can also go to typed StatsD loggers, whose builders are filled inside a lambda.
 */
package com.lorletix.presence.logging;

import app.holders.TelemetryGate;
import app.holders.PackageVersionCache;
import app.holders.PackageVersionInfo;
import app.holders.EventReporter;
import app.holders.EventFactory;
import app.holders.TelemetryEvent;
import app.holders.PresencePackageSet;
import app.holders.CallingFeatureFlagSet;

import android.app.ActivityManager;
import android.content.Context;
import android.os.PersistableBundle;
import android.util.Log;

import androidx.annotation.Nullable;

import com.facebook.infer.annotation.Nullsafe;
import com.facebook.proguard.annotations.DoNotStrip;
import com.facebook.proguard.annotations.DoNotStripAny;
import com.lorletix.deviceconfigclient.DeviceConfigClient;
import com.lorletix.deviceconfigclient.DeviceConfigHolder;
import com.lorletix.os.statsdstructuredlogger.events.hzoscallingfrontend.HzosCallingFrontendBuilder;
import com.lorletix.os.statsdstructuredlogger.events.hzoscallingfrontend.HzosCallingFrontendLogger;
import com.lorletix.os.statsdstructuredlogger.events.oculuspartypresenceservicecritical.EnumTypes;
import com.lorletix.os.statsdstructuredlogger.events.oculuspartypresenceservicecritical.OculusPartyPresenceServiceCriticalBuilder;
import com.lorletix.os.statsdstructuredlogger.events.oculuspartypresenceservicecritical.OculusPartyPresenceServiceCriticalLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Builds and sends telemetry events for the presence service. */
@DoNotStripAny
@Nullsafe(Nullsafe.Mode.LOCAL)
public class TelemetryUtilsBuilder {

  /**
   * Values for KEY_CAMERA_TYPE, returned by getCameraTypeFromInt for codes 1 and 2.
   */
  public static final String VAL_CAMERA_TYPE_SCREENSHARE = "screenshare";
  public static final String VAL_CAMERA_TYPE_STYLIZED_AVATAR = "stylized_avatar";

  public static final String VAL_MIC_CHANGE_SOURCE_ACTIVE_CALL_BAR = "active_call_bar";
  public static final String VAL_MIC_CHANGE_SOURCE_GROUPING_API = "grouping_api";
  public static final String VAL_MIC_CHANGE_SOURCE_PARTY_PANEL = "party_panel";

  /**
   * Values for KEY_PARTY_OPERATION_TYPE. JOIN_CALL paired with the hyperspace data channel
   * suboperation is the one case that logCallEventDEPRECATED also sends to the critical StatsD
   * table.
   */
  public static final String VAL_OPERATION_TYPE_ACCEPT_CALL = "accept_call";
  public static final String VAL_OPERATION_TYPE_ADD_TO_CALL = "add_to_call";
  public static final String VAL_OPERATION_TYPE_CANCEL_INVITE_CALL = "cancel_invite_call";
  public static final String VAL_OPERATION_TYPE_GET_PLAYBACK_VOLUME = "get_playback_volume";
  public static final String VAL_OPERATION_TYPE_INCOMING_RING = "incoming_ring";
  public static final String VAL_OPERATION_TYPE_JOIN_CALL = "join_call";
  public static final String VAL_OPERATION_TYPE_LEAVE_CALL = "leave_call";
  public static final String VAL_OPERATION_TYPE_MAKE_CONNECTION = "make_connection";
  public static final String VAL_OPERATION_TYPE_MIC_STATE = "mic_state";
  public static final String VAL_OPERATION_TYPE_MIC_STATE_LISTENER = "mic_state_listener";
  public static final String VAL_OPERATION_TYPE_REJECT_CALL = "reject_call";
  public static final String VAL_OPERATION_TYPE_SERVICEAPIMANAGER_BIND = "serviceapimanager_bind";
  public static final String VAL_OPERATION_TYPE_SET_MICROPHONE_STATE = "set_microphone_state";
  public static final String VAL_OPERATION_TYPE_SET_PLAYBACK_VOLUME = "set_playback_volume";
  public static final String VAL_OPERATION_TYPE_START_INCOMING_VIDEO = "start_incoming_video";
  public static final String VAL_OPERATION_TYPE_START_OUTGOING_VIDEO = "start_outgoing_video";
  public static final String VAL_OPERATION_TYPE_STOP_INCOMING_VIDEO = "stop_incoming_video";
  public static final String VAL_OPERATION_TYPE_STOP_OUTGOING_VIDEO = "stop_outgoing_video";
  public static final String VAL_OPERATION_TYPE_VIDEO_RENDER_GET_DECODER_SINK =
      "video_render_get_decoder_sink";
  public static final String VAL_OPERATION_TYPE_VIDEO_RENDER_RELEASE_EGL_RENDERER =
      "video_render_release_egl_renderer";
  public static final String VAL_OPERATION_TYPE_VIDEO_RENDER_RELEASE_SURFACE =
      "video_render_release_surface";
  public static final String VAL_OPERATION_TYPE_VIDEO_RENDER_SET_SURFACE =
      "video_render_set_surface";

  /**
   * Values for KEY_SUBOPERATION_TYPE, which refines the operation type. INTENT and CALL_API_300
   * hold strings that differ from their constant names, so match on the constant rather than on
   * the name.
   */
  public static final String VAL_SUBOPERATION_TYPE_AIDL = "aidl";
  public static final String VAL_SUBOPERATION_TYPE_CALL_API = "call_api";
  public static final String VAL_SUBOPERATION_TYPE_CALL_API_300 = "call_api_join_funnel_300";
  public static final String VAL_SUBOPERATION_TYPE_GRAPHQL = "graphql";
  public static final String VAL_SUBOPERATION_TYPE_HYPERSPACE_DATA_CHANNEL =
      "hyperspace_data_channel";
  public static final String VAL_SUBOPERATION_TYPE_INTENT = "callservice_intent";
  public static final String VAL_SUBOPERATION_TYPE_IN_CALL_SERVICE = "in_call_service";
  public static final String VAL_SUBOPERATION_TYPE_LEGACY_RING_TOAST = "legacy_ring_toast";
  public static final String VAL_SUBOPERATION_TYPE_RSYS_RING_TOAST = "rsys_ring_toast";
  public static final String VAL_SUBOPERATION_TYPE_TIMEOUT_WATCHDOG = "timeout_watchdog";

  /**
   * Process-wide state, written only inside the first init call. sApplicationContext also marks
   * that init has run, and reportEvent, setDcParamValues and getPss check it.
   */
  @Nullable public static Context sApplicationContext;
  /**
   * Read once from the gate during init and never refreshed, so send does not see a gate change
   * made later in the process. It stays false until init runs.
   */
  public static boolean sTelemetryDisabled;
  /**
   * Static despite its prefix: one id is shared by all builders in the process and is added to
   * every sent event when not null.
   */
  @Nullable public static String mServiceInstanceId;

  /**
   * Created in the constructor for mTableName. Every setParam writes into it, and send passes it
   * to the reporter.
   */
  public final TelemetryEvent mEvent;
  /**
   * send compares this with TABLE_OCULUS_PARTY_PRESENCE_SERVICE to decide whether to add the
   * enrichment params.
   */
  public final String mTableName;
  /**
   * Passed to the reporter along with the event. Only setLowLatency changes it.
   */
  public boolean mLowLatency = false;

  /**
   * Default for KEY_PARTY_NETWORKING_ENGINE. send applies it on the party presence service table
   * when the params hold no engine key.
   */
  public static final String VAL_RSYS = "rsys";

  /**
   * Parameter keys shared by the tables below. Callers pass them to setParam, or as the key half
   * of each pair in setParams.
   */
  public static final String KEY_IS_SUCCESS = "isSuccess";
  public static final String KEY_TIME_SPENT_MS = "timeSpentMs";
  public static final String KEY_THREAD_ID = "thread_id";
  public static final String KEY_SOURCE = "source";
  public static final String KEY_LOGGING_SOURCE = "logging_source";
  public static final String KEY_LOGGING_EVENT_NAME = "logging_event_name";
  public static final String VAL_LOGGING_EVENT_MAILBOX = "hyperspace_mailbox";

  public static final String KEY_CLIENT_ID = "client_id";

  public static final String KEY_CORRELATION_ID = "correlation_id";
  public static final String KEY_LOCAL_CALL_ID = "local_call_id";
  public static final String KEY_SHARED_CALL_ID = "shared_call_id";
  public static final String KEY_GROUP_UID = "group_uid";
  public static final String KEY_GROUP_ALIAS = "group_alias";
  public static final String KEY_GROUP_SIZE = "group_size";
  public static final String KEY_GROUP_CALLING_PACKAGE_NAME = "calling_package_name";
  public static final String KEY_APP_VERSION_NAME = "app_version_name";
  public static final String KEY_APP_VERSION_CODE = "app_version_code";
  public static final String KEY_ERROR_MESSAGE = "error_message";
  public static final String KEY_ERROR_REASON = "error_reason";

  /**
   * Values for KEY_ERROR_REASON that describe why a launch attempt failed.
   */
  public static final String ERROR_REASON_LAUNCH_FAILED_NO_GROUP = "LAUNCH_FAILED_NO_GROUP";

  public static final String ERROR_REASON_LAUNCH_FAILED_NOT_JOINABLE =
      "LAUNCH_FAILED_NOT_JOINABLE";

  public static final String ERROR_REASON_APP_READINESS_FAILURE = "APP_READINESS_FAILURE";

  public static final String ERROR_REASON_AVATARS_COMPATIBLE_CHECK_FAILURE =
      "AVATARS_COMPATIBLE_CHECK_FAILURE";

  public static final String ERROR_REASON_INTEGRITY_CHECK_FAILURE = "INTEGRITY_CHECK_FAILURE";

  public static final String ERROR_REASON_SERVER_PRECHECK_FAILURE = "SERVER_PRECHECK_FAILURE";

  public static final String ERROR_REASON_HZW_PRECHECK_FAILURE = "HZW_PRECHECK_FAILURE";

  public static final String ERROR_REASON_GRAPHQL_ERROR = "GRAPHQL_ERROR";

  public static final String ERROR_REASON_LAUNCH_FAILED = "LAUNCH_FAILED";

  public static final String ERROR_REASON_HZW_MUTATION_FAILURE = "HZW_MUTATION_FAILURE";

  public static final String VAL_DATASYNC_CONNECTED = "dataSyncClientConnected";
  public static final String VAL_DATASYNC_DISCONNECTED = "dataSyncClientDisconnected";
  public static final String VAL_DATASYNC_ERROR = "dataSyncError";

  public static final String VAL_DATASYNC_BROADCAST_EXCEPTION = "broadcast_remote_exception";
  public static final String VAL_DATASYNC_API_MISUSE = "api_misuse";

  public static final String KEY_CAMERA_TYPE = "video_type";

  public static final String KEY_DEEPLINK_MESSAGE = "deeplink_message";

  /**
   * Top-level operation key. logCallEventDEPRECATED fills it from its operationType argument, and
   * the critical StatsD builder gets the same value converted to an enum.
   */
  public static final String KEY_PARTY_OPERATION_TYPE = "party_operation_type";

  // Used in party operation logging as a subtype under
  // KEY_PARTY_OPERATION_TYPE
  public static final String KEY_SUBOPERATION_TYPE = "party_operation_subtype";

  public static final String KEY_CALL_HANDLE = "call_handle";

  // Overall success/failure result from an operation.
  public static final String KEY_OPERATION_RESULT = "operation_result";

  // Reason for operation failure.
  public static final String KEY_OPERATION_RESULT_REASON = "operation_result_reason";

  public static final String KEY_PARTY_DOOR_ID = "party_door_id";

  public static final String KEY_PARTY_NETWORKING_ENGINE = "party_networking_engine";

  /**
   * Filled from getPss, which gives null unless the PSS logging device config flag is on.
   */
  public static final String KEY_PSS_MEMORY = "pss_memory";

  // Identifies the service instance that logged the event.
  public static final String KEY_PRESENCE_SERVICE_INSTANCE_ID = "service_instance_id";

  public static final String KEY_DEEPLINK_TARGET_ID = "deeplink_target_id";

  public static final String KEY_HAS_DEEPLINK_MESSAGE = "has_deeplink_message";

  /**
   * Same strings as ERROR_REASON_LAUNCH_FAILED and ERROR_REASON_GRAPHQL_ERROR above.
   */
  public static final String VAL_ERROR_REASON_LAUNCH_FAILED = "LAUNCH_FAILED";

  public static final String VAL_ERROR_REASON_GRAPHQL_ERROR = "GRAPHQL_ERROR";

  public static final String KEY_APP_ID_LAUNCHED = "app_id_launched";

  public static final String KEY_MIC_STATE = "mic_state";

  public static final String KEY_LIVE_QUERY_SESSION_ID = "session_id";
  public static final String KEY_LIVE_QUERY_METHOD_NAME = "method_name";
  public static final String KEY_LIVE_QUERY_QUERY_TYPE = "query_type";
  public static final String KEY_LIVE_QUERY_TERMINATION_REASON = "termination_reason";

  public static final String KEY_LIVE_QUERY_TERMINATION_MESSAGE = "termination_message";
  public static final String KEY_LIVE_QUERY_TERMINATION_RETRIED = "termination_retried";
  public static final String VAL_LIVE_QUERY_STATUS_DATA_RECEIVED = "data_received";
  public static final String VAL_LIVE_QUERY_STATUS_TERMINATED = "terminated";
  public static final String VAL_LIVE_QUERY_STATUS_TIMED_OUT = "timed_out";
  public static final String VAL_LIVE_QUERY_STATUS_CREATING = "creating";
  public static final String VAL_LIVE_QUERY_STATUS_CANCELLING = "cancelling";
  public static final String KEY_LIVE_QUERY_STATUS = "status";

  public static final String KEY_CATEGORY = "category";

  // For party operations logging. Keys and Values
  public static final String KEY_PACKAGE_VERSION_MAP = "package_version_map";
  /**
   * Appended to a package name to form its version code key in the package version map, for
   * example com.lorletix.presence-version_code.
   */
  public static final String VAL_VERSION_CODE_KEY_SUFFIX = "-version_code";
  /**
   * Holds the bundle built by setDcParamValues, which maps each calling device config flag name to
   * the string true or false.
   */
  public static final String KEY_DC_PARAM_VALUES = "dc_param_values";
  // Tables
  public static final String TABLE_OCULUS_PRESENCE = "oculus_presence";
  public static final String TABLE_TRAVEL_SUCCESS = "oculus_metaport_headset_launch_success";
  public static final String TABLE_TRAVEL_FAILURE = "oculus_metaport_headset_launch_failure";
  /**
   * The only table that send enriches with device config values, package versions and the default
   * networking engine.
   */
  public static final String TABLE_OCULUS_PARTY_PRESENCE_SERVICE = "oculus_party_presence_service";
  public static final String TABLE_OCULUS_PARTY_PRESENCE_SERVICE_CRITICAL =
      "oculus_party_presence_service_critical";
  public static final String TABLE_LIVE_QUERY = "oculus_presence_live_query";

  public static final String TABLE_HZOS_CALLING_FRONTEND = "hzos_calling_frontend";

  public static final String TABLE_ALOGE = "oculus_mobile_aloge";
  public static final String KEY_ALOGE_LOG_TAG = "log_tag";
  public static final String KEY_ALOGE_MSG = "aloge_msg";
  public static final String KEY_ALOGE_STACKTRACE = "aloge_stacktrace";
  public static final String KEY_ALOGE_EXTRA = "aloge_extra";

  public static final String KEY_ALOGE_PROG_NAME = "prog_name";

  public static final String KEY_ALOGE_MOBILE_APP_VERSION = "mobile_app_version";

  public static final String KEY_ALOGE_MOBILE_APP_BUILD = "mobile_app_build";

  public static final String TABLE_NAME_DATA_USE_CHECKUP_CLIENT_GATING =
      "oculus_duc_client_gating";
  public static final String KEY_DATA_USE_CHECKUP_PACKAGE = "duc_package";
  public static final String KEY_DATA_USE_CHECKUP_FEATURE = "duc_feature";
  public static final String KEY_DATA_USE_CHECKUP_APP_ID = "duc_application_id";
  public static final String KEY_DATA_USE_CHECKUP_ENFORCED = "duc_enforced";

  public static final String KEY_EXTRA_JSON = "extra_json";

  public static final String TAG = TelemetryUtilsBuilder.class.getSimpleName();

  /**
   * Flag names that setDcParamValues reads with getBoolean each time an event for the party
   * presence service table is sent.
   */
  public static final Set<String> CALLING_EVENT_DC_BOOLEAN_PARAMS = new CallingFeatureFlagSet();

  /**
   * Packages whose version name and code setPackageVersionMap looks up in the version cache for
   * every party presence service event.
   */
  public static final Set<String> PACKAGES_TO_LOG = new PresencePackageSet();

  /**
   * Each builder owns a new event for its table. The table name is kept so that send can pick the
   * enrichment path.
   */
  public TelemetryUtilsBuilder(final String tableName) {
    mTableName = tableName;
    mEvent = EventFactory.create(tableName);
  }

  /**
   * Static factory with the same effect as the constructor. The logging helpers below use it.
   */
  public static TelemetryUtilsBuilder create(String tableName) {
    return new TelemetryUtilsBuilder(tableName);
  }

  /**
   * Reports at normal latency, with the same init precondition as the two-argument form.
   */
  public static void reportEvent(TelemetryEvent telemEvent) {
    reportEvent(telemEvent, /* lowLatency= */ false);
  }

  /**
   * Throws IllegalStateException when init has not run, because the reporter is looked up from the
   * stored application context on every call.
   */
  public static void reportEvent(TelemetryEvent telemEvent, boolean isLowLatency) {
    if (sApplicationContext == null) {
      throw new IllegalStateException("TelemetryUtilsBuilder.init() needs to be called first.");
    }
    EventReporter eventReporter = EventReporter.getInstance(sApplicationContext);
    eventReporter.report(telemEvent, isLowLatency);
  }

  /**
   * Maps an integer camera type to its string value: 1 gives screenshare, 2 gives stylized_avatar,
   * and any other value, such as 0 or 3, gives unknown instead of failing.
   */
  public static String getCameraTypeFromInt(int val) {
    switch (val) {
      case 1:
        return VAL_CAMERA_TYPE_SCREENSHARE;
      case 2:
        return VAL_CAMERA_TYPE_STYLIZED_AVATAR;
      default:
        return "unknown";
    }
  }

  /**
   * Initializes without a service instance id, so events carry no
   * KEY_PRESENCE_SERVICE_INSTANCE_ID.
   */
  public static synchronized void init(Context applicationContext) {
    init(applicationContext, /* serviceInstanceId= */ null);
  }

  /**
   * Only the first call in a process has any effect. Once sApplicationContext is set, later calls
   * are ignored, including calls with a different service instance id. Synchronizing on the class
   * stops two threads from both passing the null check. The argument must not be null, because
   * getApplicationContext is called on it.
   */
  public static synchronized void init(
      Context applicationContext, @Nullable String serviceInstanceId) {
    if (sApplicationContext == null) {
      mServiceInstanceId = serviceInstanceId;
      // Storing the application-level context means that a short-lived Activity or Service passed
      // in is not kept alive by these static fields.
      sApplicationContext = applicationContext.getApplicationContext();
      sTelemetryDisabled = TelemetryGate.isDisabled();
      // Preload the version info of the presence packages once per process.
      synchronized (PackageVersionCache.class) {
        // The flag is checked and set while holding the cache class lock, so for callers that use
        // the same lock the two loads run at most once per process.
        if (!PackageVersionCache.sInitialized) {
          PackageVersionCache.sContext = applicationContext.getApplicationContext();
          PackageVersionCache.loadPackageVersion("com.lorletix.presence");
          PackageVersionCache.loadPackageVersion("com.lorletix.socialplatform");
          PackageVersionCache.sInitialized = true;
        }
      }
    }
  }

  /**
   * Returns the value captured at init, which is false before init.
   */
  public static boolean isTelemetryDisabled() {
    return sTelemetryDisabled;
  }

  public TelemetryUtilsBuilder setLowLatency(boolean lowLatency) {
    mLowLatency = lowLatency;
    return this;
  }

  /**
   * Adds the process-wide instance id when init received one. send calls this, so every reported
   * event carries the id.
   */
  private TelemetryUtilsBuilder setPresenceServiceInstanceId() {
    if (mServiceInstanceId != null) {
      setParam(KEY_PRESENCE_SERVICE_INSTANCE_ID, mServiceInstanceId);
    }
    return this;
  }

  /**
   * The disabled check comes first, so a disabled process neither needs init nor reaches the
   * reporter. The instance id and, for the party presence service table, the device config values
   * and package versions are added just before reporting, so they reflect the state at send time.
   * If init has not run and telemetry is enabled, this throws IllegalStateException.
   */
  public void send() {
    if (sTelemetryDisabled) {
      Log.i(TAG, "No-op logging event, since telemetry is disabled. Event: " + mEvent.getName());
      return;
    }

    setPresenceServiceInstanceId();

    if (mTableName.equals(TABLE_OCULUS_PARTY_PRESENCE_SERVICE)) {
      setDcParamValues();
      setPackageVersionMap();
      // The default is added only when the params hold no engine key, so a caller-supplied engine
      // key is never replaced.
      if (!mEvent.getParams().containsKey(KEY_PARTY_NETWORKING_ENGINE)) {
        setParam(KEY_PARTY_NETWORKING_ENGINE, VAL_RSYS);
      }
    }
    reportEvent(mEvent, mLowLatency);
  }

  /**
   * Takes alternating keys and values. An odd count logs an error and sets nothing: for example,
   * (a, 1, b) leaves the event unchanged rather than pairing a key with a missing value. A null
   * array does nothing.
   */
  public TelemetryUtilsBuilder setParams(@Nullable final String... params) {
    if (params != null) {
      if (params.length % 2 != 0) {
        Log.e(
            TAG,
            "Invalid number of params. The param list must be even in the form of "
                + "(key1, value1, key2, value2): "
                + params.length);
        return this;
      }
      for (int i = 0; i < params.length; i += 2) {
        setParam(params[i], params[i + 1]);
      }
    }
    return this;
  }

  /**
   * Copies each entry through setParam in the map's iteration order. A null map does nothing.
   */
  public <T> TelemetryUtilsBuilder setParams(Map<String, T> p) {
    if (p == null) {
      return this;
    }

    for (Map.Entry<String, T> entry : p.entrySet()) {
      setParam(entry.getKey(), entry.getValue());
    }

    return this;
  }

  /**
   * Every param write goes through here. Note that the event's putParam takes the value before the
   * key.
   */
  public <T> TelemetryUtilsBuilder setParam(String key, @Nullable T value) {
    mEvent.putParam(value, key);

    return this;
  }

  /**
   * Reads every flag in CALLING_EVENT_DC_BOOLEAN_PARAMS from device config and stores each result
   * as the string true or false, so the bundle holds only strings. Throws IllegalStateException
   * before init.
   */
  public TelemetryUtilsBuilder setDcParamValues() {
    PersistableBundle dcValues = new PersistableBundle();

    if (sApplicationContext == null) {
      throw new IllegalStateException("TelemetryUtilsBuilder.init() needs to be called first.");
    }
    DeviceConfigClient deviceConfig = DeviceConfigHolder.getInstance(sApplicationContext);
    for (String flag : CALLING_EVENT_DC_BOOLEAN_PARAMS) {
      dcValues.putString(flag, String.valueOf(deviceConfig.getBoolean(flag)));
    }
    setParam(KEY_DC_PARAM_VALUES, dcValues);

    return this;
  }

  /**
   * Each package gets its version name under the package name. Its version code goes under the
   * package name plus "-version_code", and only when the code is known. For example,
   * "com.lorletix.presence" maps to its version name and "com.lorletix.presence-version_code" maps to
   * a code such as "12345".
   */
  public TelemetryUtilsBuilder setPackageVersionMap() {
    PersistableBundle packageVersions = new PersistableBundle();

    // For each package, the cache is asked to load it, then its name and code are read from the
    // shared static version map. A package missing from the map gets a null version name entry and
    // no version code entry.
    for (String pkg : PACKAGES_TO_LOG) {
      PackageVersionCache.loadPackageVersion(pkg);
      Map<String, PackageVersionInfo> versions = PackageVersionCache.sPackageVersions;
      PackageVersionInfo nameInfo = versions.get(pkg);
      @Nullable String packageVersion = nameInfo != null ? nameInfo.versionName : null;
      PackageVersionCache.loadPackageVersion(pkg);
      PackageVersionInfo codeInfo = versions.get(pkg);
      @Nullable Long packageVersionCode = codeInfo != null ? codeInfo.versionCode : null;
      // putString stores the name even when it is null, so every listed package has a key.
      packageVersions.putString(pkg, packageVersion);
      if (packageVersionCode != null) {
        packageVersions.putString(pkg + VAL_VERSION_CODE_KEY_SUFFIX, packageVersionCode.toString());
      }
    }

    setParam(KEY_PACKAGE_VERSION_MAP, packageVersions);

    return this;
  }

  /**
   * Logs one call operation to the party presence service table, and also to the critical StatsD
   * table for data channel joins. The boolean result is sent as the string true or false, or null
   * when it is null. The logging source gets a prefix, so a null source becomes
   * logCallEventDEPRECATED-null.
   */
  @DoNotStrip
  public static void logCallEventDEPRECATED(
      @Nullable String operationType,
      @Nullable String subOperationType,
      @Nullable String loggingSource,
      @Nullable Boolean isSuccess,
      @Nullable String isSuccessReason,
      @Nullable String localCallId,
      @Nullable String sharedCallId,
      @Nullable String partyDoorId,
      @Nullable String networkingEngine) {
    // A list holding a single builder. Each builder in the list receives the same params and is
    // sent.
    List<TelemetryUtilsBuilder> tuBuilders = new ArrayList<>();
    tuBuilders.add(create(TABLE_OCULUS_PARTY_PRESENCE_SERVICE));

    // Joins over the hyperspace data channel are also sent to the critical StatsD table.
    if (VAL_SUBOPERATION_TYPE_HYPERSPACE_DATA_CHANNEL.equals(subOperationType)
        && VAL_OPERATION_TYPE_JOIN_CALL.equals(operationType)) {
      // Runs before the presence event is built, so the StatsD log happens even if the later send
      // throws because init has not run.
      logCriticalCallEventStatsD(
          operationType,
          subOperationType,
          loggingSource,
          isSuccess,
          isSuccessReason,
          localCallId,
          sharedCallId,
          partyDoorId);
    }

    tuBuilders.forEach(
        tuBuilder -> {
          TelemetryUtilsBuilder newTBBuilder = tuBuilder;
          // getPss is evaluated here for each builder, and it gives null when its flag is off.
          newTBBuilder.setParams(
              KEY_PARTY_OPERATION_TYPE,
              operationType,
              KEY_SUBOPERATION_TYPE,
              subOperationType,
              KEY_LOGGING_SOURCE,
              "logCallEventDEPRECATED-" + loggingSource,
              KEY_OPERATION_RESULT,
              isSuccess == null ? null : String.valueOf(isSuccess),
              KEY_LOCAL_CALL_ID,
              localCallId,
              KEY_SHARED_CALL_ID,
              sharedCallId,
              KEY_PARTY_DOOR_ID,
              partyDoorId,
              KEY_OPERATION_RESULT_REASON,
              isSuccessReason,
              KEY_PARTY_NETWORKING_ENGINE,
              networkingEngine,
              KEY_PSS_MEMORY,
              getPss());
          // send adds the device config and package version params, and keeps the caller's engine
          // key if it is already present.
          newTBBuilder.send();
        });
  }

  // Logs a party presence service event from a flat key/value array.
  @DoNotStrip
  public static void logCallEventDEPRECATED(String[] params) {
    // The params must be an even-length key/value array. With an odd length, the event is still
    // sent, carrying no caller params and only the enrichment that send adds.
    TelemetryUtilsBuilder tuBuilder = create(TABLE_OCULUS_PARTY_PRESENCE_SERVICE);
    tuBuilder.setParams(params);
    tuBuilder.send();
  }

  /**
   * Fills a typed builder for the critical table and skips every null argument, so those fields
   * stay unset. The operation type is converted with the enum's fromValue, and the logging source
   * gets a StatsD- prefix, so panel becomes StatsD-panel. The builder is created inside the lambda
   * that is handed to the logger.
   */
  public static void logCriticalCallEventStatsD(
      @Nullable String operationType,
      @Nullable String subOperationType,
      @Nullable String loggingSource,
      @Nullable Boolean isSuccess,
      @Nullable String isSuccessReason,
      @Nullable String localCallId,
      @Nullable String sharedCallId,
      @Nullable String partyDoorId) {

    OculusPartyPresenceServiceCriticalLogger eventLogger =
        new OculusPartyPresenceServiceCriticalLogger(0);

    eventLogger.log(
        () -> {
          OculusPartyPresenceServiceCriticalBuilder builder =
              new OculusPartyPresenceServiceCriticalBuilder();

          if (operationType != null) {
            builder.setPartyOperationType(EnumTypes.PartyOperationTypes.fromValue(operationType));
          }
          if (subOperationType != null) {
            builder.setPartyOperationSubtype(subOperationType);
          }
          if (loggingSource != null) {
            builder.setLoggingSource("StatsD-" + loggingSource);
          }
          if (isSuccess != null) {
            builder.setOperationResult(isSuccess);
          }
          if (localCallId != null) {
            builder.setLocalCallId(localCallId);
          }
          if (sharedCallId != null) {
            builder.setSharedCallId(sharedCallId);
          }
          if (partyDoorId != null) {
            builder.setPartyDoorId(partyDoorId);
          }
          if (isSuccessReason != null) {
            builder.setOperationResultReason(isSuccessReason);
          }
          return builder;
        });
  }

  /**
   * Returns this process's total PSS in kilobytes as a string. Returns null before init or when
   * the oculus_presence_log_pss flag is off, and in those cases the memory query is not made.
   */
  @Nullable
  public static String getPss() {
    // Only reported while the device config flag is enabled.

    if (sApplicationContext != null
        && DeviceConfigHolder.getInstance(sApplicationContext)
            .getBoolean("oculus_presence_service:oculus_presence_log_pss")) {
      // getProcessMemoryInfo returns one entry per pid passed in, so index 0 belongs to this
      // process.
      return String.valueOf(
          ((android.app.ActivityManager)
                  sApplicationContext.getSystemService(android.content.Context.ACTIVITY_SERVICE))
              .getProcessMemoryInfo(new int[] {android.os.Process.myPid()})[0]
              .getTotalPss());
    }

    return null;
  }

  /**
   * Sends a frontend event that the caller has already built. The lambda returns the same builder,
   * so nothing is filled in here.
   */
  public static void logHzosCallingFrontendEventStatsD(HzosCallingFrontendBuilder builder) {
    HzosCallingFrontendLogger logger = new HzosCallingFrontendLogger(0);
    logger.log(() -> builder);
  }

  @Override
  public String toString() {
    // Debug text with the event name, the low-latency flag and one key = value line per param
    // currently set. Enrichment params from send appear only after an enabled send has run.
    String eventStr =
        String.format(
            "TelemetryUtilsBuilder: Event {table name = %s, low latency = %b}\nParams: ",
            mEvent.getName(), mLowLatency);
    for (String key : mEvent.getParams().keySet()) {
      eventStr = eventStr + key + " = " + mEvent.getParams().get(key) + "\n";
    }
    return eventStr;
  }
}
