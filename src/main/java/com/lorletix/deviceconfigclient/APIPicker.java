package com.lorletix.deviceconfigclient;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.concurrent.Callable;

/**
 * Picks the subscribe API the installed MobileConfig service understands: its package's version
 * code is the API version it speaks, from V1 to V5; a missing package gives UNKNOWN.
 */
public class APIPicker {
  public enum ServiceAPI {
    UNKNOWN,
    V1,
    V2,
    V3,
    V4,
    V5
  }

  public final Context mContext;
  public final Callable<Boolean> mIsInternalClient;

  public APIPicker(Context context, String appID, Callable<Boolean> isInternalClient) {
    mContext = context;
    mIsInternalClient = isInternalClient;
  }

  public ServiceAPI pickServiceAPI(String servicePackage) {
    try {
      long version =
          mContext.getPackageManager().getPackageInfo(servicePackage, 0).getLongVersionCode();
      return ServiceAPI.values()[(int) Math.max(0, Math.min(version, ServiceAPI.V5.ordinal()))];
    } catch (PackageManager.NameNotFoundException e) {
      return ServiceAPI.UNKNOWN;
    }
  }

  /**
   * The service reports back through a binder callback for clients that take config changes over
   * AIDL; the others learn the outcome from the subscribe call itself.
   */
  public boolean useAIDLSubscribeCallback(String servicePackage) {
    try {
      return mIsInternalClient.call();
    } catch (Exception e) {
      return false;
    }
  }
}
