package com.lorletix.deviceconfigclient;

import com.facebook.infer.annotation.Nullsafe;

import java.util.concurrent.Executor;

/**
 * All the methods in this class will be executed when the subscribe call is completed.
 *
 * <p>WARNING: DO NOT ADD ANY METHODS THAT BLOCK THE CALLING THREAD THROUGH LOCKING OR CALLING
 * OTHER BLOCKING API's.
 */
@Nullsafe(Nullsafe.Mode.LOCAL)
public class DeviceConfigClientAsyncMethods {
  /**
   * Receives a fetched value. It is always invoked through the callback executor, never on the
   * background executor that did the fetch.
   */
  @FunctionalInterface
  public interface OnValueFetched<T> {
    void onValue(T value);
  }

  public final DeviceConfigClient mClient;
  public final Executor mBgExecutor;
  public final Executor mCallbackExecutor;

  /**
   * @param client The DeviceConfigClient
   * @param bgExecutor The Executor used to run the background operations on
   * @param callbackExecutor The Executor used for client callback
   */
  public DeviceConfigClientAsyncMethods(
      DeviceConfigClient client, Executor bgExecutor, Executor callbackExecutor) {
    mClient = client;
    mBgExecutor = bgExecutor;
    mCallbackExecutor = callbackExecutor;
  }

  /**
   * These static getters return the same fields as the public members and change no state.
   */
  public static Executor access$000(DeviceConfigClientAsyncMethods methods) {
    return methods.mBgExecutor;
  }

  public static DeviceConfigClient access$100(DeviceConfigClientAsyncMethods methods) {
    return methods.mClient;
  }

  public static Executor access$200(DeviceConfigClientAsyncMethods methods) {
    return methods.mCallbackExecutor;
  }

  private Runnable fetchBooleanBgThreadRunnable(
      final String configParamName, final OnValueFetched<Boolean> callback) {
    // The blocking client read runs on whichever thread executes this runnable, which is the
    // background executor once subscribe has completed.
    return () -> {
      Boolean b = mClient.getDeviceBoolean(configParamName);
      // The value is read before posting, so the callback gets the result of this one fetch and
      // never touches the client itself.
      mCallbackExecutor.execute(() -> callback.onValue(b));
    };
  }

  private Runnable fetchStringBgThreadRunnable(
      final String configParamName, final OnValueFetched<String> callback) {
    return () -> {
      String value = mClient.getDeviceString(configParamName);
      mCallbackExecutor.execute(() -> callback.onValue(value));
    };
  }

  private Runnable fetchLongBgThreadRunnable(
      final String configParamName, final OnValueFetched<Long> callback) {
    return () -> {
      Long value = mClient.getDeviceLong(configParamName);
      mCallbackExecutor.execute(() -> callback.onValue(value));
    };
  }

  private Runnable fetchDoubleBgThreadRunnable(
      final String configParamName, final OnValueFetched<Double> callback) {
    return () -> {
      Double value = mClient.getDeviceDouble(configParamName);
      mCallbackExecutor.execute(() -> callback.onValue(value));
    };
  }

  private void runOnBgThreadAfterSubscribe(final Runnable bgThreadRunnable) {
    // Order matters here. Waiting for subscribe first means a read never starts before subscribe
    // completes. Hopping to the background executor keeps the read off the thread that completes
    // subscribe.
    mClient.runOnceSubscribeCompleted(() -> mBgExecutor.execute(bgThreadRunnable));
  }

  /**
   * Fetch Boolean from DeviceConfigClient on a background thread
   *
   * @param configParamName The param name of config
   * @param callback the callback that returns the fetched value
   */
  public void getDeviceScopedBoolean(
      final String configParamName, final OnValueFetched<Boolean> callback) {
    // Every call schedules a new fetch, and results are not cached between calls.
    runOnBgThreadAfterSubscribe(fetchBooleanBgThreadRunnable(configParamName, callback));
  }

  /**
   * Fetch String from DeviceConfigClient on a background thread
   *
   * @param configParamName The param name of config
   * @param callback the callback that returns the fetched value
   */
  public void getDeviceScopedString(
      final String configParamName, final OnValueFetched<String> callback) {
    runOnBgThreadAfterSubscribe(fetchStringBgThreadRunnable(configParamName, callback));
  }

  /**
   * Fetch Long from DeviceConfigClient on a background thread
   *
   * @param configParamName The param name of config
   * @param callback the callback that returns the fetched value
   */
  public void getDeviceScopedLong(
      final String configParamName, final OnValueFetched<Long> callback) {
    runOnBgThreadAfterSubscribe(fetchLongBgThreadRunnable(configParamName, callback));
  }

  /**
   * Fetch Double from DeviceConfigClient on a background thread
   *
   * @param configParamName The param name of config
   * @param callback the callback that returns the fetched value
   */
  public void getDeviceScopedDouble(
      final String configParamName, final OnValueFetched<Double> callback) {
    runOnBgThreadAfterSubscribe(fetchDoubleBgThreadRunnable(configParamName, callback));
  }
}
