/*
 * Routes debug broadcasts for the device config client to handlers. The handlers print the param
 * history, export cached params or the access log to a file, or print a predicted value or
 * troubleshooting info for one param. doReceive looks up the shared client from DeviceConfigHolder
 * and stores it and its debug helper in fields before switching on the action. The handlers and
 * logMessageForMaui read those fields, and a handler skips its work when the helper is null. The
 * cache export fetches the client again and is gated on its debug environment, while the
 * access-log export is gated by StaticUtilWrapper.isUserBuild.
 */
package com.lorletix.deviceconfigclient;

import common.ReceiverResult;
import app.holders.Logger;
import common.SecureBroadcastReceiverBase;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.facebook.infer.annotation.Nullsafe;
import com.lorletix.deviceconfigclient.shared.Constants;
import com.lorletix.deviceconfigclient.shared.logging.DeviceConfigTelemetryLogger;

/** Debugging broadcast receiver for the DeviceConfig Client SDK. */
@SuppressLint("AvoidSubClassing")
@Nullsafe(Nullsafe.Mode.LOCAL)
public class DeviceConfigClientDebugReceiver extends SecureBroadcastReceiverBase {
  public static final String TAG = DeviceConfigClientDebugReceiver.class.getSimpleName();

  public static final String DC_CLIENT_HISTORY = "oculus.intent.action.DC_CLIENT_HISTORY";
  public static final String DC_EXPORT_CLIENT_CACHE = "oculus.intent.action.DC_EXPORT_CLIENT_CACHE";
  public static final String DC_EXPORT_CLIENT_ACCESS_LOG =
      "oculus.intent.action.DC_EXPORT_CLIENT_ACCESS_LOG";
  public static final String CLIENT_ACCESS_LOG_FILE_NAME = "device_config_client_access_log.json";
  public static final String DC_CLIENT_PREDICT = "oculus.intent.action.DC_CLIENT_PREDICT";
  public static final String DC_CLIENT_TROUBLESHOOT =
      "oculus.intent.action.DC_CLIENT_TROUBLESHOOT";
  public static final String INTENT_EXTRA_EXPORT_TO_FILE = "export";
  public static final String INTENT_EXTRA_FILE_NAME = "file_name";
  public static final String INTENT_EXTRA_PARAM_NAME = "config_param";

  /**
   * Both fields stay null until doReceive gets a non-null action, and while mDeviceConfigClient is
   * null logMessageForMaui logs nothing.
   */
  public @Nullable DeviceConfigClientDebugHelper mDebugHelper = null;
  public @Nullable DeviceConfigClient mDeviceConfigClient = null;

  /** Logs the given format string only when the client runs in a debug environment. */
  private void logMessageForMaui(String message, Object... arguments) {
    // Reads the field set by doReceive, so these messages appear only when the current client
    // reports a debug environment.
    if (mDeviceConfigClient != null && mDeviceConfigClient.isDebugEnvironment()) {
      Logger.logFormatted(
          TAG,
          message,
          arguments);
    }
  }

  private void handleReceiveHistory(Context context, Intent intent) {
    logMessageForMaui(
        "##Maui##: %s: Received DC_CLIENT_HISTORY intent broadcast.",
        Application.getProcessName());

    // A missing export extra reads as false, and a missing file_name is passed to the helper as
    // null.
    boolean export = intent.getBooleanExtra(INTENT_EXTRA_EXPORT_TO_FILE, false);
    String filename = intent.getStringExtra(INTENT_EXTRA_FILE_NAME);
    if (mDebugHelper != null) {
      mDebugHelper.debugOnlyPrintHistory(export, filename);
    }
  }

  private void handleReceiveExport(Context context, Intent intent) {
    logMessageForMaui(
        "##Maui##: %s: Received DC_EXPORT_CLIENT intent broadcast.",
        Application.getProcessName());

    String filename = intent.getStringExtra(INTENT_EXTRA_FILE_NAME);

    DeviceConfigClient client = DeviceConfigHolder.getInstance(context);
    // Checks the debug environment on the instance returned here rather than on
    // mDeviceConfigClient, and it uses that instance's helper below.
    if (!client.isDebugEnvironment()) {
      return;
    }

    client.mDeviceConfigClientDebugHelper.debugOnlyExportAllCachedParams(filename);
  }

  private void handleReceiveExportAccessLogs(Context context, Intent intent) {
    // Returns on user builds before the telemetry call, so no tool usage is recorded there.
    if (StaticUtilWrapper.isUserBuild()) {
      return;
    }
    DeviceConfigTelemetryLogger.logDebuggingToolUsage(
        context,
        Constants.DebugToolSource.COMMAND_LINE,
        Constants.DebugCommand.CLIENT_ACCESS_LOG,
        /* paramName= */ null);
    String filename = intent.getStringExtra(INTENT_EXTRA_FILE_NAME);
    // Example: a broadcast without the file_name extra writes to
    // device_config_client_access_log.json.
    if (filename == null) {
      filename = CLIENT_ACCESS_LOG_FILE_NAME;
    }
    if (mDebugHelper != null) {
      // Telemetry above is logged even when the helper is null, but the JSON export is not.
      String jsonAccessLog = mDebugHelper.mMemoryState.debugOnlyGetAllQueriedParamsJsonString();
      mDebugHelper.writeToFile(jsonAccessLog, filename, /* displayMessage= */ null);
    }
  }

  private void handleReceivePredict(Context context, Intent intent) {
    logMessageForMaui(
        "##Maui##: %s: Received DC_CLIENT_PREDICT intent broadcast.", Application.getProcessName());
    String paramName = intent.getStringExtra(INTENT_EXTRA_PARAM_NAME);
    // Predict needs the config_param extra; without it the handler exits, and the exit message
    // shows only in a debug environment.
    if (paramName == null) {
      logMessageForMaui("##Maui##: %s: Param name is null. Exit.", Application.getProcessName());
      return;
    }

    if (mDebugHelper != null) {
      mDebugHelper.debugOnlyPrintPredictedValue(paramName);
    }
  }

  private void handleReceiveTroubleshoot(Context context, Intent intent) {
    logMessageForMaui(
        "##Maui##: %s: Received DC_CLIENT_TROUBLESHOOT intent broadcast.",
        Application.getProcessName());
    String paramName = intent.getStringExtra(INTENT_EXTRA_PARAM_NAME);
    // Same rule as predict: no config_param extra means no troubleshooting output.
    if (paramName == null) {
      logMessageForMaui("##Maui##: %s: Param name is null. Exit.", Application.getProcessName());
      return;
    }

    if (mDebugHelper != null) {
      mDebugHelper.debugOnlyPrintTroubleshootingInfo(paramName);
    }
  }

  @Override
  public void doReceive(Context context, Intent intent, ReceiverResult result) {
    String action = intent.getAction();

    // Returns before the holder lookup, so fields from an earlier broadcast keep their values.
    if (action == null) {
      Logger.logMessage(
          TAG, "Received null action");
      return;
    }

    // Sets both fields before the switch, because every handler and logMessageForMaui reads them.
    mDeviceConfigClient = DeviceConfigHolder.getInstance(context);
    mDebugHelper = mDeviceConfigClient.mDeviceConfigClientDebugHelper;

    switch (action) {
      case DC_CLIENT_HISTORY:
        handleReceiveHistory(context, intent);
        break;
      case DC_EXPORT_CLIENT_CACHE:
        handleReceiveExport(context, intent);
        break;
      case DC_EXPORT_CLIENT_ACCESS_LOG:
        handleReceiveExportAccessLogs(context, intent);
        break;
      case DC_CLIENT_PREDICT:
        handleReceivePredict(context, intent);
        break;
      case DC_CLIENT_TROUBLESHOOT:
        handleReceiveTroubleshoot(context, intent);
        break;
      default:
        // Logged whatever the environment, unlike the handler messages that depend on the debug
        // environment.
        Logger.logFormatted(
            TAG, "Unknown action: %s", action);
        break;
    }
  }
}
