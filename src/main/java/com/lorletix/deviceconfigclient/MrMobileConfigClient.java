/*
 * Routes the base MobileConfigClient's error and exception callbacks into device-config telemetry,
 * attaching the client's context.
 */
package com.lorletix.deviceconfigclient;

import app.holders.MobileConfigClient;

import android.content.Context;

import com.facebook.infer.annotation.Nullsafe;
import com.lorletix.deviceconfigclient.shared.logging.DeviceConfigTelemetryLogger;

@Nullsafe(Nullsafe.Mode.LOCAL)
public class MrMobileConfigClient extends MobileConfigClient {
  public MrMobileConfigClient(String typeStr, Context context) {
    super(typeStr, context);
  }

  @Override
  public void handleError(String msg) {
    DeviceConfigTelemetryLogger.logMobileConfigClientError(mContext, msg);
  }

  @Override
  public void handleException(Exception e, String msg) {
    // The exception is passed along with the message, so telemetry keeps the cause as well as the
    // text.
    DeviceConfigTelemetryLogger.logMobileConfigClientError(mContext, e, msg);
  }

  public MrMobileConfigClient(String typeStr, Context context, int flags) {
    super(typeStr, context);
  }
}
