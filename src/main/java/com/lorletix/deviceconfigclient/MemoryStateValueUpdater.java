/*
 * Applies incoming parameter values to the in-memory ValueInfo map and decides how far each update
 * reaches. update creates the entry under mValuesLock if it is absent. It then resolves a
 * CacheUpdateMode, either fixed by the UpdateFlow or, for FETCH, chosen from whether the value was
 * already returned and from the main callback's answer. The switch on that mode updates the
 * visible pair, only the serialization values, or marks the pair returned. It then logs, notifies
 * the optional change callback and reports whether the change needs an app restart to become
 * visible.
 */
package com.lorletix.deviceconfigclient;

import app.holders.BitFieldUtil;
import app.holders.ParamEntry;
import app.holders.Logger;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.facebook.infer.annotation.Nullsafe;
import com.facebook.mobileconfig.factory.MobileConfigValueSource;
import com.lorletix.deviceconfigclient.shared.ValuePropagationMechanism;
import com.lorletix.deviceconfigclient.shared.logging.DeviceConfigTelemetryLogger;

import java.util.Map;

import javax.annotation.Nullable;

@Nullsafe(Nullsafe.Mode.LOCAL)
public class MemoryStateValueUpdater<T> {

  public static final String TAG = "MemoryStateValueUpdater";

  /**
   * Says whether an update changes the value callers see, only the stored values, and whether the
   * pair is marked as returned.
   */
  public enum CacheUpdateMode {
    ReturnedValueAndSerialization,
    InMemoryAndSerialization,
    SerializationOnly,
    ReturnedValueAndNoSerialization;
  }

  /**
   * Each flow fixes the Source and propagation mechanism written into ValueInfo. FETCH has no
   * fixed mode, so update chooses one for it per call.
   */
  public enum UpdateFlow {
    FETCH(null, Source.SERVICE_FETCH, ValuePropagationMechanism.FETCH),
    GET_DEVICE(
        CacheUpdateMode.ReturnedValueAndSerialization,
        Source.SERVICE_GET,
        ValuePropagationMechanism.GET_DEVICE),
    /**
     * Writes the value as returned with hash -1 and UNKNOWN source, and reports no change.
     */
    DEFAULT(
        CacheUpdateMode.ReturnedValueAndNoSerialization,
        Source.DEFAULT_VALUE,
        ValuePropagationMechanism.NONE),
    ;

    public final @Nullable CacheUpdateMode mCacheUpdateMode;
    public final Source mSource;
    public final ValuePropagationMechanism mValuePropagationMechanism;

    UpdateFlow(
        @Nullable CacheUpdateMode cacheUpdateMode,
        Source source,
        ValuePropagationMechanism valuePropagationMechanism) {
      mCacheUpdateMode = cacheUpdateMode;
      mSource = source;
      mValuePropagationMechanism = valuePropagationMechanism;
    }

    @Nullable
    public CacheUpdateMode getCacheUpdateMode() {
      return mCacheUpdateMode;
    }

    public Source getSource() {
      return mSource;
    }

    public ValuePropagationMechanism getValuePropagationMechanism() {
      return mValuePropagationMechanism;
    }
  }

  public final Context mContext;
  public final Map<String, ParamEntry> mParamsMapEntries;
  public final Map<String, ValueInfo<T>> mValues;
  public final Object mValuesLock;
  /**
   * volatile so a flag set on one thread is seen by the thread calling update.
   */
  public volatile boolean mIsDebugEnvironment;
  public @Nullable SubscribeState.MainDeviceConfigCallback mMainDeviceConfigCallback;

  public MemoryStateValueUpdater(
      Context context,
      Map<String, ParamEntry> paramsMapEntries,
      Map<String, ValueInfo<T>> values,
      Object valuesLock) {
    mMainDeviceConfigCallback = null;
    mContext = context;
    mParamsMapEntries = paramsMapEntries;
    mValues = values;
    mValuesLock = valuesLock;
    mIsDebugEnvironment = false;
  }

  public void setIsDebugEnvironment(boolean isDebugEnvironment) {
    mIsDebugEnvironment = isDebugEnvironment;
  }

  public void setMainDeviceConfigCallback(
      SubscribeState.MainDeviceConfigCallback mainDeviceConfigCallback) {
    mMainDeviceConfigCallback = mainDeviceConfigCallback;
  }

  /**
   * Updates the value of the given paramName with correct implied parameters from updateFlow. This
   * method also handles the callback invocation when all the updates have ended
   *
   * @return a Pair where the first argument represents if a change has occured in the ValueInfo and
   *     second value indicates if an app restart is needed.
   */
  public Pair<Boolean, Boolean> update(
      UpdateFlow updateFlow,
      String paramName,
      T value,
      @Nullable String loggingId,
      long hash,
      MobileConfigValueSource valueSource,
      @Nullable DeviceConfigClient.TriConsumer<String, ValueLoggingIdPair<T>, Boolean> onConfigChangedCallback) {
    ParamEntry paramEntry = mParamsMapEntries.get(paramName);
    // An unknown parameter changes nothing and reports neither a change nor a restart.
    if (paramEntry == null) {
      DeviceConfigTelemetryLogger.logInternalParamError(
          mContext,
          "Param not found in in-memory params map while updating memory state",
          paramName);
      return Pair.create(false, false);
    }

    ValueInfo<T> valueInfo;
    boolean hasChanged = false;

    // Lookup and insertion share one lock, so two concurrent updates cannot each create a
    // ValueInfo for the same name.
    synchronized (mValuesLock) {
      valueInfo = mValues.get(paramName);
      boolean valueInfoNotCreatedYet = valueInfo == null;
      if (valueInfoNotCreatedYet) {
        // Sessionless is stored as an int flag in the param entry, where 1 means true.
        boolean sessionless = paramEntry.sessionless == 1;
        Source source = updateFlow.getSource();
        ValuePropagationMechanism valuePropagationMechanism = updateFlow.getValuePropagationMechanism();
        valueInfo =
            new ValueInfo<>(
                value, loggingId, sessionless, source, hash, valueSource, valuePropagationMechanism);
        mValues.put(paramName, valueInfo);
        hasChanged = true;
      }
    }

    ValueLoggingIdPair<T> pair = valueInfo.mPairToReturn;
    // Read before the switch, so it reflects the source held before this update is applied.
    boolean isClientOverriden =
        BitFieldUtil.isSame(pair.mMobileConfigValueSource, MobileConfigValueSource.MCS_CLIENT_OVERRIDE);

    CacheUpdateMode cacheUpdateMode = updateFlow.getCacheUpdateMode();
    boolean shouldUpdateInMemoryCache = false;
    if (cacheUpdateMode == null) {
      boolean returnedValue = pair.mReturned;
      // A value never returned to a caller can still be replaced in memory without anyone seeing a
      // change.
      if (!returnedValue) {
        cacheUpdateMode = CacheUpdateMode.InMemoryAndSerialization;
      } else if (!isValueAndLoggingIdEqual(valueInfo, value, loggingId)) {
        if (mMainDeviceConfigCallback != null
            && mMainDeviceConfigCallback.onParamChanged(
                    paramName, valueInfo.mPairToReturn.mValue, value)
                == DeviceConfigCallback.ParamChangedResult.UpdateNow) {
          cacheUpdateMode = CacheUpdateMode.InMemoryAndSerialization;
          // Marks the in-memory value as coming from an on-the-fly update.
          shouldUpdateInMemoryCache = true;
        } else {
          cacheUpdateMode = CacheUpdateMode.SerializationOnly;
        }
      } else {
        // Same value and logging id: there is nothing new to expose, so only the stored values are
        // refreshed.
        cacheUpdateMode = CacheUpdateMode.SerializationOnly;
      }
    }

    switch (cacheUpdateMode) {
      case InMemoryAndSerialization:
        // OR-ing with hasChanged keeps true for an entry created above even if update reports no
        // difference.
        hasChanged =
            valueInfo.update(
                    value,
                    loggingId,
                    hash,
                    updateFlow.getSource(),
                    valueSource,
                    updateFlow.getValuePropagationMechanism())
                || hasChanged;
        if (shouldUpdateInMemoryCache) {
          valueInfo.mValueFromOnTheFlyUpdate = true;
        }
        break;
      case ReturnedValueAndNoSerialization:
        valueInfo.update(
            value,
            loggingId,
            -1L,
            updateFlow.getSource(),
            MobileConfigValueSource.UNKNOWN,
            updateFlow.getValuePropagationMechanism());
        valueInfo.setAsReturned();
        // Forced false, even for a freshly created entry.
        hasChanged = false;
        break;
      case ReturnedValueAndSerialization:
        hasChanged =
            valueInfo.update(
                    value,
                    loggingId,
                    hash,
                    updateFlow.getSource(),
                    valueSource,
                    updateFlow.getValuePropagationMechanism())
                || hasChanged;
        valueInfo.setAsReturned();
        break;
      case SerializationOnly:
        hasChanged =
            valueInfo.updateSerializationValues(
                    value,
                    loggingId,
                    hash,
                    updateFlow.getSource(),
                    valueSource,
                    updateFlow.getValuePropagationMechanism())
                || hasChanged;
        break;
      default:
        DeviceConfigTelemetryLogger.logInternalError(mContext, "Incorrect CacheUpdateMode");
        hasChanged = false;
        break;
    }

    logValueUpdatedForMaui(valueInfo, value, isClientOverriden, valueSource, cacheUpdateMode, paramName);

    // Called whenever a callback is supplied, whether or not anything changed.
    if (onConfigChangedCallback != null) {
      onConfigChangedCallback.accept(paramName, valueInfo.mPairToReturn, valueInfo.mSessionless);
    }

    // Compared after the switch against mPairToReturn as it then stands.
    boolean restartNeeded = getAppRestartNeeded(cacheUpdateMode, valueInfo, value, loggingId);
    return Pair.create(hasChanged, restartNeeded);
  }

  private <T> boolean getAppRestartNeeded(
      CacheUpdateMode cacheUpdateMode,
      ValueInfo<T> valueInfo,
      T value,
      @Nullable String loggingId) {
    boolean appRestartNeeded = false;
    // For example, SerializationOnly with a held pair of 5/"a" and an incoming 5/"b" gives true,
    // because the logging ids differ.
    if (cacheUpdateMode == CacheUpdateMode.SerializationOnly
        && !isValueAndLoggingIdEqual(valueInfo, value, loggingId)) {
      appRestartNeeded = true;
    }

    return appRestartNeeded;
  }


    public static boolean isValueAndLoggingIdEqual(
            ValueInfo<?> valueInfo, Object value, @Nullable String loggingId) {
        ValueLoggingIdPair<?> valueLoggingIdPair = valueInfo.mPairToReturn;
        Object valueToReturn = valueLoggingIdPair.mValue;
        @Nullable String loggingIdToReturn = valueLoggingIdPair.mLoggingId;
        // TextUtils.equals treats two null logging ids as equal. Values are compared with equals,
        // so a Long 1 does not equal a Double 1.0.
        return valueToReturn.equals(value) && TextUtils.equals(loggingIdToReturn, loggingId);
    }


  private <T> void logValueUpdatedForMaui(ValueInfo<T> valueInfo,
                                          T value,
                                          boolean isClientOverriden,
                                          MobileConfigValueSource dataProviderUpdateSource,
                                          CacheUpdateMode cacheUpdateMode,
                                          String paramName) {
    // Logs only when a client override is involved on either side, the update was
    // serialization-only and the visible value differs from the new one.
    if (isClientOverriden || dataProviderUpdateSource == MobileConfigValueSource.MCS_CLIENT_OVERRIDE) {
      if (cacheUpdateMode == CacheUpdateMode.SerializationOnly && !valueInfo.mPairToReturn.mValue.equals(value)) {
        logMessageForMaui(
            "##Maui##: %s: Updated value for %s. App restart is required to get new value.",
            mContext.getPackageName(), paramName);
      }
    }
  }

  private void logMessageForMaui(String message, Object... args) {
    // These messages are emitted only in a debug environment.
    if (mIsDebugEnvironment) {
      Logger.log(TAG, message, args);
    }
  }
}
