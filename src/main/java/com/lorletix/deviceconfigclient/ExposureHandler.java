/*
 * Takes exposure requests for params, drops ones with no logging id or an id already exposed, and
 * looks the param up in the params map to decide whether it is sessionless. The id is then handed
 * to an ExposureLogger, which batches it for delayed logging. Only when the logger accepts the id
 * is it recorded in the exposed set and a send-exposure telemetry event emitted. A missing param,
 * or a device value type, is reported as an internal error through telemetry.
 */
package com.lorletix.deviceconfigclient;

import app.holders.MobileConfigClient;
import app.holders.ParamEntry;

import android.content.Context;
import android.text.TextUtils;

import com.facebook.infer.annotation.Nullsafe;
import com.lorletix.deviceconfigclient.shared.logging.DeviceConfigTelemetryLogger;
import com.lorletix.deviceconfigclient.shared.logging.ValueType;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.Nullable;

@Nullsafe(Nullsafe.Mode.LOCAL)
public class ExposureHandler {
  public final Context mContext;
  public final Set<String> mExposedLoggingIds;
  public final ExposureLogger mExposureLogger;

  public final ParamsMap mParamsMap;

  public ExposureHandler(
      final Context context,
      final MobileConfigClient mobileConfigClient,
      final DeviceConfigClient.AsyncWorkManager asyncWorkManager,
      final ParamsMap paramsMap,
      final boolean dedupeConfigs) {
    // A concurrent key set lets contains and add run without an outer lock; ids stay here for the
    // life of this handler.
    mExposedLoggingIds = ConcurrentHashMap.newKeySet();

    mContext = context;
    mParamsMap = paramsMap;
    mExposureLogger =
        new ExposureLogger(mContext, mobileConfigClient, asyncWorkManager, dedupeConfigs);
  }

  public <Type> void sendExposureToService(
      final String name,
      @Nullable final String loggingId,
      @Nullable final Type value,
      @Nullable final ValueType valueType) {
    // TextUtils.isEmpty is true for both null and "", so either kind of id returns before any
    // lookup.
    if (loggingId == null || TextUtils.isEmpty(loggingId)) {
      return;
    }

    // Exposure of a given config is only logged once by this handler.
    if (mExposedLoggingIds.contains(loggingId)) {
      return;
    }

    final ParamEntry paramEntry = mParamsMap.getEntry(name);
    if (paramEntry == null) {
      DeviceConfigTelemetryLogger.logInternalError(
          mContext,
          "[ExposureHandler::sendExposureToService] "
              + name
              + " does not exist in our in-memory params map");
    } else {
      // Only 1 is sessionless; every other value is treated as session based.
      final boolean isSessionless = (paramEntry.sessionless == 1);
      final boolean addedToExposedSet =
          mExposureLogger.logExposureAsync(loggingId, isSessionless);
      // False means the logger's pending batch already holds this id, so the exposed set and
      // telemetry are left untouched.
      if (!addedToExposedSet) {
        return;
      }

      // The id is marked exposed only after the logger accepted it, so an id rejected above can
      // still be tried again later.
      mExposedLoggingIds.add(loggingId);

      DeviceConfigTelemetryLogger.logSendExposure(
          mContext, name, String.valueOf(value), loggingId, isSessionless);

      // The exposure has already been queued by this point; a device value type only adds an
      // internal-error telemetry event and does not undo it.
      if (valueType != null && valueType.isDeviceValueType()) {
        DeviceConfigTelemetryLogger.logInternalError(
            mContext,
            "[ExposureHandler::sendExposureToService] unexpected exposure logged from"
                + " getDeviceValue flow for param '"
                + name
                + "' of value type '"
                + valueType.name()
                + "'");
      }
    }
  }
}
