package com.lorletix.deviceconfigclient;

import app.holders.Logger;

import android.content.Context;

import com.lorletix.deviceconfigclient.debug.cache.DebugCache;
import com.lorletix.deviceconfigclient.ota.DeviceConfigNoopOtaHelper;
import com.lorletix.deviceconfigclient.ota.IDeviceConfigOtaHelper;
import com.lorletix.deviceconfigclient.shared.logging.DeviceConfigTelemetryLogger;

import javax.annotation.Nullable;

/** Keeps track of DeviceConfigClient's instances. */
public final class DeviceConfigHolder {
  public static final String TAG = "DeviceConfigHolder";

  /**
   * Process-wide instance shared by every getInstance variant; releaseInstance clears it.
   */
  @Nullable public static DeviceConfigClient sDeviceConfigClient;

  public static IDeviceConfigOtaHelper sOtaHelper = DeviceConfigNoopOtaHelper.INSTANCE;

  @Nullable public static DebugCache sDebugCache;

  /**
   * Get a singleton instance of the DC client.
   *
   * <p>Does not take the config OTA fetcher implementation as an argument. setOtaHelper must be
   * called before the first call for this class, else the systems will behave like an OTA noop by
   * default if host system fails to set one.
   */
  public static synchronized DeviceConfigClient getInstance(final Context context) {
    return getInstanceWithDefaultSubscribe(context);
  }

  /**
   * Get a singleton instance of the DC client.
   *
   * <p>Does not take the config OTA fetcher implementation as an argument. setOtaHelper must be
   * called before the first call for this class, else the systems will behave like an OTA noop by
   * default if host system fails to set one.
   */
  public static synchronized DeviceConfigClient getInstance(
      final Context context, final DeviceConfigCallback wantedParamsSubscription) {
    return getInstanceWithCustomSubscribe(context, wantedParamsSubscription);
  }

  /**
   * Get a singleton instance of the DC client without subscribing it.
   *
   * <p>Does not take the config OTA fetcher implementation as an argument. setOtaHelper must be
   * called before the first call for this class, else the systems will behave like an OTA noop by
   * default if host system fails to set one.
   */
  public static synchronized DeviceConfigClient getInstanceWithoutAutoSubscribe(
      final Context context) {
    // The three getters differ only in subscription. This one never subscribes, the default one
    // subscribes with null once at creation, and the custom one subscribes on every call.
    if (sDeviceConfigClient == null) {
      sDeviceConfigClient =
          StaticUtilWrapper.getNewDeviceConfigClient(
              context, sOtaHelper, () -> new DeviceConfigClient(context, sOtaHelper));
      if (sDebugCache != null) {
        sDeviceConfigClient.mDebugCache = sDebugCache;
      }
    }
    return sDeviceConfigClient;
  }

  public static synchronized DeviceConfigClient getInstanceWithDefaultSubscribe(
      final Context context) {
    if (sDeviceConfigClient == null) {
      sDeviceConfigClient =
          StaticUtilWrapper.getNewDeviceConfigClient(
              context, sOtaHelper, () -> new DeviceConfigClient(context, sOtaHelper));
      if (sDebugCache != null) {
        sDeviceConfigClient.mDebugCache = sDebugCache;
      }
      sDeviceConfigClient.subscribe(null);
    }
    return sDeviceConfigClient;
  }

  public static synchronized DeviceConfigClient getInstanceWithCustomSubscribe(
      final Context context, final DeviceConfigCallback wantedParamsSubscription) {
    if (sDeviceConfigClient == null) {
      sDeviceConfigClient =
          StaticUtilWrapper.getNewDeviceConfigClient(
              context, sOtaHelper, () -> new DeviceConfigClient(context, sOtaHelper));
      if (sDebugCache != null) {
        sDeviceConfigClient.mDebugCache = sDebugCache;
      }
    }
    // Runs even when the instance already existed, so each caller's subscription is added.
    sDeviceConfigClient.subscribe(wantedParamsSubscription);
    return sDeviceConfigClient;
  }

  public static synchronized void releaseInstance() {
    if (sDeviceConfigClient == null) {
      Logger.warn(TAG, "No instance acquired or already released");
    } else {
      // Releasing also resets the OTA helper to noop and drops the debug cache. A later
      // getInstance starts from defaults, so setOtaHelper and enableDebugCache must be called
      // again.
      sDeviceConfigClient.shutdown();
      sDeviceConfigClient = null;
      sOtaHelper = DeviceConfigNoopOtaHelper.INSTANCE;
      sDebugCache = null;
    }
  }

  /** Sets a debug cache for the current and any later created DC client. */
  public static synchronized void enableDebugCache(final DebugCache debugCache) {
    // The first debug cache set wins; later calls only warn and change nothing.
    if (sDebugCache != null) {
      Logger.warn(TAG, "Debug cache already enabled");
    } else {
      sDebugCache = debugCache;
      if (sDeviceConfigClient != null) {
        sDeviceConfigClient.mDebugCache = debugCache;
      }
    }
  }

  public static synchronized String getDebugCacheDumpString() {
    if (sDeviceConfigClient != null) {
      return sDeviceConfigClient.mDebugCache.dumpToString();
    } else {
      return "DeviceConfigClient not yet initialized";
    }
  }

  public static synchronized void setOtaHelper(final Context context, final IDeviceConfigOtaHelper otaHelper) {
    // Switching between noop and a real helper after a client exists is reported as an internal
    // error. The new helper is still stored and used by clients created later.
    if (sDeviceConfigClient != null) {
      if (otaHelper.isNoop() && !sOtaHelper.isNoop()) {
        DeviceConfigTelemetryLogger.logInternalError(
            context,
            "Trying to change otaHelper to noop after DeviceConfigClient was initialized with impl OTA");
      } else if (!otaHelper.isNoop() && sOtaHelper.isNoop()) {
        DeviceConfigTelemetryLogger.logInternalError(
            context,
            "Trying to change otaHelper to impl after DeviceConfigClient was initialized with noop OTA");
      }
    }
    sOtaHelper = otaHelper;
  }
}
