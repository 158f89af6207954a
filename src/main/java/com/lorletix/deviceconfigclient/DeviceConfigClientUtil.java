package com.lorletix.deviceconfigclient;

import app.holders.GetParamsData;
import app.holders.ObjectsHelper;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import androidx.annotation.Nullable;

import com.facebook.infer.annotation.Nullsafe;
import com.facebook.mobileconfig.factory.MobileConfigValueSource;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * Utility class for various DeviceConfigClient related code that might have to be tweaked per
 * platform (i.e. Android, Windows, etc).
 */
@Nullsafe(Nullsafe.Mode.LOCAL)
public class DeviceConfigClientUtil {

  public static final int ASYNC_WORKER_KEEP_ALIVE_TIME_SECONDS = 60;

  public static final String TAG = "DeviceConfigClientUtil";

  /** Returns the value source of the given param based on the get param data passed in. */
  public static String getValueSourceString(GetParamsData getParamsData) {
    return getParamsData.result.valueSource.name();
  }

  public static String getValueSourceString(MobileConfigValueSource mobileConfigValueSource) {
    return mobileConfigValueSource.name();
  }

  public static String getValueSourceString(int valueSourceInt) {
    return MobileConfigValueSource.fromInt(valueSourceInt).name();
  }

  /**
   * The purpose of this method is to convert a potential device protected storage context into an
   * application context without losing the device protected storage. application context returned
   * from getApplicationContext() doesn't have device protected storage even it's context is device
   * protected storage. This method provides it's own way of maintaining device protected storage.
   */
  public static Context getApplicationContextPreservingStorage(Context context) {
    final Context appContext = context.getApplicationContext();

    // Rewraps only when the caller's context is device protected and the application context is
    // not; in every other case the application context is returned as is.
    if (context.isDeviceProtectedStorage() && !appContext.isDeviceProtectedStorage()) {
      return appContext.createDeviceProtectedStorageContext();
    }

    return appContext;
  }

  /**
   * A missing valueInfo always counts as different. The stored value is compared with equals(), so
   * it must be non-null; logging ids are compared null-safely.
   */
  public static <Type> boolean valueInfoIsDifferent(
      @Nullable final ValueInfo<Type> valueInfo,
      final Object newValue,
      @Nullable final String newLoggingId) {
    if (valueInfo == null) {
      return true;
    }

    if (!valueInfo.mPairToReturn.mValue.equals(newValue)) {
      return true;
    }

    if (!ObjectsHelper.equal(valueInfo.mPairToReturn.mLoggingId, newLoggingId)) {
      return true;
    }

    return false;
  }

  /**
   * Unlike valueInfoIsDifferent, a missing valueInfo counts as not different. True only once the
   * value was returned and the new value/id pair matches neither the serialized pair nor the
   * returned pair.
   */
  public static <Type>
      boolean valueInfoIsDifferentFromReturnedAndSerializationValue(
          @Nullable final ValueInfo<Type> valueInfo,
          final Object newValue,
          @Nullable final String newLoggingId) {
    if (valueInfo == null) {
      return false;
    }

    // It's not different from the returned value if the value has not been returned yet.
    if (!valueInfo.mPairToReturn.mReturned) {
      return false;
    }

    if (ObjectsHelper.equal(valueInfo.mPairForSerialization.mValue, newValue)
        && ObjectsHelper.equal(valueInfo.mPairForSerialization.mLoggingId, newLoggingId)) {
      return false;
    }

    if (ObjectsHelper.equal(valueInfo.mPairToReturn.mValue, newValue)
        && ObjectsHelper.equal(valueInfo.mPairToReturn.mLoggingId, newLoggingId)) {
      return false;
    }

    return true;
  }

  /**
   * nanoTime has an arbitrary origin, so only differences between two readings mean anything;
   * 1,500,000 ns gives 1500 micros.
   */
  public static long getTimeInMicros() {
    return TimeUnit.NANOSECONDS.toMicros(System.nanoTime());
  }

  public static long getTimeInMillis() {
    return TimeUnit.NANOSECONDS.toMillis(System.nanoTime());
  }

  /**
   * Creates a single-threaded scheduled executor whose thread is named after the given suffix.
   *
   * @param threadNameSuffix A short name that identifies the thread that the executor runs on.
   */
  public static Callable<ScheduledExecutorService> getCreateThreadExecutorCallable(
      final String threadNameSuffix) {
    return new Callable<ScheduledExecutorService>() {
      @Override
      public ScheduledExecutorService call() {
        final ThreadFactory threadFactory =
            new ThreadFactory() {
              @Override
              public Thread newThread(final Runnable runnable) {
                final String name = "DC-" + threadNameSuffix;
                return new Thread(runnable, name);
              }
            };
        // The executor runs one worker at most, and every thread it makes gets the same "DC-"
        // name.
        final ScheduledThreadPoolExecutor executor =
            new ScheduledThreadPoolExecutor(0, threadFactory);
        executor.setMaximumPoolSize(1);
        // Keep-alive must be positive before allowCoreThreadTimeOut(true), or that call throws.
        // With it, the worker exits after 60 idle seconds, so an idle executor holds no thread.
        executor.setKeepAliveTime(ASYNC_WORKER_KEEP_ALIVE_TIME_SECONDS, TimeUnit.SECONDS);
        executor.allowCoreThreadTimeOut(true);
        return executor;
      }
    };
  }

  @SuppressLint({"PrivateApi", "CatchGeneralException", "DiscouragedPrivateApi"})
  @Nullable
  public static String getProcessName() {
    // Application.getProcessName needs API level 28 or later.
    return Application.getProcessName();
  }

  @Nullable
  public static <Type> String getStringValue(@Nullable ValueInfo<Type> valueInfo) {
    if (valueInfo == null) {
      return null;
    }

    // Null only when valueInfo is null; otherwise the stored value's toString().
    return valueInfo.mPairToReturn.mValue.toString();
  }
}
