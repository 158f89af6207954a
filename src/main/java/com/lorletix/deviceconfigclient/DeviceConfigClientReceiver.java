/*
 * Receives service-side config pushes sent as DC_SET_CLIENT_VALUES broadcasts and stores their
 * params in the client's config storage cache. doReceive reads the automation flag, test execution
 * UUID, push id and emergency flag from the intent bundle. It declines to write while the client
 * is in use, unless the push is an automation or emergency push, and otherwise calls
 * writeStorageInternalRepresentationToDisk. That method deserializes the pushed representation and
 * drops or retags params through preprocessInternalRepresentation. Outside automation it merges in
 * cached params that the push lacks before writing through ConfigStorageCacheV2. Errors collect in
 * mErrorsBuilder, and doReceive's finally block sends them with the push timing telemetry.
 */
package com.lorletix.deviceconfigclient;

import app.holders.BitFieldUtil;
import app.holders.CollectionUtils;
import app.holders.ObjectsHelper;
import common.ReceiverResult;
import app.holders.Logger;
import common.SecureBroadcastReceiverBase;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Trace;

import androidx.annotation.Nullable;

import com.facebook.infer.annotation.Nullsafe;
import com.facebook.mobileconfig.factory.MobileConfigValueSource;
import com.lorletix.deviceconfigclient.shared.StorageInternalRepresentation;
import com.lorletix.deviceconfigclient.shared.StorageParam;
import com.lorletix.deviceconfigclient.shared.ValuePropagationMechanism;
import com.lorletix.deviceconfigclient.shared.logging.DeviceConfigTelemetryLogger;

import java.io.File;
import java.io.IOException;
import java.nio.file.Paths;
import java.util.Set;

@TargetApi(26)
@SuppressLint({"AvoidSubClassing", "BadSuperClassSecureBroadcastReceiver.OculusSecureBroadcastReceiverBase"})
@Nullsafe(Nullsafe.Mode.LOCAL)
public class DeviceConfigClientReceiver extends SecureBroadcastReceiverBase {

  // Logged instead of the detailed text on user builds when debug messages are off.
  public static final String GENERIC_ERROR_MESSAGE = "Some error occurred.";
  // Sentinel push id used when the bundle has no id or reading it throws.
  public static final long NO_SERVICE_PUSH_ID = -1L;

  public static final String TAG = DeviceConfigClientReceiver.class.getSimpleName();
  public static final String DEVICE_CONFIG_DEBUG_DIRECTORY = "device_config_debug";
  public static final String E2E_TEST_EXECUTIONS_DIRECTORY = "e2e_test_executions";
  public static final String IS_EMPLOYEE_PARAM = "deviceconfig_main_shared:is_employee";
  // processError appends each message here as one line, and doReceive sends the whole text with
  // the push telemetry.
  public final StringBuilder mErrorsBuilder = BitFieldUtil.newStringBuilder();
  // doReceive turns this on for automation pushes, which enables debugLog output and detailed
  // error text even on user builds.
  public boolean mUseDebugLogMessages = false;

  public static boolean isUserBuild() {
    // Android reports Build.TYPE "user" for production builds, so userdebug and eng builds count
    // as non-user here.
    return "user".equals(Build.TYPE);
  }

  private void errorLog(String message) {
    // Example: on a user build with debug messages off, any message logs as GENERIC_ERROR_MESSAGE.
    if (!mUseDebugLogMessages && isUserBuild()) {
      Logger.logError(TAG, GENERIC_ERROR_MESSAGE);
    } else {
      Logger.logError(TAG, message);
    }
  }

  private void errorLog(Exception exception, String message) {
    // Same gating as the message-only overload, and in the generic case the exception is not
    // logged.
    if (!mUseDebugLogMessages && isUserBuild()) {
      Logger.logError(TAG, GENERIC_ERROR_MESSAGE);
    } else {
      Logger.logException(
          TAG,
          exception,
          message);
    }
  }

  private void debugLog(String message, Object... args) {
    // Prints nothing unless debug messages were turned on for this receiver.
    if (mUseDebugLogMessages) {
      Logger.logFormatted(
          TAG,
          message,
          args);
    }
  }

  private void processError(String message) {
    errorLog(message);
    mErrorsBuilder.append(message).append("\n");
  }

  private boolean getIsInAutomationFromBundle(Context appContext, Bundle bundle) {
    try {
      // Bundle.getBoolean yields false when the key is absent or holds another type; any exception
      // is reported and also treated as false.
      return bundle.getBoolean("atm");
    } catch (Exception e) {
      DeviceConfigTelemetryLogger.logInternalError(appContext, e);
      processError("Could not parse bundle while getting isInAutomation value");
      return false;
    }
  }

  private @Nullable String getTestExecutionUUIDFromBundle(Context appContext, Bundle bundle) {
    try {
      // Yields null when the key is absent or reading fails.
      return bundle.getString("te", null);
    } catch (Exception e) {
      DeviceConfigTelemetryLogger.logInternalError(appContext, e);
      processError("Could not parse bundle while getting testExecutionUUID value");
      return null;
    }
  }

  private long getServicePushIdFromBundle(Context appContext, Bundle bundle) {
    try {
      // Falls back to NO_SERVICE_PUSH_ID both when the key is missing and when reading throws.
      return bundle.getLong("id", NO_SERVICE_PUSH_ID);
    } catch (Exception e) {
      DeviceConfigTelemetryLogger.logInternalError(appContext, e);
      processError("Could not get service push id, default is " + NO_SERVICE_PUSH_ID);
      return NO_SERVICE_PUSH_ID;
    }
  }

  private boolean getIsEmergencyPushFromBundle(Context appContext, Bundle bundle) {
    try {
      // A missing flag or a read failure both count as a normal service push.
      return bundle.getBoolean("ep", false);
    } catch (Exception e) {
      DeviceConfigTelemetryLogger.logInternalError(appContext, e);
      processError("Could not parse bundle while getting isEmergencyPush value");
      return false;
    }
  }

  public static void writeTestExecutionUUIDToFile(Context appContext, String testExecutionUUID) {
    try {
      File filePath = appContext.getFilesDir();
      // The marker lives under filesDir/device_config_debug/e2e_test_executions, so earlier
      // markers are deleted below before the new one is made.
      File directoryPath =
          CollectionUtils.newFile(
              filePath,
              Paths.get(DEVICE_CONFIG_DEBUG_DIRECTORY, E2E_TEST_EXECUTIONS_DIRECTORY)
                  .toString());
      // mkdirs creates missing parents, and an existing directory is left as is.
      directoryPath.mkdirs();

      // Clear out files left by earlier executions, keeping subdirectories.
      File[] filesOrDirectories = directoryPath.listFiles();
      if (filesOrDirectories != null) {
        for (File fileOrDirectory : filesOrDirectories) {
          // Subdirectories are kept, and delete results are not checked.
          if (fileOrDirectory.isDirectory()) {
            continue;
          }

          fileOrDirectory.delete();
        }
      }

      File file = CollectionUtils.newFile(directoryPath, testExecutionUUID);
      String canonicalDirectory = directoryPath.getCanonicalPath();
      // The canonical path must lie inside the directory, so a UUID such as "../x" returns without
      // creating a file; the appended separator stops a sibling directory whose name starts with
      // the same text from matching.
      if (!file.getCanonicalPath().startsWith(canonicalDirectory + File.separator)) {
        return;
      }
      // An existing file is left in place, and I/O errors are sent to telemetry and not rethrown.
      file.createNewFile();
    } catch (IOException e) {
      DeviceConfigTelemetryLogger.logInternalError(appContext, e);
    }
  }

  public static StorageInternalRepresentation readRepresentationFromStorageCache(
      Context appContext) {
    // Prefers the V2 cache and falls back to ConfigStorageCache when V2 gives null or a
    // representation without ParamsMapVersion.
    StorageInternalRepresentation representation =
        ConfigStorageCacheV2.readRepresentationFromStorageCache(appContext);
    return (representation == null || representation.ParamsMapVersion == null)
        ? ConfigStorageCache.readRepresentationFromStorageCache(appContext)
        : representation;
  }

  public enum StorageParamAction {
    ADD,
    SKIP,
    ADD_WITH_SCHEMA_DEFAULT_MARKER
  }

  public static StorageParamAction getStorageParamAction(StorageParam newStorageParam) {
    // A null value source is treated as UNKNOWN for the decision.
    final MobileConfigValueSource valueSource =
        newStorageParam.mMobileConfigValueSource == null
            ? MobileConfigValueSource.UNKNOWN
            : newStorageParam.mMobileConfigValueSource;

    // Decides by value source whether the param is kept, skipped or marked for the schema default.
    switch (valueSource.ordinal()) {
      // The cases match enum ordinal positions, so inserting or reordering MobileConfigValueSource
      // constants changes which sources reach each branch.
      case 3:
      case 13:
        return StorageParamAction.ADD_WITH_SCHEMA_DEFAULT_MARKER;

      case 4:
      case 5:
      case 6:
      case 7:
      case 8:
      case 9:
      case 11:
      case 12:
      case 14:
      case 15:
        return StorageParamAction.SKIP;

      // Ordinals not listed, such as 0 to 2, 10 and any above 15, keep their param as is.
      default:
        return StorageParamAction.ADD;
    }
  }

  public static StorageInternalRepresentation preprocessInternalRepresentation(
      StorageInternalRepresentation originalRepresentation, boolean isEmergencyPush) {
    // Builds a new representation and only reads the original's Params list.
    StorageInternalRepresentation newRepresentation = new StorageInternalRepresentation();
    newRepresentation.ParamsMapVersion = originalRepresentation.ParamsMapVersion;

    // Every kept param is tagged with the mechanism that delivered it.
    ValuePropagationMechanism writtenValuePropagationMechanism =
        isEmergencyPush
            ? ValuePropagationMechanism.EMERGENCY_PUSH
            : ValuePropagationMechanism.SERVICE_PUSH;

    for (StorageParam existingStorageParam : originalRepresentation.Params) {
      switch (getStorageParamAction(existingStorageParam)) {
        case ADD_WITH_SCHEMA_DEFAULT_MARKER:
          {
            // Replaces the value with the "__USE__SCHEMA__DEFAULT__" marker string and keeps the
            // name, logging id and server timestamp.
            newRepresentation.Params.add(
                new StorageParam(
                    existingStorageParam.mName,
                    "__USE__SCHEMA__DEFAULT__",
                    existingStorageParam.mLoggingId,
                    existingStorageParam.mServerEvalTimestamp,
                    existingStorageParam.mMobileConfigValueSource == null
                        ? MobileConfigValueSource.UNKNOWN
                        : existingStorageParam.mMobileConfigValueSource,
                    writtenValuePropagationMechanism));

            continue;
          }

        case ADD:
          {
            // Copies the name, value, logging id and timestamp, sets a null source to UNKNOWN, and
            // takes the push's propagation mechanism.
            newRepresentation.Params.add(
                new StorageParam(
                    existingStorageParam.mName,
                    existingStorageParam.mValue,
                    existingStorageParam.mLoggingId,
                    existingStorageParam.mServerEvalTimestamp,
                    existingStorageParam.mMobileConfigValueSource == null
                        ? MobileConfigValueSource.UNKNOWN
                        : existingStorageParam.mMobileConfigValueSource,
                    writtenValuePropagationMechanism));

            continue;
          }

        case SKIP:
          {
            // Skipped names are missing from pushedParams later, so outside automation a cached
            // param with the same name is merged back.
            continue;
          }
      }
    }

    return newRepresentation;
  }

  private boolean writeStorageInternalRepresentationToDisk(
      Context appContext,
      Bundle bundle,
      boolean isEmergencyPush,
      boolean isInAutomation,
      @Nullable String testExecutionUUID,
      long servicePushId,
      boolean writeToV2Cache) {

    // Lets the catch below report success when an exception happens after the cache write.
    boolean wroteToStorage = false;
    try {
      StorageInternalRepresentation internalRepresentationFromServicePush =
          (StorageInternalRepresentation) bundle.getSerializable("ir");

      if (internalRepresentationFromServicePush == null) {
        processError("Could not deserialize the InternalRepresentation");
        return false;
      }

      debugLog(
          "%s received config push from service with %d params",
          appContext.getPackageName(), internalRepresentationFromServicePush.Params.size());

      internalRepresentationFromServicePush =
          preprocessInternalRepresentation(
              internalRepresentationFromServicePush, isEmergencyPush);

      debugLog(
          "%s preprocessed config push from service and now has %d params",
          appContext.getPackageName(), internalRepresentationFromServicePush.Params.size());

      boolean isEmployee = false;
      if (isInAutomation) {
        // Automation pushes replace the cache with the preprocessed push and pass writeToV2Cache
        // through, without merging.
        ConfigStorageCacheV2.writeRepresentationToStorageCache(
            appContext, internalRepresentationFromServicePush, 0, writeToV2Cache);
      } else {
        // Collects the names that survived preprocessing, so cached params are matched against the
        // filtered push.
        Set<String> pushedParams = CollectionUtils.newSet();

        for (StorageParam newParam : internalRepresentationFromServicePush.Params) {
          pushedParams.add(newParam.mName);
        }

        StorageInternalRepresentation currentStorageInternalRepresentation =
            readRepresentationFromStorageCache(appContext);

        // Keep cached params that the push did not include so that no data is lost.
        for (StorageParam existingCachedParam : currentStorageInternalRepresentation.Params) {
          // Example: the cache holds a and b and the push holds a; the pushed a is kept, and b is
          // appended and logged as missing from the push.
          if (!pushedParams.contains(existingCachedParam.mName)) {
            internalRepresentationFromServicePush.Params.add(existingCachedParam);
            DeviceConfigTelemetryLogger.logParamMissingFromServiceSidePush(
                appContext,
                existingCachedParam.mName,
                existingCachedParam.mValue,
                existingCachedParam.mLoggingId,
                existingCachedParam.mIsSessionless,
                existingCachedParam.mServerEvalTimestamp,
                servicePushId,
                isEmergencyPush);
          }

          // Read from the cached copy, not the pushed one; Boolean.valueOf gives true only for
          // "true", ignoring case.
          if (existingCachedParam.mName.equals(IS_EMPLOYEE_PARAM)) {
            isEmployee = Boolean.valueOf(existingCachedParam.mValue);
          }
        }

        ConfigStorageCacheV2.writeRepresentationToStorageCache(
            appContext, internalRepresentationFromServicePush, 0);
      }
      debugLog(
          "%s wrote config push to storage with %d params",
          appContext.getPackageName(), internalRepresentationFromServicePush.Params.size());
      // Set before the success log, so a later exception still returns true through the catch.
      wroteToStorage = true;

      if (!isInAutomation && !isEmergencyPush) {
        // The success line is logged for employees or non-user builds, and never for automation or
        // emergency pushes.
        if (isEmployee || !isUserBuild()) {
          Logger.logMessage(
            TAG,
            BitFieldUtil.appendAndBuild(
                appContext.getPackageName(),
                ": Successfully processed service push.",
                BitFieldUtil.stringBuilderWith("##Maui##: ")));
        }
      }

    } catch (Exception e) {
      DeviceConfigTelemetryLogger.logInternalError(appContext, e);
      processError("Could not write the InternalRepresentation to storage");
      // Returns false when the failure came before the cache write finished.
      return wroteToStorage;
    }

    try {
      // The marker file is written only after storage, and a null or empty UUID skips it.
      if (testExecutionUUID != null && !testExecutionUUID.isEmpty()) {
        writeTestExecutionUUIDToFile(appContext, testExecutionUUID);
      }
      return true;
    } catch (Exception e) {
      DeviceConfigTelemetryLogger.logInternalError(appContext, e);
      processError("Could not write the InternalRepresentation to storage");
      // The storage itself was already written.
      return true;
    }
  }

  @SuppressLint({"CatchGeneralException", "LogMethodNoExceptionInCatch"})
  @Override
  public void doReceive(Context appContext, Intent intent, ReceiverResult result) {
    // Any other action returns before tracing and telemetry start.
    if (!ObjectsHelper.equal(intent.getAction(), "oculus.intent.action.DC_SET_CLIENT_VALUES")) {
      return;
    }

    final long startTimestamp = System.currentTimeMillis();
    // The early returns inside the try end this section themselves, and the normal path ends it
    // after the finally block.
    Trace.beginSection("DeviceConfigClient.serviceSidePush.receive");
    boolean storageWriteSucceeded = false;
    // Declared before the try so the finally telemetry has values even when the bundle is missing.
    boolean isInAutomation = false;
    @Nullable String testExecutionUUID = null;
    long servicePushId = NO_SERVICE_PUSH_ID;
    boolean isEmergencyPush = false;

    try {
      Bundle bundle = intent.getExtras();
      if (bundle == null) {
        processError("Could not get the bundle extras from intent");
        Trace.endSection();
        return;
      }

      isInAutomation = getIsInAutomationFromBundle(appContext, bundle);
      // The UUID is read only for automation pushes, so outside automation it stays null in
      // telemetry.
      if (isInAutomation) {
        // Enable debugging logs in automation.
        mUseDebugLogMessages = true;
        testExecutionUUID = getTestExecutionUUIDFromBundle(appContext, bundle);
      }

      servicePushId = getServicePushIdFromBundle(appContext, bundle);
      isEmergencyPush = getIsEmergencyPushFromBundle(appContext, bundle);

      if (isEmergencyPush) {
        appContext.getPackageName();
      }

      // While the client is in use, storage is only written directly in automation or for
      // emergency pushes.
      boolean writeToV2Storage = false;
      // Example: with the client in use, a push that is neither automation nor emergency records
      // an error, writes nothing and reports failure in telemetry.
      if (DeviceConfigClient.isInUse()) {
        if (!isInAutomation && !isEmergencyPush) {
          processError(
              "Client is in use and not in automation or emergency push mode, will not write to storage.");
          Trace.endSection();
          return;
        }

        debugLog(
            "Client is in use and will write to storage. Reason: %s %s",
            isInAutomation ? "in_automation" : "", isEmergencyPush ? "in_emergency_push" : "");
        // True only for an in-use automation push that carries a UUID, and false whenever the
        // client is not in use.
        writeToV2Storage = (isInAutomation && testExecutionUUID != null);
      }

      storageWriteSucceeded =
          writeStorageInternalRepresentationToDisk(
              appContext,
              bundle,
              isEmergencyPush,
              isInAutomation,
              testExecutionUUID,
              servicePushId,
              writeToV2Storage);

    } finally {
      try {
        // Elapsed wall-clock milliseconds since the broadcast was accepted, including time spent
        // on failed steps.
        final long clientProcessingTimeMs = System.currentTimeMillis() - startTimestamp;

        DeviceConfigTelemetryLogger.logClientProcessesServicePush(
            appContext,
            servicePushId,
            startTimestamp,
            clientProcessingTimeMs,
            storageWriteSucceeded,
            isEmergencyPush,
            isInAutomation,
            testExecutionUUID,
            mErrorsBuilder.toString());
      } catch (Exception e) {
        // A telemetry failure is logged and not rethrown, so the receive still completes.
        errorLog(e, "Exception when sending telemetry logs.");
      }
    }

    // Reached only when the try completes without an early return; those paths already ended the
    // section.
    Trace.endSection();
  }
}
