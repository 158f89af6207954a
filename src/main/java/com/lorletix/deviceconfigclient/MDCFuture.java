/*
 * Wraps a CompletableFuture for one config parameter so a caller can block for a value that
 * arrives later and still gets a usable result on failure. Producers offer values through
 * tryComplete. tryComplete checks the MDCGetPolicy mode in evaluatePolicy and then calls complete,
 * which records the ValueLoggingIdPair and the completion time before finishing the future. get
 * waits on the future, sends an exposure, logs first-delivery telemetry once per pair and stores
 * the result in the DebugCache. On timeout, on exceptional completion or on any other throwable,
 * get falls back to the TypeInfo default supplier and records that value under
 * Source.DEFAULT_VALUE.
 */
package com.lorletix.deviceconfigclient;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.StrictMode;

import com.facebook.infer.annotation.Nullsafe;
import com.facebook.mobileconfig.factory.MobileConfigValueSource;
import com.lorletix.deviceconfigclient.debug.cache.DebugCache;
import com.lorletix.deviceconfigclient.shared.logging.DeviceConfigTelemetryLogger;
import com.lorletix.deviceconfigclient.shared.logging.ValueType;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nullable;

/**
 * Extension of a CompletableFuture, which: - can return the default value when Exception occurs -
 * will be completed with contract of GetPolicy.
 */
@TargetApi(Build.VERSION_CODES.S)
@Nullsafe(Nullsafe.Mode.LOCAL)
public class MDCFuture<T> {
  /**
   * Provides mDefaultSupplier, which get applies to the parameter name whenever it cannot return a
   * completed value.
   */
  public final TypeInfo<T> mTypeInfo;

  public final Context mAppContext;
  public final ValueType mValueType;
  public final MDCGetPolicy mPolicy;

  public final ExposureHandler mExposureHandler;

  public final String mParamName;
  /**
   * Start times are taken on the same two DeviceConfigClientUtil clocks as the completion and get
   * times, so each logged delta subtracts values in matching units.
   */
  public final long mStartTimeInMillis;
  public final long mStartTimeInMicros;

  /**
   * Null until complete or completeExceptionally runs. While it is null, get logs null instead of
   * a completion latency.
   */
  @Nullable public Long mCompletionTimeInMillis;
  @Nullable public Long mCompletionTimeInMicros;

  public final CompletableFuture<T> mFuture;
  public boolean mIsSessionless;
  public final DebugCache mDebugCache;

  /**
   * Set only by complete. A successful future with this still null is treated as an error in get.
   */
  @Nullable public ValueLoggingIdPair<T> mCompletedValues;

  public MDCFuture(
      TypeInfo<T> typeInfo,
      ValueType valueType,
      String paramName,
      CompletableFuture<T> future,
      MDCGetPolicy policy,
      ExposureHandler exposureHandler,
      DebugCache debugCache,
      Context context,
      long startTimeInMillis,
      long startTimeInMicros) {
    mTypeInfo = typeInfo;
    mValueType = valueType;
    mParamName = paramName;
    mIsSessionless = false;
    mFuture = future;
    @Nullable Integer timeout = policy.mTimeoutInMs;
    if (timeout != null) {
      // orTimeout makes the wrapped future itself complete exceptionally with a TimeoutException
      // if nothing completes it in time, so get then takes the default path. With no timeout, get
      // can block indefinitely.
      mFuture.orTimeout(timeout, TimeUnit.MILLISECONDS);
    }
    mPolicy = policy;
    mExposureHandler = exposureHandler;
    mDebugCache = debugCache;
    mAppContext = context;
    mStartTimeInMillis = startTimeInMillis;
    mStartTimeInMicros = startTimeInMicros;
  }

  public boolean isDone() {
    return mFuture.isDone();
  }

  public T get() {
    StrictMode.noteSlowCall(
        "MDCFuture.get can require IO and take a long time to respond to API calls");
    try {
      // Blocks until completion. Exceptional completion, including a timeout, throws here and is
      // handled by the catch below.
      T result = mFuture.get();
      if (mCompletedValues == null) {
        // This AssertionError is thrown inside the try, so the Throwable handler below catches it
        // and the caller receives the default value.
        throw new AssertionError(
            "MDCFuture should complete successfully only if there's an attached ValueLoggingIdPair.");
      }
      // An exposure is sent on every successful get, not only the first one.
      mExposureHandler.sendExposureToService(
          mParamName, mCompletedValues.mLoggingId, mCompletedValues.mValue, mValueType);
      // mReturned lives on the shared pair, so this telemetry fires once per pair. For example,
      // start 1000 ms, completion 1040 ms and get at 1100 ms log 100 ms overall and 40 ms to
      // completion.
      if (!mCompletedValues.mReturned) {
        ClientTelemetryHelper.logMDCFutureGetNewValue(
            mAppContext,
            mValueType,
            mParamName,
            mCompletedValues,
            mIsSessionless,
            DeviceConfigClientUtil.getTimeInMillis() - mStartTimeInMillis,
            DeviceConfigClientUtil.getTimeInMicros() - mStartTimeInMicros,
            mCompletionTimeInMillis != null
                ? mCompletionTimeInMillis - mStartTimeInMillis
                : null,
            mCompletionTimeInMicros != null
                ? mCompletionTimeInMicros - mStartTimeInMicros
                : null,
            mPolicy);
        mCompletedValues.mReturned = true;
      }
      return mDebugCache.putAndReturn(mParamName, result, mCompletedValues.mSource.name());
    } catch (Throwable e) {
      // The default is produced per parameter name, and its String.valueOf form is what gets
      // logged.
      T defaultValue = mTypeInfo.mDefaultSupplier.apply(mParamName);
      DeviceConfigTelemetryLogger.logGetLatestDefaultValue(
          mAppContext,
          mValueType,
          mParamName,
          String.valueOf(defaultValue),
          DeviceConfigClientUtil.getTimeInMillis() - mStartTimeInMillis,
          DeviceConfigClientUtil.getTimeInMicros() - mStartTimeInMicros,
          mPolicy.mMode.toString(),
          mPolicy.mTimeoutInMs,
          e);
      return mDebugCache.putAndReturn(mParamName, defaultValue, Source.DEFAULT_VALUE.name());
    }
  }

  /** Completes the future with the given value if the future is not done and the policy allows it. */
  public boolean tryComplete(ValueInfo<T> valueInfo) {
    // This overload takes the pair held by the ValueInfo and the source name from its getSource.
    boolean canComplete =
        evaluatePolicy(valueInfo.mPairToReturn.mMobileConfigValueSource, valueInfo.getSource());
    if (canComplete) {
      complete(valueInfo.mPairToReturn, valueInfo.mSessionless);
    }
    return canComplete;
  }

  public boolean tryComplete(ValueLoggingIdPair<T> pair, boolean sessionless) {
    boolean canComplete = evaluatePolicy(pair.mMobileConfigValueSource, pair.mSource.name());
    if (canComplete) {
      complete(pair, sessionless);
    }
    return canComplete;
  }

  private boolean evaluatePolicy(
      MobileConfigValueSource valueSource, String valueSourceName) {
    // The first accepted completion wins. Once the future is done, every later offer is refused,
    // so a server value that arrives after a cached one does not replace it.
    if (mFuture.isDone()) {
      return false;
    } else {
      // A client override completes regardless of mode, but only while the future is still
      // pending.
      boolean isClientOverride = valueSource == MobileConfigValueSource.MCS_CLIENT_OVERRIDE;
      if (isClientOverride) {
        // Client Override should not wait for server value
        return true;
      }

      boolean policySatisfied = true;
      // Only WAIT_FOR_SERVER restricts sources; any other mode leaves policySatisfied true. Under
      // WAIT_FOR_SERVER, a SERVER value or one whose source name equals CACHED completes the
      // future, while a DEFAULT_VALUE one returns false.
      switch (mPolicy.mMode) {
        case WAIT_FOR_SERVER:
          if (valueSource == MobileConfigValueSource.SERVER) {
            // got value from server, complete the future
          } else if (valueSourceName.equals(Source.CACHED.name())) {
            // a cached value is accepted as well
          } else {
            // still waiting for a server value
            policySatisfied = false;
          }
          break;
      }
      return policySatisfied;
    }
  }

  public void complete(ValueLoggingIdPair<T> value, boolean sessionless) {
    // These fields are written before mFuture.complete so a thread released from get sees
    // mCompletedValues. In the opposite order, get could see null and fall back to the default.
    mCompletedValues = value;
    mIsSessionless = sessionless;
    mCompletionTimeInMillis = DeviceConfigClientUtil.getTimeInMillis();
    mCompletionTimeInMicros = DeviceConfigClientUtil.getTimeInMicros();
    // complete does not check isDone itself. tryComplete does that check through evaluatePolicy.
    mFuture.complete(value.mValue);
    value.markAccessed();
  }

  public void completeExceptionally(Exception e) {
    mCompletionTimeInMillis = DeviceConfigClientUtil.getTimeInMillis();
    mCompletionTimeInMicros = DeviceConfigClientUtil.getTimeInMicros();
    // mCompletedValues is left untouched, so get goes to the default-value branch.
    mFuture.completeExceptionally(e);
  }

  /** This method creates a dummy completableFuture and relies on get method. */
  public CompletableFuture<T> toCompletableFuture() {
    // supplyAsync runs the blocking get on the common ForkJoinPool. Failures that get catches
    // reach the caller as the default value, not as exceptional completion.
    return CompletableFuture.supplyAsync(this::get);
  }
}
