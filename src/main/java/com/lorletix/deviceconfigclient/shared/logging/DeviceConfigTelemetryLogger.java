/*
 * Turns device-config client and service occurrences into DeviceConfigClientEvent records through
 * static methods. Most follow one sequence: get an event for a client or service sub-event with
 * one of the static rates, return when its mShouldLog is false, fill typed fields and often a
 * debug-only JSONObject, then log it. Some methods construct the event directly and set
 * mShouldLogCalled first, or gate with BitFieldUtil.shouldLog, or hand the event to BitFieldUtil
 * to finish. The rate fields, sOtaVersion and sProcessName are process-wide state set by the
 * setters at the top and read each time an event is built. A JSONException while building JSON is
 * sent to Logger and the method carries on.
 */
package com.lorletix.deviceconfigclient.shared.logging;

import app.holders.BitFieldUtil;
import app.holders.Logger;
import app.holders.ParamEntry;
import app.holders.UniverseType;

import android.content.Context;

import com.facebook.infer.annotation.Nullsafe;
import com.facebook.mobileconfig.factory.MobileConfigValueSource;
import com.lorletix.deviceconfigclient.shared.Constants;
import com.lorletix.deviceconfigclient.shared.ValuePropagationMechanism;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Utility class for logging DeviceConfig events. */
@Nullsafe(Nullsafe.Mode.LOCAL)
public class DeviceConfigTelemetryLogger {
  /**
   * Passed as the rate by the events that have no settable rate, and used as the starting value of
   * sLoggingRateError, sLoggingRateExposure and sLoggingRateSuccess.
   */
  public static final float LOGGING_RATE_NO_SAMPLING = 1.0f;

  public static final boolean sDebugLogs = false;
  /**
   * Starting rates: sLoggingRateDebug begins at 0.01f and the other four at 1.0f. Each one changes
   * only through its setter below, which keeps the old value for zero or negative input.
   */
  public static float sLoggingRateDebug = 0.01f;
  public static float sLoggingRateError = LOGGING_RATE_NO_SAMPLING;
  public static float sLoggingRateExposure = LOGGING_RATE_NO_SAMPLING;
  public static float sLoggingRateFreshness = 1.0f;
  public static float sLoggingRateSuccess = LOGGING_RATE_NO_SAMPLING;

  public static final String TAG = "DeviceConfigTelemetryLogger";

  /**
   * Stays 0 until setOtaVersion runs; the methods that attach it read it at call time, not when
   * the event is sent.
   */
  public static int sOtaVersion;
  /**
   * Null until setProcessName receives a non-null name; readers attach whatever it holds at call
   * time.
   */
  public static String sProcessName;

  public static final String UNKNOWN_LOGGING_ID_FOR_SERVICE_VALUE =
      "unknown_logging_id_for_service_value";

  /**
   * Stores the rate as a float. Zero or negative input is ignored and the previous value stays,
   * e.g. 0.0 leaves 1.0f in place while 0.25 becomes 0.25f; values above 1 are not rejected. Read
   * by logFreezeParamInService, logUnfreezeParamInService, logServiceConnected,
   * logGetLatestDefaultValue, logGetServiceValueSuccess, logMobileConfigFetchSuccess,
   * logSubscribeSuccess and logCacheSize.
   */
  public static void setSuccessLogSamplingRate(double rate) {
    if (rate <= 0) {
      return;
    }
    sLoggingRateSuccess = (float) rate;
  }

  /**
   * Same non-positive guard as the success setter. sLoggingRateError feeds the error-style events,
   * both those fetched through BitFieldUtil and those constructed directly with new
   * DeviceConfigClientEvent.
   */
  public static void setErrorLogSamplingRate(double rate) {
    if (rate <= 0) {
      return;
    }
    sLoggingRateError = (float) rate;
  }

  /**
   * Same guard. Read only by the exposure methods: logLogExposureFromService,
   * logLogMultipleExposuresFromService, logCallMobileConfigToLogExposure,
   * logCallMobileConfigToLogMultipleExposures and logSendExposure.
   */
  public static void setExposureLogSamplingRate(double rate) {
    if (rate <= 0) {
      return;
    }
    sLoggingRateExposure = (float) rate;
  }

  /**
   * Same guard. The freshness rate is shared by logGetNewValue, logMDCFutureGetNewValue and
   * logReturnedValueWentStale, so a change here moves all three together.
   */
  public static void setFreshnessLogSamplingRate(double rate) {
    if (rate <= 0) {
      return;
    }
    sLoggingRateFreshness = (float) rate;
  }

  /**
   * Same guard. The debug rate starts lowest and covers detailed diagnostics such as
   * logClientFetchDuration, logSaveParamsMapInAccessor and the sessionbased and sessionless fetch
   * events.
   */
  public static void setDebugLogSamplingRate(double rate) {
    if (rate <= 0) {
      return;
    }
    sLoggingRateDebug = (float) rate;
  }

  /**
   * A null name is ignored, so once a name is stored it can be replaced but never cleared. Before
   * the first non-null call, sProcessName is null, and logGetNewValue, logGetLatestDefaultValue
   * and the other readers attach that null.
   */
  public static void setProcessName(@Nullable String processName) {
    if (processName != null) {
      sProcessName = processName;
    }
  }

  /**
   * No validation. The value is attached by logClientInstanceCreated, logGetNewValue,
   * logGetValueFailure, logSubscribeSuccess, the exception overload of logSubscribeFailure and
   * others when they run, so events logged before this call carry 0.
   */
  public static void setOtaVersion(int otaVersion) {
    DeviceConfigTelemetryLogger.sOtaVersion = otaVersion;
  }

  /**
   * Client fetch timing at the debug rate. duration becomes the event latency and the counts go
   * into the debug JSON, with packageCount stored under the key batch_count.
   */
  public static void logClientFetchDuration(
      Context context,
      long duration,
      boolean isFullFetch,
      int configCount,
      int paramCount,
      int packageCount) {
    DeviceConfigClientEvent event =
        BitFieldUtil.clientEvent(
            context, DeviceConfigClientSubEvent.CLIENT_FETCH_DURATION, sLoggingRateDebug);
    if (!event.mShouldLog) {
      return;
    }
    JSONObject json = new JSONObject();
    try {
      json.put("is_full_fetch", isFullFetch);
      json.put("config_count", configCount);
      json.put("param_count", paramCount);
      json.put("batch_count", packageCount);
    } catch (JSONException e) {
      Logger.errorWithCause(TAG, e, "logClientFetchDuration: Exception while constructing json.");
    }
    // Reached even after a JSONException, so the event then carries whatever keys were put before
    // the failure.
    event.setLatency(duration);
    event.setDebugOnlyJson(json);
    event.log();
  }

  /**
   * Client counterpart of logNeedleCheckError. The version code and check type go into the debug
   * JSON, while errorMessage fills the event's error message field.
   */
  public static void logClientNeedleCheckError(
      Context context,
      String versionCode,
      String needleCheckType,
      String errorMessage) {
    DeviceConfigClientEvent event =
        BitFieldUtil.clientEvent(
            context, DeviceConfigClientSubEvent.CLIENT_NEEDLE_CHECK_ERROR, sLoggingRateError);
    if (!event.mShouldLog) {
      return;
    }
    JSONObject json = new JSONObject();
    try {
      json.put("versionCode", versionCode);
      json.put("needleCheckType", needleCheckType);
    } catch (JSONException e) {
      Logger.error(TAG, "logClientNeedleCheckError hit JSONException", e);
    }
    event.setDebugOnlyJson(json);
    event.setErrorMessage(errorMessage);
    event.log();
  }

  /**
   * Freeze event at the success rate. The value type and name are set together through setParam,
   * value may be null, and the freezing id goes only into the debug JSON under freezingID.
   */
  public static void logFreezeParamInService(
      Context context, String paramName, ValueType valueType, @Nullable String value, String freezingId) {
    DeviceConfigClientEvent event =
        BitFieldUtil.serviceEvent(
            context, DeviceConfigServiceSubEvent.FREEZE_PARAM_IN_SERVICE, sLoggingRateSuccess);
    if (!event.mShouldLog) {
      return;
    }
    JSONObject json = new JSONObject();
    try {
      json.put("freezingID", freezingId);
    } catch (JSONException e) {
      Logger.error(TAG, "logFreezeParamInService: exception while constructing json", e);
    }
    event.setParam(valueType, paramName);
    event.setValue(value);
    event.setDebugOnlyJson(json);
    event.log();
  }

  /**
   * Manager creation failure at the error rate. The stack trace string is stored as the event's
   * error message, and unitType and flow go into the JSON.
   */
  public static void logManagerCreationError(
      Context context,
      UniverseType universeType,
      int unitType,
      String exStackTrace,
      String flow) {
    DeviceConfigClientEvent event =
        BitFieldUtil.serviceEvent(
            context, DeviceConfigServiceSubEvent.MOBILE_CONFIG_ACCESSOR_MANAGER_CREATION_ERROR, sLoggingRateError);
    if (!event.mShouldLog) {
      return;
    }
    JSONObject json = new JSONObject();
    try {
      json.put("unitType", unitType);
      json.put("flow", flow);
    } catch (JSONException e) {
      Logger.errorFormat(
          TAG,
          "logManagerCreationError: exception while constructing json. unitType: %d.",
          e,
          unitType);
    }
    event.setUniverseType(universeType);
    event.setDebugOnlyJson(json);
    event.setErrorMessage(exStackTrace);
    event.log();
  }

  /**
   * Error-rate record of a failed manager directory deletion whose JSON holds only unitType.
   */
  public static void logManagerDirDeletionError(
      Context context, UniverseType universeType, int unitType) {
    DeviceConfigClientEvent event =
        BitFieldUtil.serviceEvent(
            context,
            DeviceConfigServiceSubEvent.MOBILE_CONFIG_ACCESSOR_MANAGER_DIR_DELETION_ERROR,
            sLoggingRateError);
    if (!event.mShouldLog) {
      return;
    }
    JSONObject json = new JSONObject();
    try {
      json.put("unitType", unitType);
    } catch (JSONException e) {
      Logger.errorFormat(
          TAG,
          "logManagerDirDeletionError: exception while constructing json with unitType: %d",
          e,
          unitType);
    }
    // The universe type and the JSON go to BitFieldUtil.setUniverseAndDebugJson, which ends the
    // method; no event.log() call is made here.
    BitFieldUtil.setUniverseAndDebugJson(universeType, event, json);
  }

  /**
   * Params-map save at the debug rate. All five inputs live only in the debug JSON, and the catch
   * writes four of them, all except isV4OnlyEnabled, to Logger for context.
   */
  public static void logSaveParamsMapInAccessor(
      Context context,
      String packageName,
      String version,
      String source,
      String tag,
      boolean isV4OnlyEnabled) {
    DeviceConfigClientEvent event =
        BitFieldUtil.serviceEvent(
            context, DeviceConfigServiceSubEvent.MOBILE_CONFIG_ACCESSOR_SAVE_PARAMS_MAP, sLoggingRateDebug);
    if (!event.mShouldLog) {
      return;
    }
    JSONObject json = new JSONObject();
    try {
      json.put("tag", tag);
      json.put("version", version);
      json.put("source", source);
      json.put("package_name", packageName);
      json.put("v4_only_enabled", isV4OnlyEnabled);
    } catch (JSONException e) {
      Logger.errorFormat(
          TAG,
          "logSaveParamsMapInAccessor: exception while constructing json with: %s %s %s %s",
          e,
          tag,
          version,
          source,
          packageName);
    }
    event.setDebugOnlyJson(json);
    event.log();
  }

  /**
   * Each of the three optional inputs adds its keys only when non-null. A call with all three null
   * still logs an event with an empty JSON, plus key as param name and the error message.
   */
  public static void logNeedleCheckError(
      Context context,
      String key,
      String errorMessage,
      @Nullable ParamEntry paramEntry,
      @Nullable String managerSchemaHash,
      @Nullable Map<String, String> packageParamsMapVersionMap) {
    DeviceConfigClientEvent event =
        BitFieldUtil.serviceEvent(
            context, DeviceConfigServiceSubEvent.MOBILE_CONFIG_ACCESSOR_NEEDLE_CHECK_ERROR, sLoggingRateError);
    if (!event.mShouldLog) {
      return;
    }
    JSONObject json = new JSONObject();
    try {
      if (paramEntry != null) {
        json.put("param_type", paramEntry.type);
        json.put("unit_type", paramEntry.unitType);
        json.put("param_slot_id", paramEntry.slotId);
        json.put("param_index", paramEntry.paramIndex);
        json.put("config_index", paramEntry.configIndex);
        json.put("param_key", paramEntry.paramKey);
        json.put("config_key", paramEntry.configKey);
        json.put("param_std_default_value", paramEntry.stdDefaultValue);
      }
      if (managerSchemaHash != null) {
        json.put("manager_schema_hash", managerSchemaHash);
      }
      if (packageParamsMapVersionMap != null) {
        json.put("package_params_map_version_info", packageParamsMapVersionMap);
      }
    } catch (JSONException e) {
      Logger.errorWithCause(TAG, e, "logNeedleCheckError: exception while constructing json");
    }
    event.setParamName(key);
    event.setErrorMessage(errorMessage);
    event.setDebugOnlyJson(json);
    event.log();
  }

  /**
   * Uses LOGGING_RATE_NO_SAMPLING rather than a settable rate, so none of the rate setters affect
   * it. The map sizes go into the JSON as param_count, config_count and package_count.
   */
  public static void logManagerInitialization(
      Context context,
      String flow,
      UniverseType universeType,
      int unitType,
      int paramsMapSize,
      int configsMapSize,
      int packageParamsMapsCount) {
    DeviceConfigClientEvent event =
        BitFieldUtil.serviceEvent(
            context,
            DeviceConfigServiceSubEvent.MOBILE_CONFIG_MANAGER_INITIALIZATION,
            LOGGING_RATE_NO_SAMPLING);
    if (!event.mShouldLog) {
      return;
    }
    JSONObject json = new JSONObject();
    try {
      json.put("flow", flow);
      json.put("unit_type", unitType);
      json.put("param_count", paramsMapSize);
      json.put("config_count", configsMapSize);
      json.put("package_count", packageParamsMapsCount);
    } catch (JSONException e) {
      Logger.errorWithCause(TAG, e, "logManagerInitialization: Exception while constructing json.");
    }
    BitFieldUtil.setUniverseAndDebugJson(universeType, event, json);
  }

  /**
   * Paired with logInconsistentParamAfterReinitError: both write logId under comparison_id. Merged
   * manager values get a prev_ key and additional ones a new_ key, and params and mergedParams
   * land under prev_package_parsing_order and new_package_parsing_order. The two nullable schema
   * values are omitted when null.
   */
  public static void logManagerInfoForInconsistencyAfterReinit(
      Context context,
      long logId,
      UniverseType universeType,
      int unitType,
      boolean schemaStringsAreEqual,
      boolean schemaHashesAreEqual,
      String mergedManagerSchemaString,
      @Nullable String additionalSchemaString,
      String mergedManagerSchemaHash,
      @Nullable String additionalSchemaHash,
      String params,
      String mergedParams) {
    DeviceConfigClientEvent event =
        BitFieldUtil.serviceEvent(
            context,
            DeviceConfigServiceSubEvent.MOBILE_CONFIG_ACCESSOR_MANAGER_INFO_FOR_INCONSISTENCY_AFTER_REINIT,
            sLoggingRateError);
    if (!event.mShouldLog) {
      return;
    }
    JSONObject json = new JSONObject();
    try {
      json.put("comparison_id", logId);
      json.put("unit_type", unitType);
      json.put("schema_strings_equal", schemaStringsAreEqual);
      json.put("schema_hashes_equal", schemaHashesAreEqual);
      json.put("prev_schema_string", mergedManagerSchemaString);
      if (additionalSchemaString != null) {
        json.put("new_schema_string", additionalSchemaString);
      }
      json.put("prev_schema_hash", mergedManagerSchemaHash);
      if (additionalSchemaHash != null) {
        json.put("new_schema_hash", additionalSchemaHash);
      }
      json.put("prev_package_parsing_order", params);
      json.put("new_package_parsing_order", mergedParams);
    } catch (JSONException e) {
      Logger.errorWithCause(
          TAG,
          e,
          "logManagerInfoForInconsistencyAfterReinit: exception while constructing json");
    }
    BitFieldUtil.setUniverseAndDebugJson(universeType, event, json);
  }

  /**
   * For one param key, writes two parallel blocks of ten fields each: prev_ from prevParamEntry
   * and new_ from additionalParamEntry. Each block is skipped when its entry is null, and key
   * becomes the event's param name.
   */
  public static void logInconsistentParamAfterReinitError(
      Context context,
      long logId,
      UniverseType universeType,
      int unitType,
      String key,
      @Nullable ParamEntry prevParamEntry,
      @Nullable ParamEntry additionalParamEntry) {
    DeviceConfigClientEvent event =
        BitFieldUtil.serviceEvent(
            context,
            DeviceConfigServiceSubEvent.MOBILE_CONFIG_ACCESSOR_INCONSISTENT_PARAM_AFTER_REINIT_ERROR,
            sLoggingRateError);
    if (!event.mShouldLog) {
      return;
    }
    JSONObject json = new JSONObject();
    try {
      json.put("comparison_id", logId);
      json.put("unit_type", unitType);
      if (prevParamEntry != null) {
        json.put("prev_param_type", prevParamEntry.type);
        json.put("prev_unit_type", prevParamEntry.unitType);
        json.put("prev_slot_id", prevParamEntry.slotId);
        json.put("prev_param_index", prevParamEntry.paramIndex);
        json.put("prev_config_index", prevParamEntry.configIndex);
        json.put("prev_param_key", prevParamEntry.paramKey);
        json.put("prev_config_key", prevParamEntry.configKey);
        json.put(
            "prev_require_callsite_default", prevParamEntry.requireCallsiteDefault);
        json.put("prev_std_default_value", prevParamEntry.stdDefaultValue);
        json.put("prev_is_rn_param", prevParamEntry.isRnParam);
      }
      if (additionalParamEntry != null) {
        json.put("new_param_type", additionalParamEntry.type);
        json.put("new_unit_type", additionalParamEntry.unitType);
        json.put("new_slot_id", additionalParamEntry.slotId);
        json.put("new_param_index", additionalParamEntry.paramIndex);
        json.put("new_config_index", additionalParamEntry.configIndex);
        json.put("new_param_key", additionalParamEntry.paramKey);
        json.put("new_config_key", additionalParamEntry.configKey);
        json.put(
            "new_require_callsite_default", additionalParamEntry.requireCallsiteDefault);
        json.put("new_std_default_value", additionalParamEntry.stdDefaultValue);
        json.put("new_is_rn_param", additionalParamEntry.isRnParam);
      }
    } catch (JSONException e) {
      Logger.errorWithCause(
          TAG, e, "logInconsistentParamAfterReinitError: exception while constructing json");
    }
    event.setParamName(key);
    BitFieldUtil.setUniverseAndDebugJson(universeType, event, json);
  }

  /**
   * Debug-rate record of package params-map versions. managerSchemaHash is stored under
   * manager_info and the map under the second key; on failure only the map's size, not its
   * contents, reaches Logger.
   */
  public static void logPackageParamsMapVersionInfo(
      Context context, Map<String, String> versionInfo, String managerSchemaHash) {
    DeviceConfigClientEvent event =
        BitFieldUtil.serviceEvent(
            context,
            DeviceConfigServiceSubEvent.MOBILE_CONFIG_ACCESSOR_PACKAGE_PARAMS_MAP_VERSION,
            sLoggingRateDebug);
    if (!event.mShouldLog) {
      return;
    }
    JSONObject json = new JSONObject();
    try {
      json.put("manager_info", managerSchemaHash);
      json.put("pakcage_params_map_version_info", versionInfo);
    } catch (JSONException e) {
      Logger.errorFormat(
          TAG,
          "logPackageParamsMapVersionInfo: exception while constructing json: %s %s",
          e,
          versionInfo.size(),
          managerSchemaHash);
    }
    event.setDebugOnlyJson(json);
    event.log();
  }

  /**
   * No JSON here. serviceStartTimeMs fills the latency field, startupTimeMs the duration field and
   * managerInfo, possibly null, the error message field, at LOGGING_RATE_NO_SAMPLING.
   */
  public static void logServiceTimeToStartup(
      Context context, long serviceStartTimeMs, long startupTimeMs, @Nullable String managerInfo) {
    DeviceConfigClientEvent event =
        BitFieldUtil.serviceEvent(
            context, DeviceConfigServiceSubEvent.TIME_TO_STARTUP, LOGGING_RATE_NO_SAMPLING);
    if (!event.mShouldLog) {
      return;
    }
    event.setLatency(serviceStartTimeMs);
    event.setDuration(startupTimeMs);
    event.setErrorMessage(managerInfo);
    event.log();
  }

  /**
   * Gated by BitFieldUtil.shouldLog with the message instead of mShouldLog, and finished through
   * BitFieldUtil.log rather than event.log(). The same message is stored as the error text.
   */
  public static void logInternalError(Context context, String error) {
    DeviceConfigClientEvent event =
        new DeviceConfigClientEvent(
            context, sLoggingRateError, DeviceConfigClientSubEvent.INTERNAL_ERROR);
    if (!BitFieldUtil.shouldLog(event, error)) {
      return;
    }
    event.setErrorMessage(error);
    BitFieldUtil.log(event);
  }

  /**
   * Constructs the event directly at the error rate. The Logger warning runs on every call, before
   * and regardless of the mShouldLog check. In the JSON, packageHash is stored as paramsMapHash
   * and coreHash as flatbufferHash.
   */
  public static void logParamsMapFlatbufferHashMismatchError(
      Context context,
      UniverseType universeType,
      int unitType,
      String packageHash,
      String coreHash,
      boolean isInUse) {
    DeviceConfigServiceSubEvent serviceSubEvent =
        DeviceConfigServiceSubEvent.MOBILE_CONFIG_ACCESSOR_PARAMS_MAP_FLATBUFFER_HASH_MISMATCH_ERROR;
    DeviceConfigClientEvent event =
        new DeviceConfigClientEvent(context, sLoggingRateError, serviceSubEvent);
    Logger.warnFormat(
        TAG,
        "Manager params map and flatbuffer have different hashes. universeType: %s. unitType: %d.",
        universeType,
        unitType);
    // A plain field write runs no code, so the mShouldLog read next holds whatever construction
    // left in it; the methods below that repeat this pattern behave the same way.
    event.mShouldLogCalled = true;
    if (!event.mShouldLog) {
      return;
    }
    JSONObject json = new JSONObject();
    try {
      json.put("unitType", unitType);
      json.put("paramsMapHash", packageHash);
      json.put("flatbufferHash", coreHash);
      json.put("isInUse", isInUse);
    } catch (JSONException jsonException) {
      Logger.errorFormat(
          TAG,
          "logParamsMapFlatbufferHashMismatchError: exception while constructing json. unitType: %d.",
          jsonException,
          unitType);
    }
    BitFieldUtil.setUniverseAndDebugJson(universeType, event, json);
  }

  /**
   * Records the connection time as latency at the success rate and finishes through
   * BitFieldUtil.log.
   */
  public static void logServiceConnected(Context context, long timeToConnectMs) {
    DeviceConfigClientEvent event =
        BitFieldUtil.clientEvent(
            context, DeviceConfigClientSubEvent.SERVICE_CONNECTED, sLoggingRateSuccess);
    if (!event.mShouldLog) {
      return;
    }
    event.setLatency(timeToConnectMs);
    BitFieldUtil.log(event);
  }

  /**
   * mShouldLogCalled takes the result of BitFieldUtil.isInvalid for the message and param name.
   * After that, mShouldLog decides whether both are recorded.
   */
  public static void logIncorrectDefaultValue(
      Context context, String logInfoMessage, String paramName) {
    DeviceConfigClientEvent event =
        new DeviceConfigClientEvent(
            context, sLoggingRateError, DeviceConfigClientSubEvent.INCORRECT_DEFAULT_VALUE);
    event.mShouldLogCalled = BitFieldUtil.isInvalid(logInfoMessage, paramName);
    if (!event.mShouldLog) {
      return;
    }
    event.setErrorMessage(logInfoMessage);
    event.setParamName(paramName);
    event.log();
  }

  /**
   * Fixed at LOGGING_RATE_NO_SAMPLING; the success flag is the only field recorded.
   */
  public static void logBroadcastDeviceConfigStatus(Context context, boolean restartDeviceConfigSuccess) {
    DeviceConfigClientEvent event =
        BitFieldUtil.serviceEvent(
            context,
            DeviceConfigServiceSubEvent.BROADCAST_DEVICECONFIG_STATUS,
            LOGGING_RATE_NO_SAMPLING);
    if (!event.mShouldLog) {
      return;
    }
    event.setIsSuccessful(restartDeviceConfigSuccess);
    event.log();
  }

  /**
   * The event goes to BitFieldUtil.setNameAndValue with the message and param name; this method
   * itself makes no mShouldLog check or event.log() call.
   */
  public static void logInternalParamError(Context context, String logInfoMessage, String paramName) {
    DeviceConfigClientEvent event =
        new DeviceConfigClientEvent(
            context, sLoggingRateError, DeviceConfigClientSubEvent.INTERNAL_ERROR);
    BitFieldUtil.isInvalid(logInfoMessage, paramName);
    BitFieldUtil.setNameAndValue(event, logInfoMessage, paramName);
  }

  /**
   * Same hand-off as logInternalParamError, under the INCORRECT_TYPE_PARAM sub-event.
   */
  public static void logIncorrectTypeParam(Context context, String logInfoMessage, String paramName) {
    DeviceConfigClientEvent event =
        new DeviceConfigClientEvent(
            context, sLoggingRateError, DeviceConfigClientSubEvent.INCORRECT_TYPE_PARAM);
    BitFieldUtil.isInvalid(logInfoMessage, paramName);
    BitFieldUtil.setNameAndValue(event, logInfoMessage, paramName);
  }

  /**
   * Debug-rate record of a value read in the service. configVersion is stored as the server
   * evaluation timestamp and source.toString() as the value source, so source must be non-null.
   */
  public static void logConfigParamFromMobileConfigAccessor(
      Context context,
      String paramName,
      @Nullable String paramValue,
      @Nullable String loggingId,
      MobileConfigValueSource source,
      long configVersion,
      UniverseType universeType) {
    DeviceConfigClientEvent event =
        BitFieldUtil.serviceEvent(
            context,
            DeviceConfigServiceSubEvent.CONFIG_PARAM_FROM_MOBILE_CONFIG_ACCESSOR,
            sLoggingRateDebug);
    if (!event.mShouldLog) {
      return;
    }
    event.setParamName(paramName);
    event.setValue(paramValue);
    event.setLoggingId(loggingId);
    event.setValueSource(source.toString());
    event.setServerEvalTimestamp(configVersion);
    event.setUniverseType(universeType);
    event.log();
  }

  /**
   * The parameter names differ from the JSON keys: readMCDFrom is stored as
   * memoryStateSourceVersion, subscribeToOnConfigChanges as onConfigChange,
   * waitOnDeviceDefaultPolicy as getDeviceAPIWaitCondition and isDeviceParamMapProtected as
   * hasAddedParamsMap. durationMs is the latency.
   */
  public static void logClientInstanceCreated(
      Context context,
      long durationMs,
      String readMCDFrom,
      String subscribeToOnConfigChanges,
      String waitOnDeviceDefaultPolicy,
      int numConfigs,
      int numParams,
      boolean isDeviceParamMapProtected) {
    DeviceConfigClientEvent event =
        BitFieldUtil.clientEvent(
            context, DeviceConfigClientSubEvent.CLIENT_INSTANCE_CREATED, sLoggingRateDebug);
    if (!event.mShouldLog) {
      return;
    }
    event.setLatency(durationMs);
    event.setOtaVersion(sOtaVersion);
    JSONObject json = new JSONObject();
    try {
      json.put("memoryStateSourceVersion", readMCDFrom);
      json.put("onConfigChange", subscribeToOnConfigChanges);
      json.put("getDeviceAPIWaitCondition", waitOnDeviceDefaultPolicy);
      json.put("configCount", numConfigs);
      json.put("paramCount", numParams);
      json.put("hasAddedParamsMap", isDeviceParamMapProtected);
      // Attached inside the try, so if any put fails the event is logged with no debug JSON at
      // all.
      event.setDebugOnlyJson(json);
    } catch (JSONException e) {
      Logger.errorWithCause(
          TAG, e, "logClientInstanceCreated: exception while constructing json");
    }
    event.log();
  }

  /**
   * Sets no fields; logged at the debug rate through BitFieldUtil.log.
   */
  public static void logClientInstanceShutDown(Context context) {
    DeviceConfigClientEvent event =
        BitFieldUtil.clientEvent(
            context, DeviceConfigClientSubEvent.CLIENT_INSTANCE_SHUT_DOWN, sLoggingRateDebug);
    if (!event.mShouldLog) {
      return;
    }
    BitFieldUtil.log(event);
  }

  /**
   * Error-rate record tying a param name to a universe type, with no JSON.
   */
  public static void logUnsupportedUniverseType(
      Context context, String paramName, UniverseType universeType) {
    DeviceConfigClientEvent event =
        BitFieldUtil.serviceEvent(
            context, DeviceConfigServiceSubEvent.INVALID_UNIVERSE_TYPE, sLoggingRateError);
    if (!event.mShouldLog) {
      return;
    }
    event.setParamName(paramName);
    event.setUniverseType(universeType);
    event.log();
  }

  /**
   * cacheKey is stored in the param name field, at LOGGING_RATE_NO_SAMPLING.
   */
  public static void logParamsRemovedFromCache(Context context, String cacheKey) {
    DeviceConfigClientEvent event =
        BitFieldUtil.clientEvent(
            context,
            DeviceConfigClientSubEvent.PARAMS_REMOVED_FROM_CACHE,
            LOGGING_RATE_NO_SAMPLING);
    if (!event.mShouldLog) {
      return;
    }
    event.setParamName(cacheKey);
    event.log();
  }

  /**
   * Same hand-off as logInternalParamError, under UNKNOWN_PARAM.
   */
  public static void logUnknownParam(Context context, String logInfoMessage, String param) {
    DeviceConfigClientEvent event =
        new DeviceConfigClientEvent(
            context, sLoggingRateError, DeviceConfigClientSubEvent.UNKNOWN_PARAM);
    BitFieldUtil.isInvalid(logInfoMessage, param);
    BitFieldUtil.setNameAndValue(event, logInfoMessage, param);
  }

  /**
   * The message is stored in the error message field even though the event uses the debug rate.
   */
  public static void logGetMultipleParamsInfo(Context context, String message) {
    DeviceConfigClientEvent event =
        BitFieldUtil.serviceEvent(
            context,
            DeviceConfigServiceSubEvent.MOBILE_CONFIG_GET_MULTIPLE_PARAMS_INFO,
            sLoggingRateDebug);
    if (!event.mShouldLog) {
      return;
    }
    event.setErrorMessage(message);
    event.log();
  }

  /**
   * Fullest client value record, at the freshness rate. Ten setters take the arguments, and
   * sOtaVersion and sProcessName are read at call time. Latency is kept both in milliseconds and
   * separately in microseconds, and the nullable timestamp, logging id and sessioned flag pass
   * through unchanged.
   */
  public static void logGetNewValue(
      Context context,
      ValueType valueType,
      String key,
      String paramValue,
      String source,
      @Nullable String valueSource,
      @Nullable Long serverEvaluationTimestamp,
      long valueFreshnessLatency,
      long valueFreshnessLatencyInMicrosecond,
      @Nullable String loggingId,
      @Nullable Boolean sessioned,
      ValuePropagationMechanism valuePropagationMechanism) {
    DeviceConfigClientEvent event =
        BitFieldUtil.clientEvent(
            context, DeviceConfigClientSubEvent.GET_NEW_VALUE, sLoggingRateFreshness);
    if (!event.mShouldLog) {
      return;
    }
    event.setParam(valueType, key);
    event.setValue(paramValue);
    event.setSource(source);
    event.setValueSource(valueSource);
    event.setServerEvalTimestamp(serverEvaluationTimestamp);
    event.setLatency(valueFreshnessLatency);
    event.setLatencyMicroSeconds(valueFreshnessLatencyInMicrosecond);
    event.setLoggingId(loggingId);
    event.setSessionless(sessioned);
    event.setOtaVersion(sOtaVersion);
    event.setValuePropagationMechanism(valuePropagationMechanism);
    event.setProcessName(sProcessName);
    event.log();
  }

  // Version of logGetNewValue which logs the completionLatency & policy info
  public static void logMDCFutureGetNewValue(
      Context context,
      ValueType valueType,
      String key,
      String paramValue,
      String source,
      @Nullable String valueSource,
      @Nullable Long serverEvaluationTimestamp,
      long valueFreshnessLatency,
      long valueFreshnessLatencyInMicrosecond,
      @Nullable String loggingId,
      @Nullable Boolean sessioned,
      ValuePropagationMechanism valuePropagationMechanism,
      @Nullable Long completionFreshnessLatency,
      @Nullable Long completionFreshnessLatencyInMicrosecond,
      String policyName,
      @Nullable Integer policyTimeoutMs) {
    // Uses the same GET_NEW_VALUE sub-event and freshness rate as logGetNewValue and sets the same
    // fields; the extra debug JSON is the only difference in what is recorded.
    DeviceConfigClientEvent event =
        BitFieldUtil.clientEvent(
            context, DeviceConfigClientSubEvent.GET_NEW_VALUE, sLoggingRateFreshness);
    if (!event.mShouldLog) {
      return;
    }
    JSONObject json = new JSONObject();
    try {
      // JSONObject.put with a null value stores nothing for that key, so a null completion latency
      // or policy timeout leaves its key out instead of writing null.
      json.put(
          "completionLatencyMs", completionFreshnessLatency);
      json.put(
          "completionLatencyMicroSeconds", completionFreshnessLatencyInMicrosecond);
      json.put(
          "policyName", policyName);
      json.put(
          "policyTimeoutInMs", policyTimeoutMs);
    } catch (JSONException e) {
      Logger.errorWithCause(
          TAG,
          e,
          "logGetNewValue: Exception while constructing json.");
    }
    event.setParam(valueType, key);
    event.setValue(paramValue);
    event.setSource(source);
    event.setValueSource(valueSource);
    event.setServerEvalTimestamp(serverEvaluationTimestamp);
    event.setLatency(valueFreshnessLatency);
    event.setLatencyMicroSeconds(valueFreshnessLatencyInMicrosecond);
    event.setLoggingId(loggingId);
    event.setSessionless(sessioned);
    event.setOtaVersion(sOtaVersion);
    event.setValuePropagationMechanism(valuePropagationMechanism);
    event.setProcessName(sProcessName);
    event.setDebugOnlyJson(json);
    event.log();
  }

  /**
   * Default-value read at the success rate. Policy name and timeout go into the JSON, where a null
   * timeout leaves no key, and throwable is attached only when non-null, so a read without an
   * error carries no exception field.
   */
  public static void logGetLatestDefaultValue(
      Context context,
      ValueType valueType,
      String key,
      @Nullable String paramValue,
      long latencyInMilliSeconds,
      long latencyInMicroSeconds,
      String policyName,
      @Nullable Integer policyTimeoutMs,
      @Nullable Throwable throwable) {
    DeviceConfigClientEvent event =
        BitFieldUtil.clientEvent(
            context, DeviceConfigClientSubEvent.GET_DEFAULT_VALUE, sLoggingRateSuccess);
    if (!event.mShouldLog) {
      return;
    }
    JSONObject json = new JSONObject();
    try {
      json.put(
          "policyName", policyName);
      json.put(
          "policyTimeoutInMs", policyTimeoutMs);
    } catch (JSONException e) {
      Logger.errorWithCause(
          TAG, e, "logGetLatestDefaultValue: Exception while constructing json.");
    }
    event.setParam(valueType, key);
    event.setValue(paramValue);
    event.setLatency(latencyInMilliSeconds);
    event.setLatencyMicroSeconds(latencyInMicroSeconds);
    event.setOtaVersion(sOtaVersion);
    event.setProcessName(sProcessName);
    event.setDebugOnlyJson(json);
    if (throwable != null) {
      event.setException(throwable);
    }
    event.log();
  }

  /**
   * Service-side default value at the debug rate, with the universe type and no JSON.
   */
  public static void logGetServiceDefaultValue(
      Context context,
      ValueType valueType,
      String key,
      String defaultVal,
      UniverseType universeType) {
    DeviceConfigClientEvent event =
        BitFieldUtil.serviceEvent(
            context,
            DeviceConfigServiceSubEvent.GET_SERVICE_DEFAULT_VALUE,
            sLoggingRateDebug);
    if (!event.mShouldLog) {
      return;
    }
    event.setParam(valueType, key);
    event.setValue(defaultVal);
    event.setUniverseType(universeType);
    event.log();
  }

  /**
   * The Logger warning runs on every call; only the event itself depends on mShouldLog.
   */
  public static void logMobileConfigClientError(Context context, String message) {
    DeviceConfigClientEvent event =
        new DeviceConfigClientEvent(
            context, sLoggingRateError, DeviceConfigClientSubEvent.MOBILE_CONFIG_CLIENT_ERROR);
    Logger.warnFormat(TAG, "MobileConfigClientError: %s", message);
    event.mShouldLogCalled = true;
    if (!event.mShouldLog) {
      return;
    }
    event.setErrorMessage(message);
    event.log();
  }

  /**
   * The error text is message, then ": ", then the exception's message; e.g. "fetch failed" with
   * an exception message "timeout" gives "fetch failed: timeout", and a null exception message
   * appends the text null. Only the exception's stack trace is attached beside it.
   */
  public static void logMobileConfigClientError(Context context, Exception exception, String message) {
    DeviceConfigClientEvent event =
        new DeviceConfigClientEvent(
            context, sLoggingRateError, DeviceConfigClientSubEvent.MOBILE_CONFIG_CLIENT_ERROR);
    Logger.error(TAG, "MobileConfigClientError: exception=%s", exception);
    event.mShouldLogCalled = true;
    if (!event.mShouldLog) {
      return;
    }
    event.setErrorMessage(new StringBuilder(message).append(": ").append(exception.getMessage()).toString());
    event.setExceptionStackTraceOnly(exception);
    event.log();
  }

  /**
   * isForeground true is written as fetchType async and false as sync. errorMessage is stored only
   * when isSuccessful is false, so successful fetches carry no error text. timeToFetch is the
   * duration and numberOfRetries the retry count.
   */
  public static void logMobileConfigEmergencyFetchSessionbased(
      Context context,
      boolean isForeground,
      boolean isSuccessful,
      String errorMessage,
      long timeToFetch,
      int numberOfRetries) {
    DeviceConfigClientEvent event =
        BitFieldUtil.serviceEvent(
            context,
            DeviceConfigServiceSubEvent.MOBILE_CONFIG_EMERGENCY_FETCH_SESSIONBASED,
            sLoggingRateDebug);
    if (!event.mShouldLog) {
      return;
    }
    JSONObject json = new JSONObject();
    try {
      json.put(
          "fetchType", isForeground ? "async" : "sync");
      event.setDebugOnlyJson(json);
    } catch (JSONException e) {
      Logger.errorWithCause(
          TAG,
          e,
          "logMobileConfigEmergencyFetchSessionbased: exception while constructing json");
    }
    event.setIsSuccessful(isSuccessful);
    event.setDuration(timeToFetch);
    event.setMobileConfigFetchRetryCount(numberOfRetries);
    if (!isSuccessful) {
      event.setErrorMessage(errorMessage);
    }
    event.log();
  }

  /**
   * Gated by BitFieldUtil.shouldLog on the message. With a cause, the text becomes message, then "
   * Exception: ", then the cause's message, and the stack trace is attached; with a null cause
   * only the message is stored.
   */
  public static void logMobileConfigAccessorError(
      Context context, String message, @Nullable Throwable cause) {
    DeviceConfigClientEvent event =
        new DeviceConfigClientEvent(
            context,
            sLoggingRateError,
            DeviceConfigServiceSubEvent.MOBILE_CONFIG_ACCESSOR_ERROR);

    if (!BitFieldUtil.shouldLog(event, message)) {
      return;
    }

    StringBuilder messageBuilder = new StringBuilder(message);
    if (cause != null) {
      event.setExceptionStackTraceOnly(cause);
      messageBuilder.append(" Exception: ").append(cause.getMessage());
    }

    event.setErrorMessage(messageBuilder.toString());
    event.log();
  }

  /**
   * Only the retry count is recorded, at the success rate.
   */
  public static void logMobileConfigFetchSuccess(Context context, int numberOfRetries) {
    DeviceConfigClientEvent event =
        BitFieldUtil.serviceEvent(
            context,
            DeviceConfigServiceSubEvent.MOBILE_CONFIG_FETCH_SUCCESS,
            sLoggingRateSuccess);
    if (!event.mShouldLog) {
      return;
    }
    event.setMobileConfigFetchRetryCount(numberOfRetries);
    event.log();
  }

  /**
   * The warning runs on every call; the event, carrying only the retry count, depends on
   * mShouldLog.
   */
  public static void logMobileConfigFetchFailure(Context context, int numberOfRetries) {
    DeviceConfigClientEvent event =
        new DeviceConfigClientEvent(
            context,
            sLoggingRateError,
            DeviceConfigServiceSubEvent.MOBILE_CONFIG_FETCH_FAILURE);
    Logger.warn(TAG, "Mobile Config fetch has failed");
    event.mShouldLogCalled = true;
    if (!event.mShouldLog) {
      return;
    }
    event.setMobileConfigFetchRetryCount(numberOfRetries);
    event.log();
  }

  /**
   * configs is flattened with Arrays.toString into the param name field, e.g. {"a", "b"} becomes
   * "[a, b]" and a null array becomes "null".
   */
  public static void logMobileConfigFetchOnConfigChanged(Context context, String[] configs) {
    DeviceConfigClientEvent event =
        BitFieldUtil.serviceEvent(
            context,
            DeviceConfigServiceSubEvent.MOBILE_CONFIG_FETCH_ON_CONFIG_CHANGED,
            sLoggingRateDebug);
    if (!event.mShouldLog) {
      return;
    }
    String configsValue = Arrays.toString(configs);
    event.setParamName(configsValue);
    event.log();
  }

  /**
   * A failure is written to Logger on every call, before the mShouldLog check, with the retry
   * count and fetch time; successes go only into the event, at the debug rate.
   */
  public static void logMobileConfigFetchSessionbased(
      Context context, boolean isSuccessful, long timeToFetch, int numberOfRetries) {
    DeviceConfigClientEvent event =
        new DeviceConfigClientEvent(
            context,
            sLoggingRateDebug,
            DeviceConfigServiceSubEvent.MOBILE_CONFIG_FETCH_SESSIONBASED);
    if (!isSuccessful) {
      Logger.infoFormat(
          TAG,
          "Mobile Config fetch sessionbased config has failed on %s retry in %s ms",
          numberOfRetries,
          timeToFetch);
    }
    event.mShouldLogCalled = true;
    if (!event.mShouldLog) {
      return;
    }
    event.setIsSuccessful(isSuccessful);
    event.setDuration(timeToFetch);
    event.setMobileConfigFetchRetryCount(numberOfRetries);
    event.log();
  }

  /**
   * Sessionless twin of logMobileConfigFetchSessionbased, with the same Logger and event behaviour
   * under its own sub-event.
   */
  public static void logMobileConfigFetchSessionless(
      Context context, boolean isSuccessful, long timeToFetch, int numberOfRetries) {
    DeviceConfigClientEvent event =
        new DeviceConfigClientEvent(
            context,
            sLoggingRateDebug,
            DeviceConfigServiceSubEvent.MOBILE_CONFIG_FETCH_SESSIONLESS);
    if (!isSuccessful) {
      Logger.infoFormat(
          TAG,
          "Mobile Config fetch sessionless config has failed on %s retry in %s ms",
          numberOfRetries,
          timeToFetch);
    }
    event.mShouldLogCalled = true;
    if (!event.mShouldLog) {
      return;
    }
    event.setIsSuccessful(isSuccessful);
    event.setDuration(timeToFetch);
    event.setMobileConfigFetchRetryCount(numberOfRetries);
    event.log();
  }

  /**
   * Unfreeze counterpart of logFreezeParamInService, with the same fields and rate under
   * UNFREEZE_PARAM_IN_SERVICE.
   */
  public static void logUnfreezeParamInService(
      Context context, String paramName, ValueType valueType, @Nullable String value, String freezingId) {
    DeviceConfigClientEvent event =
        BitFieldUtil.serviceEvent(
            context, DeviceConfigServiceSubEvent.UNFREEZE_PARAM_IN_SERVICE, sLoggingRateSuccess);
    if (!event.mShouldLog) {
      return;
    }
    JSONObject json = new JSONObject();
    try {
      json.put("freezingID", freezingId);
    } catch (JSONException e) {
      Logger.error(TAG, "logFreezeParamInService: exception while constructing json", e);
    }
    event.setParam(valueType, paramName);
    event.setValue(value);
    event.setDebugOnlyJson(json);
    event.log();
  }

  /**
   * Success-rate service read. configVersion is stored as the server evaluation timestamp and the
   * universe type is attached.
   */
  public static void logGetServiceValueSuccess(
      Context mContext,
      ValueType valueType,
      String paramName,
      String paramValue,
      String source,
      long configVersion,
      UniverseType universeType) {
    DeviceConfigClientEvent event =
        BitFieldUtil.serviceEvent(
            mContext,
            DeviceConfigServiceSubEvent.GET_SERVICE_VALUE_SUCCESS,
            sLoggingRateSuccess);
    if (!event.mShouldLog) {
      return;
    }
    event.setParam(valueType, paramName);
    event.setValue(paramValue);
    event.setSource(source);
    event.setServerEvalTimestamp(configVersion);
    event.setUniverseType(universeType);
    event.log();
  }

  /**
   * Built at LOGGING_RATE_NO_SAMPLING. The fixed fields are set first, and the debug JSON is
   * attached only when needsJson turned true: a test UUID was added, which needs isInAutomation
   * and a non-null UUID, or isEmergencyPush is set. A non-emergency push outside automation
   * therefore logs no JSON.
   */
  public static void logClientProcessesServicePush(
      Context context,
      long servicePushId,
      long startTime,
      long pushDuration,
      boolean success,
      boolean isEmergencyPush,
      boolean isInAutomation,
      @Nullable String testExecutionUUID,
      String errorMessage) {
    DeviceConfigClientEvent event =
        new DeviceConfigClientEvent(
            context,
            LOGGING_RATE_NO_SAMPLING,
            DeviceConfigClientSubEvent.RECEIVE_CONFIGS_FROM_SERVICE);
    event.mShouldLogCalled = true;
    if (!event.mShouldLog) {
      return;
    }
    event.setServicePushId(servicePushId);
    event.setStartTime(startTime);
    event.setDuration(pushDuration);
    event.setIsSuccessful(success);
    event.setInAutomation(isInAutomation);
    event.setErrorMessage(errorMessage);
    boolean needsJson = false;
    JSONObject debugJson = new JSONObject();
    if (isInAutomation && testExecutionUUID != null) {
      try {
        debugJson.put("testExecutionUUID", testExecutionUUID);
        needsJson = true;
      } catch (JSONException exception) {
        Logger.errorFormat(
            TAG,
            "logClientProcessesServicePush: exception while constructing json with test"
                + " execution UUID: %s",
            exception,
            testExecutionUUID);
      }
    }
    if (isEmergencyPush) {
      try {
        debugJson.put("isEmergencyPush", true);
        needsJson = true;
      } catch (JSONException exception) {
        Logger.errorWithCause(
            TAG,
            exception,
            "logClientProcessesServicePush: exception while constructing json with"
                + " emergency push");
      }
    }
    if (needsJson) {
      event.setDebugOnlyJson(debugJson);
    }
    event.log();
  }

  /**
   * The message goes to Logger on every call, then the event goes to BitFieldUtil.setNameAndValue;
   * this method makes no mShouldLog check or event.log() call.
   */
  public static void logNotSubscribedError(
      Context context, String logInfoMessage, String param) {
    DeviceConfigClientEvent event =
        new DeviceConfigClientEvent(
            context, sLoggingRateError, DeviceConfigClientSubEvent.NOT_SUBSCRIBED);
    Logger.warn(TAG, logInfoMessage);
    BitFieldUtil.setNameAndValue(event, logInfoMessage, param);
  }

  /**
   * Same shape as logNotSubscribedError, under SERVICE_NOT_CONNECTED.
   */
  public static void logServiceNotConnectedError(
      Context context, String logInfoMessage, String param) {
    DeviceConfigClientEvent event =
        new DeviceConfigClientEvent(
            context, sLoggingRateError, DeviceConfigClientSubEvent.SERVICE_NOT_CONNECTED);
    Logger.warn(TAG, logInfoMessage);
    BitFieldUtil.setNameAndValue(event, logInfoMessage, param);
  }

  /**
   * The warning formats valueType and key and passes the exception as a further argument on every
   * call. The event stores the param, the exception, sOtaVersion and sProcessName.
   */
  public static void logGetValueFailure(
      Context context, ValueType valueType, String key, Exception exception) {
    DeviceConfigClientEvent event =
        new DeviceConfigClientEvent(
            context, sLoggingRateError, DeviceConfigClientSubEvent.GET_VALUE_FAILURE);
    Logger.warnFormat(TAG, "get%s(%s) threw an exception", valueType, key, exception);
    event.mShouldLogCalled = true;
    if (!event.mShouldLog) {
      return;
    }
    event.setParam(valueType, key);
    event.setException(exception);
    event.setOtaVersion(sOtaVersion);
    event.setProcessName(sProcessName);
    event.log();
  }

  /**
   * String overload. The Logger warning runs on every call. The event stores errorMessage as text,
   * retryCount as the failure count and subscribeSuccessCount in the JSON, but no OTA version.
   */
  public static void logSubscribeFailure(
      Context context, String errorMessage, int retryCount, int subscribeSuccessCount) {
    DeviceConfigClientEvent event =
        new DeviceConfigClientEvent(
            context, sLoggingRateError, DeviceConfigClientSubEvent.SUBSCRIBE_FAILURE);
    Logger.warnFormat(TAG, "onFailure(%s)", errorMessage);
    event.mShouldLogCalled = true;
    if (!event.mShouldLog) {
      return;
    }
    JSONObject json = new JSONObject();
    try {
      json.put("subscribeSuccessCount", subscribeSuccessCount);
    } catch (JSONException e) {
      Logger.errorWithCause(
          TAG, e, "logSubscribeFailure: Exception while constructing json.");
    }
    event.setErrorMessage(errorMessage);
    event.setFailureCount(retryCount);
    event.setDebugOnlyJson(json);
    event.log();
  }

  /**
   * Exception overload. It stores the exception instead of text and adds sOtaVersion; otherwise
   * the fields match the string overload.
   */
  public static void logSubscribeFailure(
      Context context, Exception exception, int retryCount, int subscribeSuccessCount) {
    DeviceConfigClientEvent event =
        new DeviceConfigClientEvent(
            context, sLoggingRateError, DeviceConfigClientSubEvent.SUBSCRIBE_FAILURE);
    Logger.error(TAG, "subscribe() threw an exception", exception);
    event.mShouldLogCalled = true;
    if (!event.mShouldLog) {
      return;
    }
    JSONObject json = new JSONObject();
    try {
      json.put("subscribeSuccessCount", subscribeSuccessCount);
    } catch (JSONException e) {
      Logger.errorWithCause(
          TAG, e, "logSubscribeFailure: Exception while constructing json.");
    }
    event.setException(exception);
    event.setFailureCount(retryCount);
    event.setOtaVersion(sOtaVersion);
    event.setDebugOnlyJson(json);
    event.log();
  }

  /**
   * retryCount is recorded through setFailureCount and successTime as latency, with sOtaVersion
   * and the success count in the JSON.
   */
  public static void logSubscribeSuccess(
      Context context, int retryCount, int subscribeSuccessCount, long successTime) {
    DeviceConfigClientEvent event =
        BitFieldUtil.clientEvent(
            context, DeviceConfigClientSubEvent.SUBSCRIBE_SUCCESS, sLoggingRateSuccess);
    if (!event.mShouldLog) {
      return;
    }
    JSONObject json = new JSONObject();
    try {
      json.put("subscribeSuccessCount", subscribeSuccessCount);
    } catch (JSONException e) {
      Logger.errorWithCause(
          TAG, e, "logSubscribeSuccess: Exception while constructing json.");
    }
    event.setFailureCount(retryCount);
    event.setLatency(successTime);
    event.setOtaVersion(sOtaVersion);
    event.setDebugOnlyJson(json);
    event.log();
  }

  /**
   * Debug-rate event whose mShouldLogCalled comes from BitFieldUtil.isInvalid with the sub-event
   * and message; the message is the only field stored.
   */
  public static void logInternalParamsMissing(Context mContext, String message) {
    DeviceConfigClientEvent event =
        new DeviceConfigClientEvent(
            mContext,
            sLoggingRateDebug,
            DeviceConfigClientSubEvent.INTERNAL_PARAMS_MISSING);
    event.mShouldLogCalled =
        BitFieldUtil.isInvalid(DeviceConfigClientSubEvent.INTERNAL_PARAMS_MISSING, message);
    if (!event.mShouldLog) {
      return;
    }
    event.setErrorMessage(message);
    BitFieldUtil.log(event);
  }

  /**
   * Service exposure at the exposure rate. isSessioned goes to setSessionless and the universe
   * type is attached.
   */
  public static void logLogExposureFromService(
      Context context, String loggingId, boolean isSessioned, UniverseType universeType) {
    DeviceConfigClientEvent event =
        BitFieldUtil.serviceEvent(
            context, DeviceConfigServiceSubEvent.LOG_EXPOSURE_FROM_SERVICE, sLoggingRateExposure);
    if (!event.mShouldLog) {
      return;
    }
    event.setLoggingId(loggingId);
    event.setSessionless(isSessioned);
    event.setUniverseType(universeType);
    event.log();
  }

  /**
   * Client exposure call. Both loggingId and isSessioned may be null and are passed through as
   * they are.
   */
  public static void logCallMobileConfigToLogExposure(
      Context context, @Nullable String loggingId, @Nullable Boolean isSessioned) {
    DeviceConfigClientEvent event =
        BitFieldUtil.clientEvent(
            context,
            DeviceConfigClientSubEvent.CALL_MOBILE_CONFIG_TO_LOG_EXPOSURE,
            sLoggingRateExposure);
    if (!event.mShouldLog) {
      return;
    }
    event.setLoggingId(loggingId);
    event.setSessionless(isSessioned);
    BitFieldUtil.log(event);
  }

  /**
   * The rejected exposure format string is stored in the logging id field, at the error rate.
   */
  public static void logExposureInvalidFormatError(Context context, String exposureFormat) {
    DeviceConfigClientEvent event =
        BitFieldUtil.serviceEvent(
            context, DeviceConfigServiceSubEvent.MOBILE_CONFIG_ACCESSOR_EXPOSURE_INVALID_FORMAT_ERROR, sLoggingRateError);
    if (!event.mShouldLog) {
      return;
    }
    event.setLoggingId(exposureFormat);
    event.log();
  }

  /**
   * Shares the CALL_MOBILE_CONFIG_TO_LOG_EXPOSURE sub-event with the single form. The strings are
   * joined with commas, e.g. {"x", "y"} gives "x,y" and an empty array gives an empty string.
   */
  public static void logCallMobileConfigToLogMultipleExposures(
      Context context, String[] exposureStrings) {
    DeviceConfigClientEvent event =
        BitFieldUtil.clientEvent(
            context,
            DeviceConfigClientSubEvent.CALL_MOBILE_CONFIG_TO_LOG_EXPOSURE,
            sLoggingRateExposure);
    if (!event.mShouldLog) {
      return;
    }
    event.setLoggingId(String.join(",", exposureStrings));
    BitFieldUtil.log(event);
  }

  /**
   * Batch form of logLogExposureFromService under the same sub-event. The ids are comma-joined
   * into the logging id and no sessioned flag is set.
   */
  public static void logLogMultipleExposuresFromService(
      Context context, String[] loggingIds, UniverseType universeType) {
    DeviceConfigClientEvent event =
        BitFieldUtil.serviceEvent(
            context, DeviceConfigServiceSubEvent.LOG_EXPOSURE_FROM_SERVICE, sLoggingRateExposure);
    if (!event.mShouldLog) {
      return;
    }
    event.setLoggingId(String.join(",", loggingIds));
    event.setUniverseType(universeType);
    event.log();
  }

  /**
   * Non-emergency entry point: forwards every argument to the internal method with isEmergencyPush
   * false.
   */
  public static void logPushConfigsFromServiceToClient(
      Context context,
      long startTime,
      String broadcastPermission,
      boolean inAutomation,
      @Nullable String testExecutionUUID,
      int processId) {
    logPushConfigsFromServiceToClientInternal(
        context,
        startTime,
        broadcastPermission,
        inAutomation,
        testExecutionUUID,
        processId,
        false);
  }

  /**
   * Emergency entry point: forces inAutomation false and a null UUID, so the JSON holds only
   * processId and isEmergencyPush.
   */
  public static void logEmergencyPushToClient(
      Context context, long startTime, String broadcastPermission, int processId) {
    logPushConfigsFromServiceToClientInternal(
        context, startTime, broadcastPermission, false, null, processId, true);
  }

  /**
   * Shared by both push entry points, at LOGGING_RATE_NO_SAMPLING. startTime doubles as the
   * service push id and broadcastPermission fills the package-name field. processId is always put,
   * so the JSON is non-empty and is attached unless a put throws, in which case none is attached.
   */
  public static void logPushConfigsFromServiceToClientInternal(
      Context context,
      long startTime,
      String broadcastPermission,
      boolean inAutomation,
      @Nullable String testExecutionUUID,
      int processId,
      boolean isEmergencyPush) {
    DeviceConfigClientEvent event =
        new DeviceConfigClientEvent(
            context,
            LOGGING_RATE_NO_SAMPLING,
            DeviceConfigServiceSubEvent.PUSH_CONFIGS_TO_CLIENTS);
    event.mShouldLogCalled = true;
    if (!event.mShouldLog) {
      return;
    }
    event.setServicePushId(startTime);
    event.setPackageNameTo(broadcastPermission);
    event.setInAutomation(inAutomation);
    JSONObject debugJson = new JSONObject();
    try {
      if (inAutomation && testExecutionUUID != null) {
        debugJson.put("testExecutionUUID", testExecutionUUID);
      }
      debugJson.put("processId", processId);
      if (isEmergencyPush) {
        debugJson.put("isEmergencyPush", true);
      }
      event.setDebugOnlyJson(debugJson);
    } catch (JSONException exception) {
      Logger.errorFormat(
          TAG,
          "logPushConfigsFromServiceToClient: exception while constructing json with test"
              + " execution UUID: %s",
          exception,
          testExecutionUUID);
    }
    event.log();
  }

  /**
   * Client error rate; only the throwable is stored.
   */
  public static void logGetSharedPreferencesError(Context context, Throwable throwable) {
    DeviceConfigClientEvent event =
        BitFieldUtil.clientEvent(
            context,
            DeviceConfigClientSubEvent.SHARED_PREFERENCES_GET_ERROR,
            sLoggingRateError);
    if (!event.mShouldLog) {
      return;
    }
    event.setException(throwable);
    event.log();
  }

  /**
   * The JSON with package_name_to_delete is built and attached only when the two names differ,
   * e.g. "a" and "b" records b there, while equal names log no JSON. paramsMapPackageName always
   * fills the package-name field and must be non-null for the equals call.
   */
  public static void logFoundUnverifiedPackageParamsMapError(
      Context context, String paramsMapPackageName, String targetPackageToVerify) {
    DeviceConfigClientEvent event =
        BitFieldUtil.serviceEvent(
            context, DeviceConfigServiceSubEvent.FOUND_UNVERIFIED_PACKAGE_PARAMS_MAP_ERROR, sLoggingRateError);
    if (!event.mShouldLog) {
      return;
    }
    if (!paramsMapPackageName.equals(targetPackageToVerify)) {
      JSONObject json = new JSONObject();
      try {
        json.put(
            "package_name_to_delete",
            targetPackageToVerify);
      } catch (JSONException e) {
        Logger.errorFormat(
            TAG,
            "logFoundUnverifiedPackageParamsMapError: exception while constructing json: %s",
            e,
            targetPackageToVerify);
      }
      event.setDebugOnlyJson(json);
    }
    event.setPackageNameTo(paramsMapPackageName);
    event.log();
  }

  /**
   * Message overload: the warning runs on every call and the event text comes from logInfoMessage.
   */
  public static void logServiceInternalError(Context context, String logInfoMessage) {
    DeviceConfigClientEvent event =
        new DeviceConfigClientEvent(
            context,
            sLoggingRateError,
            DeviceConfigServiceSubEvent.INTERNAL_SERVICE_ERROR);
    Logger.warnFormat(TAG, "Internal service error: %s", logInfoMessage);
    event.mShouldLogCalled = true;
    if (!event.mShouldLog) {
      return;
    }
    event.setErrorMessage(logInfoMessage);
    event.log();
  }

  /**
   * Throwable overload. logInfoMessage reaches only Logger, which runs on every call; the event
   * stores the throwable, not the message.
   */
  public static void logServiceInternalError(Context context, Throwable tr, String logInfoMessage) {
    DeviceConfigClientEvent event =
        new DeviceConfigClientEvent(
            context,
            sLoggingRateError,
            DeviceConfigServiceSubEvent.INTERNAL_SERVICE_ERROR);
    Logger.errorFormat(TAG, "Internal service error: %s", tr, logInfoMessage);
    event.mShouldLogCalled = true;
    if (!event.mShouldLog) {
      return;
    }
    event.setException(tr);
    event.log();
  }

  /**
   * Debug-rate record of a failed push. It stores the throwable, broadcastPermission as the
   * package name and startTime as the push id, as logPushConfigsFromServiceToClientInternal does.
   */
  public static void logServiceSidePushError(
      Context context, Throwable tr, long startTime, String broadcastPermission) {
    DeviceConfigClientEvent event =
        BitFieldUtil.clientEvent(
            context,
            DeviceConfigClientSubEvent.SERVICE_SIDE_PUSH_ERROR,
            sLoggingRateDebug);
    if (!event.mShouldLog) {
      return;
    }
    event.setException(tr);
    event.setPackageNameTo(broadcastPermission);
    event.setServicePushId(startTime);
    event.log();
  }

  /**
   * unitType goes into the JSON; the universe type and exception are set directly on the event.
   */
  public static void logClearChangeListenersError(
      Context context,
      UniverseType universeType,
      int unitType,
      Exception exception) {
    DeviceConfigClientEvent event =
        BitFieldUtil.serviceEvent(
            context,
            DeviceConfigServiceSubEvent.MOBILE_CONFIG_ACCESSOR_CLEAR_CHANGE_LISTENERS_ERROR,
            sLoggingRateError);
    if (!event.mShouldLog) {
      return;
    }
    JSONObject json = new JSONObject();
    try {
      json.put("unitType", unitType);
    } catch (JSONException jsonException) {
      Logger.errorFormat(
          TAG,
          "logClearChangeListenersError: exception while constructing json. unitType: %d.",
          jsonException,
          unitType);
    }
    event.setUniverseType(universeType);
    event.setDebugOnlyJson(json);
    event.setException(exception);
    event.log();
  }

  /**
   * Builds the text from the raw value, e.g. 7 gives "Unknown MC type 7", before gating with
   * BitFieldUtil.shouldLog on that text, under the INTERNAL_ERROR sub-event.
   */
  public static void logUnknownMCType(Context context, int mcTypeValue) {
    DeviceConfigClientEvent event =
        new DeviceConfigClientEvent(
            context, sLoggingRateError, DeviceConfigClientSubEvent.INTERNAL_ERROR);
    String logInfoMessage = "Unknown MC type " + mcTypeValue;
    if (!BitFieldUtil.shouldLog(event, logInfoMessage)) {
      return;
    }
    event.setErrorMessage(logInfoMessage);
    BitFieldUtil.log(event);
  }

  /**
   * The snapshot map is wrapped in a JSONObject and missingParams in a JSONArray, under
   * params_snapshot and missing_params. The debug JSON is attached only if both succeed, but the
   * event is logged either way.
   */
  public static void logInternalParamsSnapshot(
      Context context, List<String> missingParams, Map<String, String> paramsSnapshot) {
    DeviceConfigClientEvent event =
        BitFieldUtil.clientEvent(
            context,
            DeviceConfigClientSubEvent.INTERNAL_PARAMS_SNAPSHOT,
            sLoggingRateDebug);
    if (!event.mShouldLog) {
      return;
    }
    try {
      JSONObject internalParamsSnapshotDebugInfo = new JSONObject();
      internalParamsSnapshotDebugInfo.put("params_snapshot", new JSONObject(paramsSnapshot));
      internalParamsSnapshotDebugInfo.put("missing_params", new JSONArray(missingParams));
      event.setDebugOnlyJson(internalParamsSnapshotDebugInfo);
    } catch (JSONException e) {
      Logger.errorWithCause(
          TAG, e, "logInternalParamsSnapshot: exception while constructing json");
    }
    BitFieldUtil.log(event);
  }

  /**
   * Throwable overload of logInternalError. The Logger error runs on every call, and the event
   * carries the throwable and is finished through BitFieldUtil.log.
   */
  public static void logInternalError(Context context, Throwable tr) {
    DeviceConfigClientEvent event =
        new DeviceConfigClientEvent(
            context, sLoggingRateError, DeviceConfigClientSubEvent.INTERNAL_ERROR);
    Logger.error(TAG, "Internal client error: ", tr);
    event.mShouldLogCalled = true;
    if (!event.mShouldLog) {
      return;
    }
    event.setException(tr);
    BitFieldUtil.log(event);
  }

  /**
   * Only builds the event at the error rate and hands it, with key and value, to
   * BitFieldUtil.setNameAndValue; there is no check or log call here.
   */
  public static void logMissingParamFromServiceFetch(
      Context context, String key, @Nullable String value) {
    DeviceConfigClientEvent event =
        new DeviceConfigClientEvent(
            context,
            sLoggingRateError,
            DeviceConfigClientSubEvent.MISSING_PARAM_FROM_SERVICE_FETCH);
    BitFieldUtil.setNameAndValue(event, key, value);
  }

  /**
   * Computes elapsed times relative to accessor init, Wi-Fi connection and login, each Wi-Fi or
   * login value guarded by its own -1 check. Example: init 1000, start 1500, end 2300, Wi-Fi at
   * start 1200, Wi-Fi at end -1 and both login times -1 give 500 and 1300 since init, 300 and -1
   * since Wi-Fi, -1 and -1 since login, and a duration of 800.
   */
  public static void logTimeToFirstSessionbasedFetch(
      Context context,
      long accessorInitTimeMs,
      long fetchStartTimeMs,
      long fetchEndTimeMs,
      long wifiConnectionTimeAtStartMs,
      long wifiConnectionTimeAtEndMs,
      long loginTimeAtStartMs,
      long loginTimeAtEndMs,
      String fetchMethod) {
    DeviceConfigClientEvent event =
        BitFieldUtil.serviceEvent(
            context,
            DeviceConfigServiceSubEvent.MOBILE_CONFIG_ACCESSOR_TIME_TO_FIRST_SESSIONBASED_FETCH,
            LOGGING_RATE_NO_SAMPLING);
    if (!event.mShouldLog) {
      return;
    }
    long startElapsedMillisSinceAccessorInit = fetchStartTimeMs - accessorInitTimeMs;
    long endElapsedMillisSinceAccessorInit = fetchEndTimeMs - accessorInitTimeMs;
    // -1 marks a timestamp that was never recorded
    long startElapsedMillisSinceWifiConnection = -1;
    long endElapsedMillisSinceWifiConnection = -1;
    if (wifiConnectionTimeAtStartMs != -1) {
      startElapsedMillisSinceWifiConnection = fetchStartTimeMs - wifiConnectionTimeAtStartMs;
    }
    if (wifiConnectionTimeAtEndMs != -1) {
      endElapsedMillisSinceWifiConnection = fetchEndTimeMs - wifiConnectionTimeAtEndMs;
    }
    long startElapsedMillisSinceLoginEvent = -1;
    long endElapsedMillisSinceLoginEvent = -1;
    if (loginTimeAtStartMs != -1) {
      startElapsedMillisSinceLoginEvent = fetchStartTimeMs - loginTimeAtStartMs;
    }
    if (loginTimeAtEndMs != -1) {
      endElapsedMillisSinceLoginEvent = fetchEndTimeMs - loginTimeAtEndMs;
    }
    long fetchDurationMillis = fetchEndTimeMs - fetchStartTimeMs;
    JSONObject json = new JSONObject();
    try {
      json.put(
          "startElapsedMillisSinceAccessorInit", startElapsedMillisSinceAccessorInit);
      json.put("endElapsedMillisSinceAccessorInit", endElapsedMillisSinceAccessorInit);
      json.put(
          "startElapsedMillisSinceWifiConnection", startElapsedMillisSinceWifiConnection);
      json.put("endElapsedMillisSinceWifiConnection", endElapsedMillisSinceWifiConnection);
      json.put(
          "startElapsedMillisSinceLoginEvent", startElapsedMillisSinceLoginEvent);
      json.put("endElapsedMillisSinceLoginEvent", endElapsedMillisSinceLoginEvent);
      json.put("fetchDurationMillis", fetchDurationMillis);
      json.put("fetchMethod", fetchMethod);
    } catch (JSONException e) {
      Logger.errorWithCause(
          TAG, e, "logTimeToFirstSessionbasedFetch: exception while constructing json");
    }
    event.setDebugOnlyJson(json);
    event.log();
  }

  /**
   * Sessionless variant without the login fields, with the same -1 handling. The differences are
   * computed before the event is obtained, which changes no result because they are plain
   * subtractions.
   */
  public static void logTimeToFirstSessionlessFetch(
      Context context,
      long accessorInitTimeMs,
      long fetchStartTimeMs,
      long fetchEndTimeMs,
      long wifiConnectionTimeAtStartMs,
      long wifiConnectionTimeAtEndMs,
      String fetchMethod) {
    long startElapsedMillisSinceAccessorInit = fetchStartTimeMs - accessorInitTimeMs;
    long endElapsedMillisSinceAccessorInit = fetchEndTimeMs - accessorInitTimeMs;
    // -1 marks a timestamp that was never recorded
    long startElapsedMillisSinceWifiConnection = -1;
    long endElapsedMillisSinceWifiConnection = -1;
    if (wifiConnectionTimeAtStartMs != -1) {
      startElapsedMillisSinceWifiConnection = fetchStartTimeMs - wifiConnectionTimeAtStartMs;
    }
    if (wifiConnectionTimeAtEndMs != -1) {
      endElapsedMillisSinceWifiConnection = fetchEndTimeMs - wifiConnectionTimeAtEndMs;
    }
    long fetchDurationMillis = fetchEndTimeMs - fetchStartTimeMs;
    DeviceConfigClientEvent event =
        BitFieldUtil.serviceEvent(
            context,
            DeviceConfigServiceSubEvent.MOBILE_CONFIG_ACCESSOR_TIME_TO_FIRST_SESSIONLESS_FETCH,
            LOGGING_RATE_NO_SAMPLING);
    if (!event.mShouldLog) {
      return;
    }
    JSONObject json = new JSONObject();
    try {
      json.put(
          "startElapsedMillisSinceAccessorInit", startElapsedMillisSinceAccessorInit);
      json.put("endElapsedMillisSinceAccessorInit", endElapsedMillisSinceAccessorInit);
      json.put(
          "startElapsedMillisSinceWifiConnection", startElapsedMillisSinceWifiConnection);
      json.put("endElapsedMillisSinceWifiConnection", endElapsedMillisSinceWifiConnection);
      json.put("fetchDurationMillis", fetchDurationMillis);
      json.put("fetchMethod", fetchMethod);
    } catch (JSONException e) {
      Logger.errorWithCause(
          TAG, e, "logTimeToFirstSessionlessFetch: exception while constructing json");
    }
    event.setDebugOnlyJson(json);
    event.log();
  }

  /**
   * exception is stored as its toString, or as an empty string when null, and is also sent to
   * Logger only when non-null.
   */
  public static void logDeleteV2Result(
      Context context, String packageName, String result, @Nullable Exception exception) {
    DeviceConfigClientEvent event =
        BitFieldUtil.serviceEvent(
            context,
            DeviceConfigServiceSubEvent.MOBILE_CONFIG_ACCESSOR_DELETE_PARAMS_MAP_V2,
            sLoggingRateDebug);
    if (!event.mShouldLog) {
      return;
    }
    JSONObject json = new JSONObject();
    try {
      json.put("package_name", packageName);
      json.put("result", result);
      json.put("exception", exception != null ? exception.toString() : "");
      if (exception != null) {
        Logger.error(TAG, "Error deleting V2: %s", exception);
      }
    } catch (JSONException e) {
      Logger.errorFormat(
          TAG,
          "logDeleteV2ParamsMapResult: exception while constructing json with: %s %s %s",
          e,
          packageName,
          result,
          exception);
    }
    event.setDebugOnlyJson(json);
    event.log();
  }

  /**
   * Matches logMissingFlatbufferHash, except that its Logger line is a warning rather than info.
   * Both put unitType and isInUse and hand off to BitFieldUtil.setUniverseAndDebugJson.
   */
  public static void logMissingParamsMapHashError(
      Context context,
      UniverseType universeType,
      int unitType,
      boolean isInUse) {
    DeviceConfigServiceSubEvent serviceSubEvent =
        DeviceConfigServiceSubEvent.MOBILE_CONFIG_ACCESSOR_MISSING_PARAMS_MAP_HASH_ERROR;
    DeviceConfigClientEvent event =
        new DeviceConfigClientEvent(context, sLoggingRateError, serviceSubEvent);
    Logger.warnFormat(
        TAG,
        "Unable to retrieve params map hash for manager. universeType: %s. unitType: %d.",
        universeType,
        unitType);
    event.mShouldLogCalled = true;
    if (!event.mShouldLog) {
      return;
    }
    JSONObject json = new JSONObject();
    try {
      json.put("unitType", unitType);
      json.put("isInUse", isInUse);
    } catch (JSONException jsonException) {
      Logger.errorFormat(
          TAG,
          "logMissingParamsMapHashError: exception while constructing json. unitType: %d.",
          jsonException,
          unitType);
    }
    BitFieldUtil.setUniverseAndDebugJson(universeType, event, json);
  }

  /**
   * The info-level Logger line runs on every call; the JSON then matches the params-map hash
   * variant.
   */
  public static void logMissingFlatbufferHash(
      Context context,
      UniverseType universeType,
      int unitType,
      boolean isInUse) {
    DeviceConfigClientEvent event =
        new DeviceConfigClientEvent(
            context,
            sLoggingRateError,
            DeviceConfigServiceSubEvent.MOBILE_CONFIG_ACCESSOR_MISSING_FLATBUFFER_HASH);
    Logger.infoFormat(
        TAG,
        "Unable to retrieve flatbuffer hash for manager. universeType: %s. unitType: %d.",
        universeType,
        unitType);
    event.mShouldLogCalled = true;
    if (!event.mShouldLog) {
      return;
    }
    JSONObject json = new JSONObject();
    try {
      json.put("unitType", unitType);
      json.put("isInUse", isInUse);
    } catch (JSONException jsonException) {
      Logger.errorFormat(
          TAG,
          "logMissingFlatbufferHash: exception while constructing json. unitType: %d.",
          jsonException,
          unitType);
    }
    BitFieldUtil.setUniverseAndDebugJson(universeType, event, json);
  }

  /**
   * Records a fetched change as old and new pairs of value and logging id, with source.toString()
   * as the value source, configVersion as the server evaluation timestamp, and the two statics;
   * source must be non-null.
   */
  public static void logFetchConfigParamFromMobileConfig(
      Context context,
      String paramName,
      @Nullable String oldParamValue,
      @Nullable String newParamValue,
      @Nullable String oldLoggingId,
      @Nullable String newLoggingId,
      boolean isSessionless,
      MobileConfigValueSource source,
      long configVersion) {
    DeviceConfigClientEvent event =
        BitFieldUtil.clientEvent(
            context,
            DeviceConfigClientSubEvent.FETCH_CONFIG_PARAM_FROM_MOBILE_CONFIG,
            sLoggingRateDebug);
    if (!event.mShouldLog) {
      return;
    }
    event.setParamName(paramName);
    event.setOldValue(oldParamValue);
    event.setValue(newParamValue);
    event.setOldLoggingId(oldLoggingId);
    event.setLoggingId(newLoggingId);
    event.setSessionless(isSessionless);
    event.setValueSource(source.toString());
    event.setServerEvalTimestamp(configVersion);
    event.setOtaVersion(sOtaVersion);
    event.setProcessName(sProcessName);
    event.log();
  }

  /**
   * Same shape without the old values, timestamp and statics, finished through BitFieldUtil.log.
   */
  public static void logFetchUnexpectedValueSourceFromMobileConfig(
      Context context,
      String paramName,
      String paramValue,
      @Nullable String loggingId,
      boolean isSessionless,
      MobileConfigValueSource source) {
    DeviceConfigClientEvent event =
        BitFieldUtil.clientEvent(
            context,
            DeviceConfigClientSubEvent.FETCH_UNEXPECTED_VALUE_SOURCE_FROM_MOBILE_CONFIG,
            sLoggingRateDebug);
    if (!event.mShouldLog) {
      return;
    }
    event.setParamName(paramName);
    event.setValue(paramValue);
    event.setLoggingId(loggingId);
    event.setSessionless(isSessionless);
    event.setValueSource(source.toString());
    BitFieldUtil.log(event);
  }

  /**
   * Gated by BitFieldUtil.shouldLog on the message; it stores the message and only the exception's
   * stack trace.
   */
  public static void logMissingDefaultFile(
      Context context, String message, Exception exception) {
    DeviceConfigClientEvent event =
        new DeviceConfigClientEvent(
            context, sLoggingRateError, DeviceConfigClientSubEvent.MISSING_DEFAULT_VALUES);
    if (!BitFieldUtil.shouldLog(event, message)) {
      return;
    }
    event.setErrorMessage(message);
    event.setExceptionStackTraceOnly(exception);
    event.log();
  }

  /**
   * Service error rate; the broadcast permission string fills the package-name field.
   */
  public static void logAttemptedServicePushToUnverifiedPackage(
      Context context, String broadcastPermission, boolean inAutomation) {
    DeviceConfigClientEvent event =
        BitFieldUtil.serviceEvent(
            context,
            DeviceConfigServiceSubEvent.ATTEMPTED_SERVICE_PUSH_TO_UNVERIFIED_PACKAGE,
            sLoggingRateError);
    if (!event.mShouldLog) {
      return;
    }
    event.setPackageNameTo(broadcastPermission);
    event.setInAutomation(inAutomation);
    event.log();
  }

  /**
   * Gated by BitFieldUtil.shouldLog on the message; the package name is set only when non-null.
   */
  public static void logClientAppVerificationError(
      Context context, @Nullable String clientPackageName, String logInfoMessage) {
    DeviceConfigClientEvent event =
        new DeviceConfigClientEvent(
            context,
            sLoggingRateError,
            DeviceConfigServiceSubEvent.CLIENT_APP_VERIFICATION_ERROR);
    if (!BitFieldUtil.shouldLog(event, logInfoMessage)) {
      return;
    }
    if (clientPackageName != null) {
      event.setPackageNameTo(clientPackageName);
    }
    event.setErrorMessage(logInfoMessage);
    event.log();
  }

  /**
   * Caller package and process go into the JSON. The IPC exception is attached to the event, and
   * its toString reaches Logger only when building the JSON fails.
   */
  public static void logServiceOnConfigsChangedIPCError(
      Context context,
      String callerPackage,
      String callerProcess,
      Exception e) {
    DeviceConfigClientEvent event =
        BitFieldUtil.serviceEvent(
            context,
            DeviceConfigServiceSubEvent.MOBILE_CONFIG_SERVICE_ON_CONFIGS_CHANGED_IPC_ERROR,
            sLoggingRateError);
    if (!event.mShouldLog) {
      return;
    }
    JSONObject json = new JSONObject();
    try {
      json.put("calling_package", callerPackage);
      json.put("calling_process", callerProcess);
    } catch (JSONException jsonException) {
      Logger.errorFormat(
          TAG,
          "logServiceOnConfigsChangedIPCError: callerPackage=%s callerProcess=%s exception=%s",
          jsonException,
          callerPackage,
          callerProcess,
          e.toString());
    }
    event.setDebugOnlyJson(json);
    event.setException(e);
    event.log();
  }

  /**
   * Both default values are put as arbitrary objects under base_param_default_value and
   * added_param_default_value.
   */
  public static void logOverlappingDefaultParameters(
      Context context,
      String paramName,
      Object baseParamDefaultValue,
      Object addedParamDefaultValue) {
    DeviceConfigClientEvent event =
        BitFieldUtil.clientEvent(
            context,
            DeviceConfigClientSubEvent.OVERLAPPING_BASE_AND_ADDED_DEFAULT_PARAMS_ERROR,
            sLoggingRateError);
    if (!event.mShouldLog) {
      return;
    }
    JSONObject json = new JSONObject();
    try {
      json.put("base_param_default_value", baseParamDefaultValue);
      json.put("added_param_default_value", addedParamDefaultValue);
    } catch (JSONException e) {
      Logger.errorWithCause(
          TAG, e, "logOverlappingDefaultParameters: Exception while constructing json.");
    }
    event.setParamName(paramName);
    event.setDebugOnlyJson(json);
    event.log();
  }

  /**
   * The sets and maps are put into the JSON as values. The info line after event.log() is written
   * only when the event passed mShouldLog, since the early return skips it.
   */
  public static void logMergedAndAdditionalParamsMapsOutOfSync(
      Context context,
      Set<String> managerMapInconsistentConfigs,
      Set<String> additionalMapsInconsistentConfigs,
      Map<String, Long> managerMapInconsistentParams,
      Map<String, Long> additionalMapsInconsistentParams,
      int unitType,
      boolean reinitializeMobileConfigManagers,
      boolean clientHasBeenReinitialized) {
    DeviceConfigClientEvent event =
        BitFieldUtil.serviceEvent(
            context,
            DeviceConfigServiceSubEvent.MOBILE_CONFIG_ACCESSOR_MERGED_AND_ADDITIONAL_PARAMS_MAPS_OUT_OF_SYNC,
            sLoggingRateError);
    if (!event.mShouldLog) {
      return;
    }
    JSONObject json = new JSONObject();
    try {
      json.put(
          "managerMapInconsistentConfigs", managerMapInconsistentConfigs);
      json.put(
          "additionalMapsInconsistentConfigs", additionalMapsInconsistentConfigs);
      json.put(
          "managerMapInconsistentParams", managerMapInconsistentParams);
      json.put(
          "additionalMapsInconsistentParams", additionalMapsInconsistentParams);
      json.put("unitType", unitType);
      json.put("shouldReinitializeManagers", reinitializeMobileConfigManagers);
      json.put("hasReinitializationOccurred", clientHasBeenReinitialized);
    } catch (JSONException e) {
      Logger.errorFormat(
          TAG,
          "logMergedAndAdditionalParamsMapsOutOfSync: exception while constructing json for unitType '%s'",
          e,
          unitType);
    }
    event.setDebugOnlyJson(json);
    event.log();
    Logger.infoFormat(
        TAG,
        "Merged manager params map of unit type '%s' is out of sync with additional package params maps",
        unitType);
  }

  /**
   * Joins the names into the error text, e.g. ["a", "b"] gives "Package names: [a, b]" and an
   * empty list gives "Package names: []".
   */
  public static void logInvalidPackageNamesForCallerError(
      Context context, List<String> packageNames) {
    DeviceConfigClientEvent event =
        BitFieldUtil.serviceEvent(
            context,
            DeviceConfigServiceSubEvent.INVALID_PACKAGE_NAMES_FOR_CALLER_ERROR,
            sLoggingRateDebug);
    if (!event.mShouldLog) {
      return;
    }
    String errorMessage =
        "Package names: [" + String.join(", ", packageNames) + "]";
    event.setErrorMessage(errorMessage);
    event.log();
  }

  /**
   * Client exposure send with a nullable value, logging id and sessionless flag, finished through
   * BitFieldUtil.log.
   */
  public static void logSendExposure(
      Context context, String paramName, @Nullable String paramValue, @Nullable String loggingId, @Nullable Boolean isSessionless) {
    DeviceConfigClientEvent event =
        BitFieldUtil.clientEvent(
            context, DeviceConfigClientSubEvent.SEND_EXPOSURE, sLoggingRateExposure);
    if (!event.mShouldLog) {
      return;
    }
    event.setParamName(paramName);
    event.setValue(paramValue);
    event.setLoggingId(loggingId);
    event.setSessionless(isSessionless);
    BitFieldUtil.log(event);
  }

  /**
   * Fixed at LOGGING_RATE_NO_SAMPLING. paramName is set only when non-null and non-empty, and the
   * two enum values go into the JSON.
   */
  public static void logDebuggingToolUsage(
      Context context,
      Constants.DebugToolSource debugToolSource,
      Constants.DebugCommand debugCommand,
      @Nullable String paramName) {
    DeviceConfigClientEvent event =
        BitFieldUtil.clientEvent(
            context, DeviceConfigClientSubEvent.DEBUG_TOOLING_USAGE, LOGGING_RATE_NO_SAMPLING);
    if (!event.mShouldLog) {
      return;
    }
    if (paramName != null && !paramName.isEmpty()) {
      event.setParamName(paramName);
    }
    JSONObject json = new JSONObject();
    try {
      json.put(
          "debug_command", debugCommand);
      json.put("debug_tool_source", debugToolSource);
    } catch (JSONException e) {
      Logger.errorWithCause(
          TAG,
          e,
          "logDebugToolingUsage: Exception while constructing json.");
    }
    event.setDebugOnlyJson(json);
    event.log();
  }

  /**
   * param is added to the JSON only when non-null. The Logger warning comes after event.log(), so
   * it is skipped whenever mShouldLog is false.
   */
  public static void logServiceCallerProcessUnknown(
      Context context, String method, @Nullable String param, String callerPackage, int callerPid) {
    DeviceConfigClientEvent event =
        BitFieldUtil.serviceEvent(
            context, DeviceConfigServiceSubEvent.CALLER_PROCESS_UNKNOWN, sLoggingRateError);
    if (!event.mShouldLog) {
      return;
    }
    JSONObject json = new JSONObject();
    try {
      json.put("method", method);
      if (param != null) {
        json.put("param", param);
      }
      json.put("caller_package", callerPackage);
      json.put("caller_pid", callerPid);
    } catch (JSONException e) {
      Logger.errorFormat(
          TAG,
          "logServiceCallerProcessUnknown: exception while constructing json with:"
              + " method=%s param=%s callerPackage=%s callerPid=%d",
          e,
          method,
          param,
          callerPackage,
          callerPid);
    }
    event.setDebugOnlyJson(json);
    event.log();
    Logger.warnFormat(
        TAG,
        "Caller process unknown. method=%s, param=%s, callerPackage=%s, callerPid=%d",
        method,
        param,
        callerPackage,
        callerPid);
  }

  /**
   * Same flow as logServiceCallerProcessUnknown, but it records the caller process name instead of
   * a pid.
   */
  public static void logServiceCallerPidUnknown(
      Context context,
      String method,
      @Nullable String param,
      String callerPackage,
      String callerProcess) {
    DeviceConfigClientEvent event =
        BitFieldUtil.serviceEvent(
            context, DeviceConfigServiceSubEvent.CALLER_PID_UNKNOWN, sLoggingRateError);
    if (!event.mShouldLog) {
      return;
    }
    JSONObject json = new JSONObject();
    try {
      json.put("method", method);
      if (param != null) {
        json.put("param", param);
      }
      json.put("caller_package", callerPackage);
      json.put("caller_process", callerProcess);
    } catch (JSONException e) {
      Logger.errorFormat(
          TAG,
          "logServiceCallerPidUnknown: exception while constructing json with:"
              + " method=%s param=%s callerPackage=%s callerProcess=%s",
          e,
          method,
          param,
          callerPackage,
          callerProcess);
    }
    event.setDebugOnlyJson(json);
    event.log();
    Logger.warnFormat(
        TAG,
        "Caller PID unknown. method=%s, param=%s, callerPackage=%s, callerProcess=%s",
        method,
        param,
        callerPackage,
        callerProcess);
  }

  /**
   * The exception is attached to the event and then also written with Logger.errorFormat after
   * logging; both are skipped when mShouldLog is false.
   */
  public static void logDeathRecipientRegistrationFailure(
      Context context, Exception exception, String callerPackage, String callerProcess, int callerPid) {
    DeviceConfigClientEvent event =
        BitFieldUtil.serviceEvent(
            context,
            DeviceConfigServiceSubEvent.DEATH_RECIPIENT_REGISTRATION_FAILURE,
            sLoggingRateError);
    if (!event.mShouldLog) {
      return;
    }
    JSONObject json = new JSONObject();
    try {
      json.put("caller_package", callerPackage);
      json.put("caller_process", callerProcess);
      json.put("caller_pid", callerPid);
    } catch (JSONException e) {
      Logger.errorFormat(
          TAG,
          "logDeathRecipientRegistrationFailure: exception while constructing json for caller details (package=%s process=%s pid=%d)",
          e,
          callerPackage,
          callerProcess,
          callerPid);
    }
    event.setException(exception);
    event.setDebugOnlyJson(json);
    event.log();
    Logger.errorFormat(
        TAG,
        "Failed to register death recipient for caller (package=%s process=%s pid=%d)",
        exception,
        callerPackage,
        callerProcess,
        callerPid);
  }

  /**
   * Debug rate; the package name is the only field.
   */
  public static void logAccessGrantedToSystemApp(Context context, String packageName) {
    DeviceConfigClientEvent event =
        BitFieldUtil.serviceEvent(
            context, DeviceConfigServiceSubEvent.ACCESS_GRANTED_TO_SYSTEM_APP, sLoggingRateDebug);
    if (!event.mShouldLog) {
      return;
    }
    event.setPackageNameTo(packageName);
    event.log();
  }

  /**
   * Debug rate; the error text is the only field.
   */
  public static void logBuildVersionMapError(Context context, String errorMessage) {
    DeviceConfigClientEvent event =
        BitFieldUtil.serviceEvent(
            context, DeviceConfigServiceSubEvent.BUILD_VERSION_MAP_ERROR, sLoggingRateDebug);
    if (!event.mShouldLog) {
      return;
    }
    event.setErrorMessage(errorMessage);
    event.log();
  }

  /**
   * Fixed at LOGGING_RATE_NO_SAMPLING and sets no fields.
   */
  public static void logCacheCreated(Context context) {
    DeviceConfigClientEvent event =
        BitFieldUtil.clientEvent(
            context, DeviceConfigClientSubEvent.CACHE_CREATED, LOGGING_RATE_NO_SAMPLING);
    if (!event.mShouldLog) {
      return;
    }
    event.log();
  }

  /**
   * Cache size and measurement delay go only into the JSON, at the success rate.
   */
  public static void logCacheSize(Context context, int cacheSize, int measurementDelayMs) {
    DeviceConfigClientEvent event =
        BitFieldUtil.clientEvent(
            context, DeviceConfigClientSubEvent.CACHE_SIZE, sLoggingRateSuccess);
    if (!event.mShouldLog) {
      return;
    }
    JSONObject json = new JSONObject();
    try {
      json.put("cacheSize", cacheSize);
      json.put("measurementDelayMs", measurementDelayMs);
    } catch (JSONException e) {
      Logger.error(TAG, "logCacheSize hit JSONException", e);
    }
    event.setDebugOnlyJson(json);
    event.log();
  }

  /**
   * The maps, the set and the elapsed times go into the JSON, which is attached only if every put
   * succeeds; the event is logged in both cases.
   */
  public static void logEmergencyPushHandled(
      Context context,
      Map<Integer, Integer> configsChanged,
      Map<Integer, String> configsPushedToClients,
      Set<String> configsRequestingReboot,
      long idleDurationToRebootMinutes,
      long elapsedStartTimeMillis,
      long elapsedEndTimeMillis) {
    DeviceConfigClientEvent event =
        BitFieldUtil.serviceEvent(
            context, DeviceConfigServiceSubEvent.EMERGENCY_PUSH_HANDLED, LOGGING_RATE_NO_SAMPLING);
    if (!event.mShouldLog) {
      return;
    }
    JSONObject json = new JSONObject();
    try {
      json.put("configsChanged", configsChanged);
      json.put("configsPushedToClients", configsPushedToClients);
      json.put("configsRequestingReboot", configsRequestingReboot);
      json.put("idleDurationToRebootMinutes", idleDurationToRebootMinutes);
      json.put("elapsedStartTimeMillis", elapsedStartTimeMillis);
      json.put("elapsedEndTimeMillis", elapsedEndTimeMillis);
      event.setDebugOnlyJson(json);
    } catch (JSONException e) {
      Logger.error(TAG, "logEmergencyPushHandled: exception while constructing json", e);
    }
    event.log();
  }

  /**
   * One of four wrappers around logEmergencyPushRebootEvent that differ only in sub-event and
   * exception.
   */
  public static void logEmergencyPushPreReboot(
      Context context, long elapsedStartTimeMillis, long elapsedCurrentTimeMillis) {
    logEmergencyPushRebootEvent(
        context,
        DeviceConfigServiceSubEvent.EMERGENCY_PUSH_PRE_REBOOT,
        elapsedStartTimeMillis,
        elapsedCurrentTimeMillis,
        null);
  }

  /**
   * Wrapper for the pre-reboot intent sub-event, with no exception.
   */
  public static void logEmergencyPushPreRebootIntent(
      Context context, long elapsedStartTimeMillis, long elapsedCurrentTimeMillis) {
    logEmergencyPushRebootEvent(
        context,
        DeviceConfigServiceSubEvent.EMERGENCY_PUSH_PRE_REBOOT_INTENT,
        elapsedStartTimeMillis,
        elapsedCurrentTimeMillis,
        null);
  }

  /**
   * Wrapper for the canceled-reboot sub-event, with no exception.
   */
  public static void logEmergencyPushRebootCanceled(
      Context context, long elapsedStartTimeMillis, long elapsedCurrentTimeMillis) {
    logEmergencyPushRebootEvent(
        context,
        DeviceConfigServiceSubEvent.EMERGENCY_PUSH_REBOOT_CANCELED,
        elapsedStartTimeMillis,
        elapsedCurrentTimeMillis,
        null);
  }

  /**
   * The only one of the four wrappers that passes an exception.
   */
  public static void logEmergencyPushRebootFailure(
      Context context, long elapsedStartTimeMillis, long elapsedCurrentTimeMillis, Exception exception) {
    logEmergencyPushRebootEvent(
        context,
        DeviceConfigServiceSubEvent.EMERGENCY_PUSH_REBOOT_FAILURE,
        elapsedStartTimeMillis,
        elapsedCurrentTimeMillis,
        exception);
  }

  /**
   * The JSON of the two elapsed times is attached inside the try, and the exception only when
   * non-null, at LOGGING_RATE_NO_SAMPLING.
   */
  public static void logEmergencyPushRebootEvent(
      Context context,
      DeviceConfigServiceSubEvent subEvent,
      long elapsedStartTimeMillis,
      long elapsedCurrentTimeMillis,
      @Nullable Exception exception) {
    DeviceConfigClientEvent event =
        BitFieldUtil.serviceEvent(context, subEvent, LOGGING_RATE_NO_SAMPLING);
    if (!event.mShouldLog) {
      return;
    }
    JSONObject json = new JSONObject();
    try {
      json.put("elapsedStartTimeMillis", elapsedStartTimeMillis);
      json.put("elapsedCurrentTimeMillis", elapsedCurrentTimeMillis);
      event.setDebugOnlyJson(json);
    } catch (JSONException e) {
      Logger.error(TAG, "logEmergencyPushRebootEvent: exception while constructing json", e);
    }
    if (exception != null) {
      event.setException(exception);
    }
    event.log();
  }

  /**
   * Client error rate; only the exception is stored.
   */
  public static void logFailureToReadCache(Context context, Exception exception) {
    DeviceConfigClientEvent event =
        BitFieldUtil.clientEvent(
            context, DeviceConfigClientSubEvent.FAILURE_TO_READ_CACHE, sLoggingRateError);
    if (!event.mShouldLog) {
      return;
    }
    event.setException(exception);
    event.log();
  }

  /**
   * The warning after event.log() is written only when mShouldLog is true.
   */
  public static void logFailureToWriteCache(Context context, Exception exception) {
    DeviceConfigClientEvent event =
        BitFieldUtil.clientEvent(
            context, DeviceConfigClientSubEvent.FAILURE_TO_WRITE_CACHE, sLoggingRateError);
    if (!event.mShouldLog) {
      return;
    }
    event.setException(exception);
    event.log();
    Logger.warn(TAG, "write cache threw an exception.");
  }

  /**
   * mShouldLogCalled comes from BitFieldUtil.isInvalid. Only logInfoMessage is stored; param goes
   * no further than that call.
   */
  public static void logInvalidDefaultsFileHeader(
      Context context, String logInfoMessage, String param) {
    DeviceConfigClientEvent event =
        new DeviceConfigClientEvent(
            context, sLoggingRateError, DeviceConfigClientSubEvent.INVALID_DEFAULTS_FILE_HEADER);
    event.mShouldLogCalled = BitFieldUtil.isInvalid(logInfoMessage, param);
    if (!event.mShouldLog) {
      return;
    }
    event.setErrorMessage(logInfoMessage);
    event.log();
  }

  /**
   * Constructed directly at the debug rate. A JSON with isEmergencyPush is added only for
   * emergency pushes, and the boxed serverEvalTimestamp is passed straight to the event.
   */
  public static void logParamMissingFromServiceSidePush(
      Context context,
      String paramName,
      String paramValue,
      @Nullable String loggingId,
      boolean isSessionless,
      Long serverEvalTimestamp,
      long servicePushId,
      boolean isEmergencyPush) {
    DeviceConfigClientEvent event =
        new DeviceConfigClientEvent(
            context,
            sLoggingRateDebug,
            DeviceConfigClientSubEvent.PARAM_MISSING_FROM_SERVICE_SIDE_PUSH);
    event.mShouldLogCalled = true;
    if (!event.mShouldLog) {
      return;
    }
    if (isEmergencyPush) {
      JSONObject json = new JSONObject();
      try {
        json.put("isEmergencyPush", true);
        event.setDebugOnlyJson(json);
      } catch (JSONException e) {
        Logger.errorWithCause(
            TAG,
            e,
            "logParamMissingFromServiceSidePush: exception while constructing json with emergency push");
      }
    }
    event.setParamName(paramName);
    event.setValue(paramValue);
    event.setLoggingId(loggingId);
    event.setSessionless(isSessionless);
    event.setServerEvalTimestamp(serverEvalTimestamp);
    event.setServicePushId(servicePushId);
    event.log();
  }

  /**
   * Unlike the other methods that take a MobileConfigValueSource, this one checks valueSource for
   * null and passes null through instead of calling toString.
   */
  public static void logReturnedValueWentStale(
      Context context,
      String paramName,
      String oldParamValue,
      @Nullable String newParamValue,
      @Nullable String oldLoggingId,
      @Nullable String newLoggingId,
      String source,
      @Nullable MobileConfigValueSource valueSource,
      boolean isSessionless,
      long serverEvalTimestamp) {
    DeviceConfigClientEvent event =
        BitFieldUtil.clientEvent(
            context, DeviceConfigClientSubEvent.RETURNED_VALUE_WENT_STALE, sLoggingRateFreshness);
    if (!event.mShouldLog) {
      return;
    }
    event.setParamName(paramName);
    event.setOldValue(oldParamValue);
    event.setValue(newParamValue);
    event.setOldLoggingId(oldLoggingId);
    event.setLoggingId(newLoggingId);
    event.setSessionless(isSessionless);
    event.setSource(source);
    event.setValueSource(valueSource == null ? null : valueSource.toString());
    event.setServerEvalTimestamp(serverEvalTimestamp);
    BitFieldUtil.log(event);
  }

  /**
   * Writes the exception to Logger on every call; the event stores it through setExceptionSummary
   * rather than setException.
   */
  public static void logServiceSubscribeFailure(Context context, Exception exception) {
    DeviceConfigClientEvent event =
        new DeviceConfigClientEvent(
            context,
            sLoggingRateError,
            DeviceConfigServiceSubEvent.MOBILE_CONFIG_ACCESSOR_SUBSCRIBE_FAILURE);
    Logger.error(TAG, "MCS subscribe() threw an exception", exception);
    event.mShouldLogCalled = true;
    if (!event.mShouldLog) {
      return;
    }
    event.setExceptionSummary(exception);
    event.log();
  }

  /**
   * universeType is written both as a JSON value and through toString in the Logger messages. The
   * warning after event.log() is skipped when mShouldLog is false.
   */
  public static void logSubscribeWithInvalidUniverse(
      Context context, UniverseType universeType, String packageName) {
    DeviceConfigClientEvent event =
        BitFieldUtil.serviceEvent(
            context,
            DeviceConfigServiceSubEvent.MOBILE_CONFIG_ACCESSOR_SUBSCRIBE_WITH_INVALID_UNIVERSE,
            sLoggingRateError);
    if (!event.mShouldLog) {
      return;
    }
    JSONObject json = new JSONObject();
    try {
      json.put("universeType", universeType);
      json.put("packageName", packageName);
    } catch (JSONException e) {
      Logger.errorFormat(
          TAG,
          "logSubscribeWithInvalidUniverse: exception while constructing json for universe '%s' and package '%s'",
          e,
          universeType.toString(),
          packageName);
    }
    event.setDebugOnlyJson(json);
    event.log();
    Logger.warnFormat(
        TAG,
        "Received a subscribe request with invalid universe '%s' from package '%s'",
        universeType.toString(),
        packageName);
  }

  /**
   * Uses the nested ChangeSafetyTestEvent type at LOGGING_RATE_NO_SAMPLING. This method checks no
   * mShouldLog and passes isInAutomation to the log call.
   */
  public static void logChangeSafetyTestEvent(
      Context context,
      boolean isInAutomation,
      List<DeviceConfigClientEvent.ChangeSafetyTestEvent.Metadata> metadata) {
    DeviceConfigClientEvent.ChangeSafetyTestEvent event =
        new DeviceConfigClientEvent.ChangeSafetyTestEvent(context, LOGGING_RATE_NO_SAMPLING);
    event.setMetadata(metadata);
    event.log(isInAutomation);
  }
}
