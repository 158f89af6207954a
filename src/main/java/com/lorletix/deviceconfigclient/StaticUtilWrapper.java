package com.lorletix.deviceconfigclient;

import app.holders.Preconditions;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.facebook.infer.annotation.Nullsafe;
import com.lorletix.deviceconfigclient.ota.IDeviceConfigOtaHelper;

import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadLocalRandom;

@Nullsafe(Nullsafe.Mode.LOCAL)
public class StaticUtilWrapper {

  public static final String TAG = "StaticUtilWrapper";

  /** Creates an APIPicker object. */
  public static APIPicker createAPIPicker(
      Context context, String appID, Callable<Boolean> isInternalClient) {
    return new APIPicker(context, appID, isInternalClient);
  }

  /**
   * Creates a new ScheduledExecutorService object through the given callable.
   *
   * <p>Any failure of the callable is rethrown as a RuntimeException.
   */
  public static ScheduledExecutorService createThreadExecutor(String name, Callable<ScheduledExecutorService> getExec) {
    try {
      ScheduledExecutorService service = getExec.call();
      // Checked exceptions from the callable are wrapped so callers need no throws clause; the
      // cause is kept.
      Preconditions.checkNotNull(service);
      return service;
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public static long getNanoTime() {
    // Meaningful only as a difference between two readings, not as a time of day.
    return System.nanoTime();
  }

  /** Creates a new DeviceConfigClient object through the given callable. */
  public static DeviceConfigClient getNewDeviceConfigClient(
      Context context, IDeviceConfigOtaHelper otaHelper, Callable<DeviceConfigClient> getClient) {
    try {
      DeviceConfigClient client = getClient.call();
      Preconditions.checkNotNull(client);
      return client;
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public static OutputStreamWriter getStreamWriter(FileOutputStream fos) {
    // The writer encodes with the platform default charset.
    return new OutputStreamWriter(fos);
  }

  /** Returns the system uptime in milliseconds. */
  public static long getSystemUptimeMillis() {
    // This clock pauses in deep sleep, so spans measured with it leave out time asleep.
    return SystemClock.uptimeMillis();
  }

  public static ThreadLocalRandom getThreadLocalRandomCurrent() {
    return ThreadLocalRandom.current();
  }

  public static boolean isUserBuild() {
    // Only the exact type "user" matches; "userdebug" and "eng" give false.
    return "user".equals(Build.TYPE);
  }

  /** Posts a runnable to the main thread. */
  public static void postRunnableToMainThread(Context context, Runnable runnable) {
    Looper mainLooper = context.getMainLooper();
    Handler handler = new Handler(mainLooper);
    // The runnable always runs later from the main queue, even when called on the main thread.
    handler.post(runnable);
  }

  /** Runs the given shutdown action; the executor itself is not touched here. */
  public static void shutdownExecutor(ScheduledExecutorService executor, Runnable runnable) {
    runnable.run();
  }

  /** Sleeps for the given time, ignoring interruption. */
  public static void sleep(long timeMillis) {
    try {
      // An interrupt ends the sleep early, and the interrupt status stays cleared afterwards.
      Thread.sleep(timeMillis);
    } catch (InterruptedException interruptedException) {
      // Interruption is ignored.
    }
  }
}
