/*
 * Fetches config parameter values from a MobileConfigClient in batches and writes the accepted
 * ones into typed in-memory storage. fetchConfigs is the entry point: it logs unknown config
 * names, optionally adds every known config, groups encoded fetch queries with getParamsToFetch,
 * then calls fetchConfigParams for each group and sleeps between groups. fetchConfigParams routes
 * each fetched value by its type code to the matching updater and consumer, after logging how it
 * differs from the current in-memory value. The reload and restart flags returned by the updaters
 * are combined with OR across all groups.
 */
package com.lorletix.deviceconfigclient;

import app.holders.BitFieldUtil;
import app.holders.CollectionUtils;
import app.holders.FetchedValue;
import app.holders.Logger;
import app.holders.MobileConfigClient;
import app.holders.ParamEntry;
import app.holders.ValueSourceInfo;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import com.facebook.common.stringformat.StringFormatUtil;
import com.facebook.infer.annotation.Nullsafe;
import com.facebook.mobileconfig.factory.MobileConfigValueSource;
import com.lorletix.deviceconfigclient.shared.StorageValidationUtil;
import com.lorletix.deviceconfigclient.shared.logging.DeviceConfigTelemetryLogger;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

@Nullsafe(Nullsafe.Mode.LOCAL)
public class ParamFetcher {
  public static final String TAG = "ParamFetcher";

  /**
   * Mutable and false by default; set only through setIsDebugEnvironment and read by
   * logMessageForMaui.
   */
  public boolean mIsDebugEnvironment = false;
  public final Context mContext;
  public final ConfigMemoryState mMemoryState;
  public final DeviceConfigClient.UpdatedValueConsumers mUpdatedValueConsumers;
  public final ParamsMap mParamsMap;

  public ParamFetcher(
      Context context, ConfigMemoryState memoryState, ParamsMap paramsMap, DeviceConfigClient.UpdatedValueConsumers valueConsumers) {
    mContext = context;
    mMemoryState = memoryState;
    mParamsMap = paramsMap;
    mUpdatedValueConsumers = valueConsumers;
  }

  /**
   * Debug output appears only when mIsDebugEnvironment is true, so the message costs nothing in
   * other builds.
   */
  private void logMessageForMaui(String message, Object... args) {
    if (mIsDebugEnvironment) {
      Logger.d(TAG, message, args);
    }
  }

  /**
   * Returns a (requireReload, requireRestart) pair that is true in either slot if any single
   * update in this group asked for it.
   */
  private Pair<Boolean, Boolean> fetchConfigParams(
      Set<String> paramNames, MobileConfigClient mobileConfigClient, Map<String, String> fallbackValues) {
    // Convert Set<String> paramNames to String[]
    String[] paramsArray = new String[paramNames.size()];
    paramNames.toArray(paramsArray);

    // Results are keyed by mcID, while each FetchedValue carries its own paramName, which is used
    // to check coverage.
    Map<String, FetchedValue> mobileConfigFetchResults =
        mobileConfigClient.getMultiple(paramsArray, fallbackValues);

    Set<String> paramsReturned = CollectionUtils.newSet();

    boolean requireReload = false;
    boolean requireRestart = false;

    for (Map.Entry<String, FetchedValue> fetchedEntry :
        mobileConfigFetchResults.entrySet()) {
      String mcID = fetchedEntry.getKey();
      FetchedValue fetchedData = fetchedEntry.getValue();
      String paramName = fetchedData.paramName;
      int paramType = fetchedData.type;

      // paramNames here holds the encoded queries from getParamFetchQuery, so an entry counts as
      // returned only if its paramName equals one of those strings exactly.
      if (paramNames.contains(paramName)) {
        paramsReturned.add(paramName);
      }

      Object paramValue = fetchedData.value;
      String paramSerializationValue = fetchedData.serializationValue;
      boolean paramSessionless = fetchedData.sessionless;
      ValueSourceInfo valueSourceInfo = fetchedData.valueSourceInfo;
      MobileConfigValueSource paramValueSource = valueSourceInfo.source;
      long version = valueSourceInfo.version;

      // A null value is logged and skipped, but it has already been counted as returned above, so
      // it is not reported again as missing.
      if (paramValue == null) {
        DeviceConfigTelemetryLogger.logMissingParamFromServiceFetch(mContext, "ConfigParam fetched a null. Skipping.", mcID);
        continue;
      } else if (!StorageValidationUtil.shouldUpdateDeviceConfigCache(paramValueSource)) {
        DeviceConfigTelemetryLogger.logFetchUnexpectedValueSourceFromMobileConfig(
            mContext,
            mcID,
            paramValue.toString(),
            paramSerializationValue,
            paramSessionless,
            paramValueSource);
        continue;
      }

      // Specify which in-memory storage to put the value into
      Pair<Boolean, Boolean> updateResult;
      MemoryStateValueUpdater valueUpdater;
      DeviceConfigClient.TriConsumer paramConsumer;
      // Type codes are 1 boolean, 2 long, 3 string and 4 double; each case picks the supplier for
      // the comparison log and the matching updater and consumer.
      switch (paramType) {
        case 1: // boolean
          logComparisonOfFetchWithInMemoryState(
              mcID,
              fetchedData,
              paramValue,
              paramSerializationValue,
              paramSessionless,
              paramValueSource,
              version,
              mMemoryState.mBooleanValueSupplier.getValueInfo(mcID));
          valueUpdater = mMemoryState.mBooleanValueUpdater;
          paramConsumer = mUpdatedValueConsumers.mBooleanConsumer;
          break;
        case 2: // long
          logComparisonOfFetchWithInMemoryState(
              mcID,
              fetchedData,
              paramValue,
              paramSerializationValue,
              paramSessionless,
              paramValueSource,
              version,
              mMemoryState.mLongValueSupplier.getValueInfo(mcID));
          valueUpdater = mMemoryState.mLongValueUpdater;
          paramConsumer = mUpdatedValueConsumers.mLongConsumer;
          break;
        case 3: // string
          logComparisonOfFetchWithInMemoryState(
              mcID,
              fetchedData,
              paramValue,
              paramSerializationValue,
              paramSessionless,
              paramValueSource,
              version,
              mMemoryState.mStringValueSupplier.getValueInfo(mcID));
          valueUpdater = mMemoryState.mStringValueUpdater;
          paramConsumer = mUpdatedValueConsumers.mStringConsumer;
          break;
        case 4: // double
          logComparisonOfFetchWithInMemoryState(
              mcID,
              fetchedData,
              paramValue,
              paramSerializationValue,
              paramSessionless,
              paramValueSource,
              version,
              mMemoryState.mDoubleValueSupplier.getValueInfo(mcID));
          valueUpdater = mMemoryState.mDoubleValueUpdater;
          paramConsumer = mUpdatedValueConsumers.mDoubleConsumer;
          break;
        // Any other type code is handled through the double supplier, updater and consumer.
        default:
          logComparisonOfFetchWithInMemoryState(
              mcID,
              fetchedData,
              paramValue,
              paramSerializationValue,
              paramSessionless,
              paramValueSource,
              version,
              mMemoryState.mDoubleValueSupplier.getValueInfo(mcID));
          valueUpdater = mMemoryState.mDoubleValueUpdater;
          paramConsumer = mUpdatedValueConsumers.mDoubleConsumer;
      }
      // FETCH tells the updater which flow is writing; the consumer is passed along with the new
      // value, version and source.
      updateResult =
          valueUpdater.update(
              MemoryStateValueUpdater.UpdateFlow.FETCH,
              mcID,
              paramValue,
              paramSerializationValue,
              version,
              paramValueSource,
              paramConsumer);
      // OR-assignment keeps a flag true once any entry in the group has set it.
      requireReload |= (boolean) updateResult.first;
      requireRestart |= updateResult.second;
    }

    // For example, requesting {a, b, c} and matching only a logs "b, c" (order follows the
    // HashSet); matching none logs one count-only message instead.
    if (paramNames.size() != paramsReturned.size()) {
      if (paramsReturned.isEmpty()) {
        DeviceConfigTelemetryLogger.logMissingParamFromServiceFetch(mContext, StringFormatUtil.formatStrLocaleSafe(
            "Could not fetch any of %d config params", paramNames.size()), null);
      } else {
        // Take set difference of paramNames - paramsReturned to find missing params
        Set<String> paramsMissing = new HashSet<>(paramNames);
        paramsMissing.removeAll(paramsReturned);

        DeviceConfigTelemetryLogger.logMissingParamFromServiceFetch(mContext, "Could not fetch the following config params",
                TextUtils.join(", ", paramsMissing));
      }
    }

    return Pair.create(requireReload, requireRestart);
  }

  /**
   * Encodes the param's default value from the params map as text for the fetch query, using the
   * type codes from fetchConfigParams.
   */
  private String getParamFetchQuery(String paramName, int paramType) {
    String encodedType;
    switch (paramType) {
      case 1: // boolean
        encodedType = Boolean.toString(mParamsMap.getBooleanDefault(paramName, mContext));
        break;
      case 2: // long
        encodedType = Long.toString(mParamsMap.getLongDefault(paramName, mContext));
        break;
      case 3: // string
        encodedType = mParamsMap.getStringDefault(paramName, mContext);
        break;
      case 4: // double
        encodedType = Double.toString(mParamsMap.getDoubleDefault(paramName, mContext));
        break;
      default:
        // An unknown type is logged and gets no default appended.
        encodedType = "";
        DeviceConfigTelemetryLogger.logUnknownMCType(mContext, paramType);
    }
    // An empty encoded default, from an unknown type or an empty string default, leaves just the
    // bare param name as the query.
    return !encodedType.isEmpty()
        ? BitFieldUtil.appendPairToString(":", encodedType, BitFieldUtil.stringBuilderOf(paramName))
        : paramName;
  }

  // Turn the set of ex params into groups of mobile config param fetch queries
  private ArrayList<Set<String>> getParamsToFetch(Set<String> exParams, long maxParamsInGroup) {
    // For example, with a limit of 10 and configs with 4, 5 and 3 params: 4 + 5 = 9 share one
    // group, then 9 + 3 = 12 exceeds 10, so the last config starts a second group.
    ArrayList<Set<String>> paramsToFetch = BitFieldUtil.newArrayList();
    Set<String> paramsSet = CollectionUtils.newSet();
    for (String ex : exParams) {
      // The size check counts config params before lookup, so params with no entry in the map are
      // skipped and can leave a group below the limit.
      Set<String> configParams = mParamsMap.getParamNamesFromConfig(ex);
      // Start a new group once the current one would exceed the limit
      if ((paramsSet.size() + configParams.size()) > maxParamsInGroup) {
        paramsToFetch.add(paramsSet);
        paramsSet = CollectionUtils.newSet();
      }

      for (String configParam : configParams) {
        ParamEntry entry = mParamsMap.getEntry(configParam);
        if (entry != null) {
          String encodedFetchQuery = getParamFetchQuery(configParam, entry.type);
          // Identical queries collapse in the set, so a param shared by two configs in one group
          // is fetched once.
          paramsSet.add(encodedFetchQuery);
        }
      }
    }

    // Adds the last, partly filled group, which the loop never closes itself.
    if (!paramsSet.isEmpty()) {
      paramsToFetch.add(paramsSet);
    }
    return paramsToFetch;
  }

  /**
   * Telemetry only: compares a fetched value with the current in-memory entry and changes no
   * state.
   */
  private <Type> void logComparisonOfFetchWithInMemoryState(
      String paramName,
      FetchedValue paramData,
      Object paramValue,
      @Nullable String paramSerializationValue,
      boolean paramSessionless,
      MobileConfigValueSource paramValueSource,
      long version,
      @Nullable ValueInfo<Type> currentParam) {
    // With no in-memory entry the logging id is null, and the two checks below that need an entry
    // are skipped.
    String paramLoggingId = currentParam == null ? null : currentParam.mPairToReturn.mLoggingId;
    // A difference is logged only when the fetch supplied a serialization value to compare
    // against.
    if (paramSerializationValue != null
        && DeviceConfigClientUtil.valueInfoIsDifferent(
            currentParam, paramValue, paramSerializationValue)) {
      DeviceConfigTelemetryLogger.logFetchConfigParamFromMobileConfig(
          mContext,
          paramName,
          DeviceConfigClientUtil.getStringValue(currentParam),
          paramValue.toString(),
          paramLoggingId,
          paramSerializationValue,
          paramSessionless,
          paramValueSource,
          version);
    }

    if (currentParam != null) {
      // This check also takes the returned and serialization values into account, and reports that
      // the value already handed out is now stale.
      if (DeviceConfigClientUtil.valueInfoIsDifferentFromReturnedAndSerializationValue(
          currentParam, paramValue, paramSerializationValue)) {
        ClientTelemetryHelper.logReturnedValueWentStale(
            mContext, paramName, currentParam, paramData);
      }

      boolean currentIsSessionless = currentParam.mSessionless;
      // The error message includes the fetched sessionless flag along with the param name.
      if (currentIsSessionless != paramSessionless) {
        DeviceConfigTelemetryLogger.logInternalParamError(
            mContext,
            BitFieldUtil.appendToString(
                "' does not match in-memory state.",
                BitFieldUtil.newStringBuilder()
                    .append("Fetched sessionless value of '")
                    .append(paramSessionless)),
            paramName);
      }
    }
  }

  /**
   * Returns only requireReload; requireRestart is used just to choose the debug log text.
   */
  public boolean fetchConfigs(
      Set<String> paramNames,
      boolean refetchAll,
      long maxParamsInGroup,
      long fetchIntervalMs,
      MobileConfigClient mobileConfigClient,
      Map<String, String> fallbackValues) {
      boolean requireReload = false;
      boolean requireRestart = false;
    Set<String> paramsNotFound = CollectionUtils.newSet();
    for (String paramName : paramNames) {
      // Names missing from the params map are reported but stay in paramNames and are still passed
      // to grouping.
      if (!mParamsMap.hasConfig(paramName)) {
        paramsNotFound.add(paramName);
      }
    }

    // Log names of params not in the params map
    if (!paramsNotFound.isEmpty()) {
      // One log entry lists all unknown names joined by commas.
      DeviceConfigTelemetryLogger.logInternalError(mContext, BitFieldUtil.appendPairToString(
              ConfigMemoryState$$ExternalSyntheticBackport0.m(",", paramsNotFound), "]",
              BitFieldUtil.stringBuilderOf("Configs not found in params_map asset [")));
    }

    if (refetchAll) {
      // Adds to the caller's own set, so the caller sees the expanded set afterwards and the
      // duration log counts it.
      paramNames.addAll(mParamsMap.getConfigNames());
    }

    // For all params, group their config param fetch queries
    ArrayList<Set<String>> paramsToFetch = getParamsToFetch(paramNames, maxParamsInGroup);
    // Nothing to fetch: returns false without a duration log or debug message.
    if (paramsToFetch.isEmpty()) {
      return requireReload;
    }

    // Counts encoded queries across all groups for the duration log, not config names.
    int totalConfigs = 0;
    for (Set<String> group : paramsToFetch) {
      totalConfigs += group.size();
    }
    int iteration = 0;
    int totalIterations = paramsToFetch.size();

    // Fetch every group of params
    long timeStart = SystemClock.elapsedRealtime();
    for (Set<String> fetchParamsSet : paramsToFetch) {
      Pair<Boolean, Boolean> fetchResult =
              fetchConfigParams(fetchParamsSet, mobileConfigClient, fallbackValues);
      requireReload |= fetchResult.first;
      requireRestart |= fetchResult.second;
      iteration++;

      // Avoid sleeping on the last iteration
      if (iteration < totalIterations) {
        // With 3 groups and a 500 ms interval there are two sleeps, adding about 1000 ms to the
        // logged duration.
        try {
          Thread.sleep(fetchIntervalMs);
        } catch (InterruptedException ignored) {
        }
      }
    }

    // Measured on the elapsed-realtime clock and includes the sleeps between groups.
    long timeElapsed = SystemClock.elapsedRealtime() - timeStart;
    DeviceConfigTelemetryLogger.logClientFetchDuration(
        mContext,
        timeElapsed,
        refetchAll,
        paramNames.size(),
        totalConfigs,
        paramsToFetch.size());

    logMessageForMaui("##Maui##: %s: Successfully fetched values. %s", mContext.getPackageName(), requireRestart
            ? "Restart app to get new values."
            : "Values have been updated. No restart required.");
    return requireReload;
  }

  public void setIsDebugEnvironment(boolean isDebug) {
    mIsDebugEnvironment = isDebug;
  }
}
