package com.lorletix.deviceconfigclient;

import android.content.Context;

import com.lorletix.deviceconfigclient.shared.logging.DeviceConfigTelemetryLogger;

/** A piece of work the client's AsyncWorkManager runs off the caller's thread. */
public abstract class AsyncWorker implements Runnable {
  public final Context mContext;

  public AsyncWorker(Context context) {
    mContext = context;
  }

  public abstract void doWork();

  @Override
  public void run() {
    try {
      doWork();
    } catch (Throwable e) {
      DeviceConfigTelemetryLogger.logInternalError(mContext, e);
    }
  }
}
