/*
 * Serves typed config params to the app through three getter families that all first check the
 * name and type against the params map. Plain getters read memory, else the storage cache snapshot
 * read at construction, else the params map default, which they then write into memory. Device
 * getters query the MobileConfig service synchronously and write the answer into memory. Server
 * getters return an MDCFuture that completes at once from memory if its policy accepts the value;
 * otherwise it waits in mPendingFutures until a background fetch's value consumer completes it.
 */
package com.lorletix.deviceconfigclient;

import app.holders.GetParamsData;
import app.holders.MobileConfigClient;
import app.holders.ParamEntry;

import android.content.Context;

import androidx.annotation.Nullable;

import com.facebook.mobileconfig.factory.MobileConfigValueSource;
import com.lorletix.deviceconfigclient.debug.cache.DebugCache;
import com.lorletix.deviceconfigclient.ota.IDeviceConfigOtaHelper;
import com.lorletix.deviceconfigclient.shared.StorageInternalRepresentation;
import com.lorletix.deviceconfigclient.shared.StorageParam;
import com.lorletix.deviceconfigclient.shared.ValuePropagationMechanism;
import com.lorletix.deviceconfigclient.shared.logging.DeviceConfigTelemetryLogger;
import com.lorletix.deviceconfigclient.shared.logging.ValueType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The device-config client: keeps its package's params (declared in the params map asset) in
 * memory, fills them from the MobileConfig service once subscribed, from the storage cache that
 * service pushes write, or from the params map's defaults, and logs what it hands out.
 */
public class DeviceConfigClient {
  public static final String TAG = "DeviceConfigClient";
  /**
   * A storage cache value equal to this marker means the cache holds no real value, so
   * loadFromStorageCache returns null and the params map default is used instead.
   */
  public static final String SCHEMA_DEFAULT_MARKER = "__USE__SCHEMA__DEFAULT__";
  /**
   * Passed on every background fetch to ParamFetcher.fetchConfigs, together with
   * FETCH_INTERVAL_MS.
   */
  public static final long MAX_PARAMS_IN_GROUP = 100;
  public static final long FETCH_INTERVAL_MS = 500;
  /** Config changes and the subscribe's outcome come back over the service's binder callback. */
  public static final boolean AIDL_CONFIG_CHANGE_ENABLED = true;

  /**
   * Process-wide count of live clients: the constructor increments it and each shutdown call
   * decrements it.
   */
  private static final AtomicInteger sInstancesInUse = new AtomicInteger();

  /**
   * UNKNOWN is what hasParamOfType takes to mean the params map lacks the name.
   */
  public enum ParamType {
    BOOLEAN,
    LONG,
    STRING,
    DOUBLE,
    UNKNOWN
  }

  /** What asked for a fetch. */
  public enum ChangeNotificationSource {
    AIDL,
    CONTENT_OBSERVER,
    SERVER_GET
  }

  /**
   * Three-argument callback, used for the value consumers that receive a name, a pair and a
   * sessionless flag.
   */
  @FunctionalInterface
  public interface TriConsumer<A, B, C> {
    void accept(A first, B second, C third);
  }

  /** Told of every value a fetch writes: completes the server getters' futures waiting on it. */
  public class UpdatedValueConsumers {
    /**
     * All four fields route to completePendingFutures and differ only in their value type, so each
     * typed updater or fetcher can take a consumer of its own type.
     */
    public final TriConsumer<String, ValueLoggingIdPair<Boolean>, Boolean> mBooleanConsumer =
        DeviceConfigClient.this::completePendingFutures;
    public final TriConsumer<String, ValueLoggingIdPair<Long>, Boolean> mLongConsumer =
        DeviceConfigClient.this::completePendingFutures;
    public final TriConsumer<String, ValueLoggingIdPair<String>, Boolean> mStringConsumer =
        DeviceConfigClient.this::completePendingFutures;
    public final TriConsumer<String, ValueLoggingIdPair<Double>, Boolean> mDoubleConsumer =
        DeviceConfigClient.this::completePendingFutures;
  }

  /** Runs the client's background work on one thread. */
  public class AsyncWorkManager {
    /**
     * The executor used both for the delayed jobs from schedule and for ParamsFetcher's fetches.
     */
    public final ScheduledExecutorService mExecutor =
        StaticUtilWrapper.createThreadExecutor(
            "AsyncWork", DeviceConfigClientUtil.getCreateThreadExecutorCallable("AsyncWork"));
    public final ParamsFetcher mParamsFetcher = new ParamsFetcher();

    public void schedule(Runnable worker, long delayMs) {
      mExecutor.schedule(worker, delayMs, TimeUnit.MILLISECONDS);
    }

    public void shutdown() {
      // shutdownNow drops queued fetches and scheduled jobs and interrupts a running one.
      mExecutor.shutdownNow();
    }

    /** Fetches configs from the service into memory, off the caller's thread. */
    public class ParamsFetcher {
      public void fetchConfigsAsync(Set<String> configNames, ChangeNotificationSource source) {
        // The names are copied before queuing, so later changes the caller makes to its set do not
        // reach the fetch.
        Set<String> configs = new HashSet<>(configNames);
        mExecutor.execute(() -> fetch(configs, false));
      }

      public void fetchAllConfigsAsync() {
        // An empty name set together with refetchAll true asks for every config.
        mExecutor.execute(() -> fetch(new HashSet<>(), true));
      }

      private void fetch(Set<String> configNames, boolean refetchAll) {
        // RuntimeExceptions are caught and logged here because a task passed to execute would
        // otherwise lose them in the executor.
        try {
          mParamFetcher.fetchConfigs(
              configNames,
              refetchAll,
              MAX_PARAMS_IN_GROUP,
              FETCH_INTERVAL_MS,
              mMobileConfigClient,
              Collections.emptyMap());
        } catch (RuntimeException e) {
          DeviceConfigTelemetryLogger.logInternalError(mContext, e);
        }
      }
    }
  }

  public final Context mContext;
  public final IDeviceConfigOtaHelper mOtaHelper;
  /**
   * Not final, unlike the other collaborators.
   */
  public DebugCache mDebugCache = new DebugCache();
  public final MrMobileConfigClient mMobileConfigClient;
  public final ParamsMap mParamsMap;
  public final ConfigMemoryState mMemoryState;
  public final MDCTypes mTypes;
  public final UpdatedValueConsumers mUpdatedValueConsumers = new UpdatedValueConsumers();
  public final AsyncWorkManager mAsyncWorkManager;
  public final APIPicker mAPIPicker;
  public final SubscribeHandler mSubscribeHandler;
  public final ExposureHandler mExposureHandler;
  public final ParamFetcher mParamFetcher;
  public final DeviceConfigClientDebugHelper mDeviceConfigClientDebugHelper;
  /**
   * Both futures are handed to SubscribeHandler.
   */
  public final CompletableFuture<Void> mSubscribeSuccessFuture = new CompletableFuture<>();
  public final CompletableFuture<Void> mServiceConnectedFuture = new CompletableFuture<>();
  /** The storage cache as read at creation, by param name. */
  public final Map<String, StorageParam> mStorageCache = new HashMap<>();
  /**
   * Server-getter futures still waiting on a value, by param name. Any access synchronizes on the
   * map itself, and a name's entry is removed once all its futures are done.
   */
  public final Map<String, List<MDCFuture<?>>> mPendingFutures = new HashMap<>();

  public DeviceConfigClient(Context context, IDeviceConfigOtaHelper otaHelper) {
    long startMs = DeviceConfigClientUtil.getTimeInMillis();
    // The application context is kept rather than the caller's context, which could be
    // short-lived.
    mContext = DeviceConfigClientUtil.getApplicationContextPreservingStorage(context);
    mOtaHelper = otaHelper;
    mMobileConfigClient = new MrMobileConfigClient(TAG, mContext);
    // Loaded first, because the memory state, the type defaults and the subscribe and exposure
    // handlers all read the params map.
    mParamsMap = ParamsMapLoader.loadParamsMap(mContext, mMobileConfigClient, otaHelper);
    mMemoryState = new ConfigMemoryState(mContext, mParamsMap.getEntries());
    // One TypeInfo per type. The numbers 1, 4, 2 and 3 match the params map type codes (1 boolean,
    // 2 long, 3 string, 4 double). The last lambda keeps a service value only if its runtime type
    // matches; for example, a Long returned for a boolean param yields the params map default.
    mTypes =
        new MDCTypes(
            new TypeInfo<>(
                ValueType.BOOLEAN, ValueType.DEVICE_BOOLEAN, ValueType.ONTHEFLY_BOOLEAN,
                ValueType.LATEST_BOOLEAN, 1, ParamsMap.DEFAULT_BOOLEAN,
                name -> mParamsMap.getBooleanDefault(name, mContext),
                (name, value) -> value.value instanceof Boolean
                    ? (Boolean) value.value
                    : mParamsMap.getBooleanDefault(name, mContext)),
            new TypeInfo<>(
                ValueType.DOUBLE, ValueType.DEVICE_DOUBLE, ValueType.ONTHEFLY_DOUBLE,
                ValueType.LATEST_DOUBLE, 4, ParamsMap.DEFAULT_DOUBLE,
                name -> mParamsMap.getDoubleDefault(name, mContext),
                (name, value) -> value.value instanceof Double
                    ? (Double) value.value
                    : mParamsMap.getDoubleDefault(name, mContext)),
            new TypeInfo<>(
                ValueType.LONG, ValueType.DEVICE_LONG, ValueType.ONTHEFLY_LONG,
                ValueType.LATEST_LONG, 2, ParamsMap.DEFAULT_LONG,
                name -> mParamsMap.getLongDefault(name, mContext),
                (name, value) -> value.value instanceof Long
                    ? (Long) value.value
                    : mParamsMap.getLongDefault(name, mContext)),
            new TypeInfo<>(
                ValueType.STRING, ValueType.DEVICE_STRING, ValueType.ONTHEFLY_STRING,
                ValueType.LATEST_STRING, 3, ParamsMap.DEFAULT_STRING,
                name -> mParamsMap.getStringDefault(name, mContext),
                (name, value) -> value.value instanceof String
                    ? (String) value.value
                    : mParamsMap.getStringDefault(name, mContext)));
    mAsyncWorkManager = new AsyncWorkManager();
    mAPIPicker =
        StaticUtilWrapper.createAPIPicker(
            mContext, mContext.getPackageName(), () -> AIDL_CONFIG_CHANGE_ENABLED);
    Map<String, String> sessionInfo = new HashMap<>();
    sessionInfo.put("package_name", mContext.getPackageName());
    mSubscribeHandler =
        new SubscribeHandler(
            mContext,
            mMobileConfigClient,
            mParamsMap,
            sessionInfo,
            mAsyncWorkManager,
            mAPIPicker,
            otaHelper,
            !otaHelper.isNoop(),
            AIDL_CONFIG_CHANGE_ENABLED,
            mSubscribeSuccessFuture,
            mServiceConnectedFuture);
    mExposureHandler =
        new ExposureHandler(mContext, mMobileConfigClient, mAsyncWorkManager, mParamsMap, true);
    mParamFetcher = new ParamFetcher(mContext, mMemoryState, mParamsMap, mUpdatedValueConsumers);
    // The debug flag is computed once and pushed to the fetcher and to all four updaters.
    boolean isDebugEnvironment = isDebugEnvironment();
    mParamFetcher.setIsDebugEnvironment(isDebugEnvironment);
    for (MemoryStateValueUpdater<?> updater :
        List.of(
            mMemoryState.mBooleanValueUpdater,
            mMemoryState.mLongValueUpdater,
            mMemoryState.mStringValueUpdater,
            mMemoryState.mDoubleValueUpdater)) {
      // Each updater gets the subscribe handler's main callback.
      updater.setMainDeviceConfigCallback(mSubscribeHandler.getMainCallback());
      updater.setIsDebugEnvironment(isDebugEnvironment);
    }
    mDeviceConfigClientDebugHelper = new DeviceConfigClientDebugHelper(mContext, mMemoryState);

    // The storage cache is read once here. If two params share a name, the later one wins in
    // mStorageCache.
    StorageInternalRepresentation cached =
        DeviceConfigClientReceiver.readRepresentationFromStorageCache(mContext);
    for (StorageParam param : cached.Params) {
      mStorageCache.put(param.mName, param);
    }

    // Both jobs are scheduled on mAsyncWorkManager's executor, so shutdown also drops them.
    NeedleCheck.schedule(mContext, mAsyncWorkManager, this);
    MemoryObserver.scheduleMeasurement(mContext, mAsyncWorkManager, mMemoryState);
    // Incremented only after all the wiring above has succeeded, so a constructor that throws does
    // not count as a live client.
    sInstancesInUse.incrementAndGet();
    DeviceConfigTelemetryLogger.setProcessName(DeviceConfigClientUtil.getProcessName());
    // "storage_cache" is logged when the cache held at least one param, otherwise "params_map".
    DeviceConfigTelemetryLogger.logClientInstanceCreated(
        mContext,
        DeviceConfigClientUtil.getTimeInMillis() - startMs,
        cached.Params.isEmpty() ? "params_map" : "storage_cache",
        AIDL_CONFIG_CHANGE_ENABLED ? "aidl" : "content_observer",
        "none",
        mParamsMap.getConfigNames().size(),
        mParamsMap.size(),
        mParamsMap.hasAddedParamsMap());
  }

  /** True while a client exists in this process (a service push then only writes in some cases). */
  public static boolean isInUse() {
    return sInstancesInUse.get() > 0;
  }

  public boolean isDebugEnvironment() {
    // Any build that is not a user build counts as a debug environment.
    return !StaticUtilWrapper.isUserBuild();
  }

  /** Subscribes to the MobileConfig service; the callback hears how it went. */
  public boolean subscribe(@Nullable DeviceConfigCallback callback) {
    return mSubscribeHandler.subscribe(callback);
  }

  public void runOnceSubscribeCompleted(Runnable runnable) {
    mSubscribeHandler.runOnceSubscribeCompleted(runnable);
  }

  public void shutdown() {
    // Each call decrements sInstancesInUse, so shutdown is meant to be called once per constructed
    // client.
    mSubscribeHandler.reset();
    // A null executor also ends a pending subscribe-retry chain.
    ScheduledExecutorService subscribeExecutor = mSubscribeHandler.mSubscribeExecutor;
    // The field is cleared before its executor is shut down, so a retry that reads it after this
    // point sees null.
    mSubscribeHandler.mSubscribeExecutor = null;
    if (subscribeExecutor != null) {
      StaticUtilWrapper.shutdownExecutor(subscribeExecutor, subscribeExecutor::shutdownNow);
    }
    mAsyncWorkManager.shutdown();
    // The MobileConfig client's own subscribe executor is stopped as well.
    mMobileConfigClient.mSubscribeExecutor.shutdownNow();
    sInstancesInUse.decrementAndGet();
    DeviceConfigTelemetryLogger.logClientInstanceShutDown(mContext);
  }

  // The value getters: memory, else the storage cache, else the params map's default.

  public boolean getBoolean(String name) {
    return get(name, ParamType.BOOLEAN, mTypes.mBooleanInfo, mMemoryState.mBooleanValueSupplier,
        mMemoryState.mBooleanValueUpdater);
  }

  public long getLong(String name) {
    return get(name, ParamType.LONG, mTypes.mLongInfo, mMemoryState.mLongValueSupplier,
        mMemoryState.mLongValueUpdater);
  }

  public double getDouble(String name) {
    return get(name, ParamType.DOUBLE, mTypes.mDoubleInfo, mMemoryState.mDoubleValueSupplier,
        mMemoryState.mDoubleValueUpdater);
  }

  public String getString(String name) {
    return get(name, ParamType.STRING, mTypes.mStringInfo, mMemoryState.mStringValueSupplier,
        mMemoryState.mStringValueUpdater);
  }

  // The device getters: read from the service now.

  public Boolean getDeviceBoolean(String name) {
    return getDevice(name, ParamType.BOOLEAN, mTypes.mBooleanInfo,
        mMemoryState.mBooleanValueUpdater, mUpdatedValueConsumers.mBooleanConsumer);
  }

  public Long getDeviceLong(String name) {
    return getDevice(name, ParamType.LONG, mTypes.mLongInfo, mMemoryState.mLongValueUpdater,
        mUpdatedValueConsumers.mLongConsumer);
  }

  public Double getDeviceDouble(String name) {
    return getDevice(name, ParamType.DOUBLE, mTypes.mDoubleInfo,
        mMemoryState.mDoubleValueUpdater, mUpdatedValueConsumers.mDoubleConsumer);
  }

  public String getDeviceString(String name) {
    return getDevice(name, ParamType.STRING, mTypes.mStringInfo,
        mMemoryState.mStringValueUpdater, mUpdatedValueConsumers.mStringConsumer);
  }

  // The server getters: a future that the policy lets complete.

  public MDCFuture<Boolean> getServerBoolean(String name, MDCGetPolicy policy) {
    return getServer(name, ParamType.BOOLEAN, policy, mTypes.mBooleanInfo,
        mMemoryState.mBooleanValueSupplier);
  }

  public MDCFuture<Long> getServerLong(String name, MDCGetPolicy policy) {
    return getServer(name, ParamType.LONG, policy, mTypes.mLongInfo,
        mMemoryState.mLongValueSupplier);
  }

  public MDCFuture<Double> getServerDouble(String name, MDCGetPolicy policy) {
    return getServer(name, ParamType.DOUBLE, policy, mTypes.mDoubleInfo,
        mMemoryState.mDoubleValueSupplier);
  }

  public MDCFuture<String> getServerString(String name, MDCGetPolicy policy) {
    return getServer(name, ParamType.STRING, policy, mTypes.mStringInfo,
        mMemoryState.mStringValueSupplier);
  }

  /** Logs and returns false for a name the params map lacks or gives another type. */
  private boolean hasParamOfType(String name, ParamType type) {
    // The params map reports UNKNOWN for names it lacks; for example, a param declared LONG but
    // read through getBoolean fails the second check.
    ParamType declared = mParamsMap.getParamType(name);
    if (declared == ParamType.UNKNOWN) {
      DeviceConfigTelemetryLogger.logUnknownParam(mContext, "Param not in the params map", name);
      return false;
    }
    if (declared != type) {
      DeviceConfigTelemetryLogger.logIncorrectTypeParam(
          mContext, "Param read as " + type + " but declared " + declared, name);
      return false;
    }
    return true;
  }

  private <T> T get(
      String name,
      ParamType type,
      TypeInfo<T> typeInfo,
      MemoryStateValueSupplier<T> supplier,
      MemoryStateValueUpdater<T> updater) {
    // Both millisecond and microsecond start times are taken so the first-return telemetry can
    // report each duration.
    long startMs = DeviceConfigClientUtil.getTimeInMillis();
    long startMicros = DeviceConfigClientUtil.getTimeInMicros();
    try {
      if (!hasParamOfType(name, type)) {
        // On a failed check this returns the type's fixed default, not the params map default, and
        // nothing is written to memory.
        return typeInfo.mTypeDefault;
      }
      ValueInfo<T> valueInfo = supplier.getValueInfo(name);
      if (valueInfo == null) {
        // Tried only on a memory miss. Once installed, the cached value answers every later get
        // from memory.
        valueInfo = loadFromStorageCache(name, typeInfo, supplier);
      }
      if (valueInfo == null) {
        // The params map default is written into memory with no logging id, version -1 and an
        // UNKNOWN source, then re-read so later gets hit memory directly.
        updater.update(
            MemoryStateValueUpdater.UpdateFlow.DEFAULT, name, typeInfo.getDefault(name), null, -1L,
            MobileConfigValueSource.UNKNOWN, null);
        valueInfo = supplier.getValueInfo(name);
      }
      ValueLoggingIdPair<T> pair = valueInfo.mPairToReturn;
      // An exposure is sent on every get, not only the first.
      mExposureHandler.sendExposureToService(
          name, pair.mLoggingId, pair.mValue, typeInfo.mProcessValueType);
      // The first return of a pair's current value is logged once and then marked. A later update
      // that changes the pair can log again.
      if (!pair.mReturned) {
        ClientTelemetryHelper.logGetNewValue(
            mContext, typeInfo.mProcessValueType, name, pair, valueInfo.mSessionless,
            DeviceConfigClientUtil.getTimeInMillis() - startMs,
            DeviceConfigClientUtil.getTimeInMicros() - startMicros);
        pair.setAsReturned();
      }
      pair.markAccessed();
      return mDebugCache.putAndReturn(name, pair.mValue, pair.mSource.name());
    } catch (RuntimeException e) {
      // Any RuntimeException in the lookup falls back to the params map default via getDefault,
      // unlike the fixed type default used for a bad name.
      DeviceConfigTelemetryLogger.logGetValueFailure(mContext, typeInfo.mProcessValueType, name, e);
      return typeInfo.getDefault(name);
    }
  }

  /** Puts the storage cache's value of the param in memory, unless it stands for the default. */
  @Nullable
  private <T> ValueInfo<T> loadFromStorageCache(
      String name, TypeInfo<T> typeInfo, MemoryStateValueSupplier<T> supplier) {
    StorageParam cached = mStorageCache.get(name);
    ParamEntry entry = mParamsMap.getEntry(name);
    // Returns null when the cache has no entry, the params map no longer declares the name, or the
    // value is the schema-default marker; the caller then writes the default.
    if (cached == null || entry == null || SCHEMA_DEFAULT_MARKER.equals(cached.mValue)) {
      return null;
    }
    @SuppressWarnings("unchecked")
    T value = (T) MobileConfigClient.parse(typeInfo.mMobileConfigParamType, cached.mValue);
    // computeIfAbsent under the supplier's lock means a value written by another thread since the
    // miss is kept, and the cached one is dropped.
    synchronized (supplier.mValuesLock) {
      return supplier.mValues.computeIfAbsent(
          name,
          key ->
              new ValueInfo<>(
                  value,
                  cached.mLoggingId,
                  entry.sessionless == 1,
                  Source.CACHED,
                  cached.mServerEvalTimestamp,
                  cached.mMobileConfigValueSource == null
                      ? MobileConfigValueSource.UNKNOWN
                      : cached.mMobileConfigValueSource,
                  cached.mValuePropagationMechanism == null
                      ? ValuePropagationMechanism.UNKNOWN
                      : cached.mValuePropagationMechanism));
    }
  }

  private <T> T getDevice(
      String name,
      ParamType type,
      TypeInfo<T> typeInfo,
      MemoryStateValueUpdater<T> updater,
      TriConsumer<String, ValueLoggingIdPair<T>, Boolean> consumer) {
    if (!hasParamOfType(name, type)) {
      return typeInfo.mTypeDefault;
    }
    // A synchronous call to the service; a null result means no value came back.
    GetParamsData data = mMobileConfigClient.get(name, name);
    if (data == null) {
      DeviceConfigTelemetryLogger.logServiceNotConnectedError(
          mContext, "MobileConfigService gave no value; returning the default", name);
      // In this path the default is returned and recorded in the debug cache, but not written to
      // memory.
      return mDebugCache.putAndReturn(name, typeInfo.getDefault(name), Source.DEFAULT_VALUE.name());
    }
    // getServiceValue falls back to the params map default if the service value has the wrong
    // runtime type.
    T value = typeInfo.getServiceValue(name, data.result);
    // The updater also receives the consumer that completes pending server futures for this name.
    updater.update(
        MemoryStateValueUpdater.UpdateFlow.GET_DEVICE, name, value, data.result.loggingId,
        data.result.version, data.result.valueSource, consumer);
    return mDebugCache.putAndReturn(name, value, Source.SERVICE_GET.name());
  }

  private <T> MDCFuture<T> getServer(
      String name,
      ParamType type,
      MDCGetPolicy policy,
      TypeInfo<T> typeInfo,
      MemoryStateValueSupplier<T> supplier) {
    // The future is built before the type check, so a bad name is still reported through it as an
    // IllegalArgumentException.
    MDCFuture<T> future =
        new MDCFuture<>(
            typeInfo, typeInfo.mLatestValueType, name, new CompletableFuture<>(), policy,
            mExposureHandler, mDebugCache, mContext, DeviceConfigClientUtil.getTimeInMillis(),
            DeviceConfigClientUtil.getTimeInMicros());
    if (!hasParamOfType(name, type)) {
      future.completeExceptionally(new IllegalArgumentException("Unknown param " + name));
      return future;
    }
    ValueInfo<T> valueInfo = supplier.getValueInfo(name);
    // The future's policy may refuse the current memory value (see MDCGetPolicy.Mode); it is then
    // parked and a fetch is requested.
    if (valueInfo != null && future.tryComplete(valueInfo)) {
      return future;
    }
    // Registered before the fetch is queued, so a fetch that finishes quickly still finds this
    // future.
    synchronized (mPendingFutures) {
      mPendingFutures.computeIfAbsent(name, key -> new ArrayList<>()).add(future);
    }
    // Only the param's config is fetched; for example, "feed:rank" fetches config "feed".
    mAsyncWorkManager.mParamsFetcher.fetchConfigsAsync(
        Collections.singleton(ParamsMapLoader.configOf(name)), ChangeNotificationSource.SERVER_GET);
    return future;
  }

  @SuppressWarnings("unchecked")
  private <T> void completePendingFutures(String name, ValueLoggingIdPair<T> pair, Boolean sessionless) {
    List<MDCFuture<?>> futures;
    synchronized (mPendingFutures) {
      futures = mPendingFutures.get(name);
      if (futures == null) {
        return;
      }
      // The list is copied under the lock and the futures are completed outside it, so completion
      // callbacks never run while the lock is held.
      futures = new ArrayList<>(futures);
    }
    for (MDCFuture<?> future : futures) {
      ((MDCFuture<T>) future).tryComplete(pair, sessionless);
    }
    synchronized (mPendingFutures) {
      List<MDCFuture<?>> pending = mPendingFutures.get(name);
      if (pending == null) {
        return;
      }
      // Futures that refused this value stay pending, and futures added during completion are
      // kept. The name's entry is dropped only when none remain.
      pending.removeIf(MDCFuture::isDone);
      if (pending.isEmpty()) {
        mPendingFutures.remove(name);
      }
    }
  }
}
