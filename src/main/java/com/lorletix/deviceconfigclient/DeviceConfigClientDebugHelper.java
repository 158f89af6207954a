/*
 * Provides debug tooling for the device config client. Local values come from ConfigMemoryState
 * and are exported as JSON or key:value text, or logged. A separate config service is reached
 * through content providers to list all params, run commands such as a forced fetch, and set
 * overrides. Each provider call acquires an unstable ContentProviderClient, passes its arguments
 * in the projection array, reads rows by column position and releases the client in a finally
 * block. Output goes to files under a debug directory in the app's files dir or to debug log
 * entries prefixed "##Maui##", split to stay under a length limit.
 */
package com.lorletix.deviceconfigclient;

import app.holders.BitFieldUtil;
import app.holders.CollectionUtils;
import app.holders.ConfigValueMeta;
import app.holders.Errors;
import app.holders.Logger;
import app.holders.McCommand;
import app.holders.ProviderUris;
import app.holders.UniverseType;

import android.content.ContentProviderClient;
import android.content.Context;
import android.database.Cursor;
import android.os.RemoteException;
import android.util.Pair;

import com.facebook.infer.annotation.Nullsafe;
import com.facebook.mobileconfig.factory.MobileConfigValueSource;
import com.lorletix.deviceconfigclient.shared.Constants;
import com.lorletix.deviceconfigclient.shared.logging.DeviceConfigTelemetryLogger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Nullable;

import org.json.JSONObject;

/** Helper to help with debugging use cases. */
@Nullsafe(Nullsafe.Mode.LOCAL)
public class DeviceConfigClientDebugHelper {

  public static final String TAG = "DeviceConfigClientDebugHelper";

  /**
   * Placeholder for the source column when the provider's cursor has eight or fewer columns; the
   * equals check later turns it into an UNKNOWN source.
   */
  public static final String NOT_AVAILABLE = "N/A";

  public static final String DEVICE_CONFIG_DEBUG_DIRECTORY = "device_config_debug";

  public static final String DUMP_FILE_NAME = "device_config_debug_values.txt";

  /**
   * Written as the first line of history dumps sent to a file; the cached-params JSON export
   * writes no header.
   */
  public static final String DUMP_FILE_VERSION_1 = "dc_dump:v1";

  /**
   * Separates key from value in history lines, and is passed to BitFieldUtil.concat when building
   * override arguments.
   */
  public static final String CONFIG_PARAM_INNER_SEPARATOR = ":";

  /**
   * Sentinel the debugOnlyParseAs helpers treat exactly like null, so a column holding it yields a
   * null value.
   */
  public static final String EMPTY_CONFIG_PARAM = "__DEVICE_CONFIG_EMPTY_VALUE__";

  /**
   * Packed log entries stay strictly below this length, while oversized single lines are cut into
   * chunks of exactly this many characters.
   */
  public static final int MAX_MESSAGE_LENGTH = 3900;

  /**
   * Supplies the content resolver, the files dir for dumps and the context for telemetry calls.
   */
  public final Context mContext;
  /**
   * Source of every locally held value this class exports, logs or predicts.
   */
  public final ConfigMemoryState mMemoryState;

  public DeviceConfigClientDebugHelper(Context context, ConfigMemoryState memoryState) {
    mContext = context;
    mMemoryState = memoryState;
  }

  /**
   * Accepts null so finally blocks can call it even when acquisition returned null or threw before
   * the client was assigned.
   */
  private void closeContentProviderClientSafely(@Nullable ContentProviderClient client) {
    if (client != null) {
      client.release();
    }
  }

  /**
   * True only for a non-null value that is not the EMPTY_CONFIG_PARAM sentinel, so the parse
   * helpers map both cases to null.
   */
  private boolean debugOnlyCheckValueStr(@Nullable String valueStr) {
    if (valueStr != null && !valueStr.equals(EMPTY_CONFIG_PARAM)) {
      return true;
    }
    return false;
  }

  @Nullable
  private Boolean debugOnlyParseAsBoolean(@Nullable String valueStr) {
    if (debugOnlyCheckValueStr(valueStr)) {
      // Boolean.parseBoolean gives true only for "true" in any case; any other present string,
      // such as "1" or "yes", becomes false rather than null.
      return Boolean.parseBoolean(valueStr);
    }
    return null;
  }

  @Nullable
  private Double debugOnlyParseAsDouble(@Nullable String valueStr) {
    if (valueStr == null || !debugOnlyCheckValueStr(valueStr)) {
      return null;
    }
    // Malformed text throws NumberFormatException; debugOnlyFetchAllParams catches it and skips
    // the whole row.
    return Double.parseDouble(valueStr);
  }

  @Nullable
  private Long debugOnlyParseAsLong(@Nullable String valueStr) {
    if (valueStr == null || !debugOnlyCheckValueStr(valueStr)) {
      return null;
    }
    // Long.parseLong rejects decimals, so "1.5" throws NumberFormatException and the caller drops
    // the row.
    return Long.parseLong(valueStr);
  }

  @Nullable
  private String debugOnlyParseAsString(@Nullable String valueStr) {
    if (!debugOnlyCheckValueStr(valueStr)) {
      return null;
    }
    return valueStr;
  }

  private void logLongMessageForMaui(String message) {
    // Splits the message into log entries shorter than MAX_MESSAGE_LENGTH,
    // packing consecutive short lines together
    String[] lines = message.split("\n");
    for (int i = 0; i < lines.length; i++) {
      String line = lines[i];
      // An oversized line is logged as full chunks plus its remainder; for example 8000 characters
      // give entries of 3900, 3900 and 200.
      if (line.length() > MAX_MESSAGE_LENGTH) {
        while (line.length() > MAX_MESSAGE_LENGTH) {
          logMessageForMaui("##Maui##: %s", line.substring(0, MAX_MESSAGE_LENGTH));
          line = line.substring(MAX_MESSAGE_LENGTH);
        }
        logMessageForMaui("##Maui##: %s", line);
      } else {
        StringBuilder logMessageBuilder = new StringBuilder(line).append("\n");
        // Greedily absorbs following lines while builder length plus line plus newline stays below
        // the limit, advancing i so the outer loop resumes after the last absorbed line; with 3000
        // buffered characters a 898-character line fits (3899) but an 899-character line does not
        // (3900).
        for (int j = i + 1; j < lines.length; j++) {
          String nextLine = lines[j];
          if (logMessageBuilder.length() + nextLine.length() + 1 < MAX_MESSAGE_LENGTH) {
            logMessageBuilder.append(nextLine).append("\n");
            i = j;
          } else {
            break;
          }
        }
        logMessageForMaui("##Maui##: %s", logMessageBuilder.toString());
      }
    }
  }

  /**
   * Single route by which this class's debug output reaches Logger.debug under TAG.
   */
  private void logMessageForMaui(String message, Object... messageArgs) {
    Logger.debug(TAG, message, messageArgs);
  }

  /**
   * A null filename falls back to DUMP_FILE_NAME; since writeToFile opens the file without append,
   * each export replaces the previous one.
   */
  public void debugOnlyExportAllCachedParams(@Nullable String filename) {
    if (filename == null) {
      filename = DUMP_FILE_NAME;
    }

    Map<String, Object> allCachedValues = mMemoryState.debugOnlyGetValues();
    JSONObject allCachedValuesJsonObj = new JSONObject(allCachedValues);

    writeToFile(allCachedValuesJsonObj.toString(), filename, null /* header */);
  }

  /**
   * Returns the rows it parsed, or an empty list when the provider is missing, returns no rows or
   * the query fails. Rows with a null name, a null or non-numeric type, an unknown type code or
   * unparsable values are skipped with a warning.
   */
  public List<DebugOnlyValueInfo> debugOnlyFetchAllParams(Constants.DebugToolSource source) {
    DeviceConfigTelemetryLogger.logDebuggingToolUsage(
        mContext, source, Constants.DebugCommand.FETCH_ALL_PARAMS, null);
    List<DebugOnlyValueInfo> debugValueInfoList = BitFieldUtil.newList();
    ContentProviderClient client = null;
    try {
      client =
          mContext
              .getContentResolver()
              .acquireUnstableContentProviderClient(ProviderUris.FETCH_ALL);
      if (client == null) {
        Logger.warn(TAG, "Content provider for the mobileconfig service not found");
        return debugValueInfoList;
      }
      // Rows are read by position: 0 name, 1 type code, 2 cached value, 3 mobile config value, 4
      // overridden value, 5 description, 6 override flag; columns 7 to 9 are optional.
      try (@Nullable
          Cursor cursor =
              client.query(
                  ProviderUris.FETCH_ALL, new String[] {}, "", new String[] {}, null)) { // NOPMD
        if (cursor != null && cursor.moveToFirst()) {
          for (boolean hasMore = cursor.moveToFirst(); hasMore; hasMore = cursor.moveToNext()) {
            @Nullable String paramName = cursor.getString(0);
            @Nullable String paramTypeStr = cursor.getString(1);
            @Nullable String cachedValueStr = cursor.getString(2);
            @Nullable String mobileConfigValueStr = cursor.getString(3);
            @Nullable String overriddenValueStr = cursor.getString(4);
            @Nullable String description = cursor.getString(5);
            @Nullable String hasOverrideStr = cursor.getString(6);

            String sourceVal =
                cursor.getColumnCount() <= 7 ? NOT_AVAILABLE : cursor.getString(7); // NOPMD

            @Nullable UniverseType universeType = null;
            @Nullable String universeTypeStr;
            // The universe type code is read only when column 8 exists and is non-null. It is
            // looked up first in UniverseType.BY_VALUE, then by scanning UniverseType.values(); an
            // integer with no matching constant throws out of the whole method, after the finally
            // releases the client.
            if (cursor.getColumnCount() > 8 && (universeTypeStr = cursor.getString(8)) != null) {
              int universeTypeValue = Integer.parseInt(universeTypeStr);
              Map<Integer, UniverseType> universeTypesByValue = UniverseType.BY_VALUE;
              universeType =
                  (UniverseType) BitFieldUtil.mapGet(universeTypesByValue, universeTypeValue);
              if (universeType == null) {
                // Not cached yet: look it up among all values and remember it
                for (UniverseType candidate : UniverseType.values()) {
                  if (candidate.value == universeTypeValue) {
                    universeType = candidate;
                    BitFieldUtil.mapPut(candidate, universeTypesByValue, candidate.value);
                    break;
                  }
                }
                if (universeType == null) {
                  throw Errors.newException(
                      "No UniverseType exists for your input: ", universeTypeValue);
                }
              }
            }

            // Stays -1 when column 9 is absent or null.
            long universeSeq = -1L;
            @Nullable String universeSeqStr;
            if (cursor.getColumnCount() > 9 && (universeSeqStr = cursor.getString(9)) != null) {
              universeSeq = Long.parseLong(universeSeqStr);
            }

            // These checks run after the optional columns are parsed, so a bad universe type
            // aborts the fetch even for a row that would have been skipped here.
            if (paramName == null) {
              Logger.warn(TAG, "Null type for config param name");
              continue;
            }

            if (paramTypeStr == null) {
              Logger.warnFormat(TAG, "Null type for config param %s", paramName);
              continue;
            }

            MobileConfigValueSource valueSource = MobileConfigValueSource.UNKNOWN;
            // A non-numeric source is only logged; the row is kept with source UNKNOWN.
            if (!NOT_AVAILABLE.equals(sourceVal) && sourceVal != null) {
              try {
                valueSource = MobileConfigValueSource.fromInt(Integer.parseInt(sourceVal));
              } catch (NumberFormatException e) {
                Logger.warnFormat(TAG, "Could not convert source string '%s'", sourceVal, e);
              }
            }

            // parseBoolean returns false for null, so a missing flag reads as no override.
            boolean hasOverride = Boolean.parseBoolean(hasOverrideStr);

            int paramType;
            try {
              paramType = Integer.parseInt(paramTypeStr);
            } catch (NumberFormatException e) {
              Logger.warnFormat(
                  TAG,
                  "Cannot format unrecognized type %s for config param %s",
                  paramTypeStr,
                  paramName,
                  e);
              continue;
            }

            Object cachedValue;
            Object mobileConfigValue;
            Object overriddenValue;
            try {
              // The type code picks one parser for all three value columns. A
              // NumberFormatException from any of them drops the whole param: type 2 with cached
              // "12" and overridden "abc" is skipped.
              switch (paramType) {
                case 1: // boolean
                  cachedValue = debugOnlyParseAsBoolean(cachedValueStr);
                  mobileConfigValue = debugOnlyParseAsBoolean(mobileConfigValueStr);
                  overriddenValue = debugOnlyParseAsBoolean(overriddenValueStr);
                  break;
                case 2: // long
                  cachedValue = debugOnlyParseAsLong(cachedValueStr);
                  mobileConfigValue = debugOnlyParseAsLong(mobileConfigValueStr);
                  overriddenValue = debugOnlyParseAsLong(overriddenValueStr);
                  break;
                case 3: // string
                  cachedValue = debugOnlyParseAsString(cachedValueStr);
                  mobileConfigValue = debugOnlyParseAsString(mobileConfigValueStr);
                  overriddenValue = debugOnlyParseAsString(overriddenValueStr);
                  break;
                case 4: // double
                  cachedValue = debugOnlyParseAsDouble(cachedValueStr);
                  mobileConfigValue = debugOnlyParseAsDouble(mobileConfigValueStr);
                  overriddenValue = debugOnlyParseAsDouble(overriddenValueStr);
                  break;
                default:
                  Logger.warnFormat(
                      TAG, "Unrecognized type %s for config param %s", paramTypeStr, paramName);
                  // Inside the switch, continue moves the cursor loop on to the next row.
                  continue;
              }
            } catch (NumberFormatException e) {
              Logger.warnFormat(
                  TAG,
                  "Cannot parse received cached value %s, mobile config value %s, "
                      + "or overridden value %s for config param %s",
                  cachedValueStr,
                  mobileConfigValueStr,
                  overriddenValueStr,
                  paramName,
                  e);
              continue;
            }

            // Normalized because DebugOnlyValueInfo is given a non-null description here.
            if (description == null) {
              description = "";
            }

            // Source and sequence are bundled into ConfigValueMeta; entries keep the provider's
            // row order.
            debugValueInfoList.add(
                new DebugOnlyValueInfo(
                    new ConfigValueMeta(valueSource, universeSeq),
                    universeType,
                    cachedValue,
                    mobileConfigValue,
                    overriddenValue,
                    paramName,
                    description,
                    paramType,
                    hasOverride));
          }
        } else {
          Logger.warn(TAG, "no results returned from mobile config content provider");
        }
      }
    } catch (RemoteException | SecurityException e) {
      Logger.error(TAG, "Could not find mobileconfigservice; is the service running?", e);
    } finally {
      closeContentProviderClientSafely(client);
    }
    return debugValueInfoList;
  }

  public String debugOnlyGetClientAccessLog() {
    return mMemoryState.debugOnlyGetAllQueriedParamsJsonString();
  }

  /**
   * Sends the command name and param name as the two projection entries of a FORCE_FETCH query and
   * returns column 2 of the first row. Telemetry is logged only for FORCE_MC_FETCH, though every
   * command uses the same URI. Null comes back when the provider is missing, no row returns or the
   * query fails.
   */
  @Nullable
  public String debugOnlyHandleCommand(
      McCommand cmd, Constants.DebugToolSource source, String cfgParamName) {
    if (cmd == McCommand.FORCE_MC_FETCH) {
      DeviceConfigTelemetryLogger.logDebuggingToolUsage(
          mContext, source, Constants.DebugCommand.FORCE_MC_FETCH, null);
    }
    ContentProviderClient client = null;
    try {
      client =
          mContext
              .getContentResolver()
              .acquireUnstableContentProviderClient(ProviderUris.FORCE_FETCH);
      @Nullable String res = null;

      if (client == null) {
        Logger.warn(TAG, "Content provider for the mobileconfig service not found");
        return res;
      }
      try (Cursor cursor =
          client.query(
              ProviderUris.FORCE_FETCH,
              new String[] {cmd.toString(), cfgParamName},
              "",
              new String[] {},
              null)) {
        if (cursor != null && cursor.moveToFirst()) {
          @Nullable String paramValueStr = cursor.getString(2);
          res = paramValueStr;
        } else {
          Logger.warn(TAG, "no results returned from mobile config content provider");
        }
      }
      return res;
    } catch (RemoteException | SecurityException e) {
      Logger.error(TAG, "Could not find mobileconfigservice; is the service running?", e);
    } finally {
      closeContentProviderClientSafely(client);
    }
    return null;
  }

  /** Dumps all queried param values either to a file or to the log. */
  public void debugOnlyPrintHistory(boolean dumpToFile, @Nullable String filename) {
    Map<String, Object> queriedParamValues = mMemoryState.debugOnlyGetAllQueriedParamValues();

    // Each entry becomes "key:value\n", for example "foo:true"; StringBuilder.append(Object)
    // writes a null value as "null".
    StringBuilder messageBuilder = BitFieldUtil.newBuilder();
    Iterator<Map.Entry<String, Object>> iterator = BitFieldUtil.entryIterator(queriedParamValues);
    while (iterator.hasNext()) {
      Map.Entry<String, Object> entry = BitFieldUtil.nextEntry(iterator);
      messageBuilder
          .append(BitFieldUtil.entryKey(entry))
          .append(CONFIG_PARAM_INNER_SEPARATOR)
          .append(entry.getValue())
          .append("\n");
    }
    String message = messageBuilder.toString();
    // File dumps get the DUMP_FILE_VERSION_1 header line; the log path goes through the splitter
    // instead.
    if (dumpToFile) {
      writeToFile(
          message, filename == null ? DUMP_FILE_NAME : filename, DUMP_FILE_VERSION_1 /*header*/);
    } else {
      logLongMessageForMaui(message);
    }
  }

  /**
   * The pair's first element is what the next get returns, and its second is what applies after a
   * restart. A null pair means the memory state does not know the param.
   */
  public void debugOnlyPrintPredictedValue(String cfgParamName) {
    Pair<?, ?> predictedValues =
        mMemoryState.debugOnlyGetValueToReturnAndValueForSerializationString(cfgParamName);
    if (predictedValues == null) {
      logMessageForMaui(
            "##Maui##: Param %s is not found. The next API call will return type default. ",
            cfgParamName);
    } else {
      logMessageForMaui(
            "##Maui##: The next GET API will return %s, if app is restarted, the value will be %s",
            predictedValues.first, predictedValues.second);
    }
  }

  /**
   * A null snapshot means an unknown param; otherwise the snapshot is logged as one entry with a
   * heading, without the splitting used for history.
   */
  public void debugOnlyPrintTroubleshootingInfo(String cfgParamName) {
    String troubleshootingInfo = mMemoryState.debugOnlyGetFullMemorySnapshot(cfgParamName);
    if (troubleshootingInfo == null) {
      logMessageForMaui("##Maui##: Param %s is not found. ", cfgParamName);
    } else {
      String fullMessage =
          BitFieldUtil.concat(
              "##Maui##: MDC client troubleshooting info: \n",
              troubleshootingInfo,
              BitFieldUtil.newBuilder());
      logMessageForMaui(fullMessage);
    }
  }

  /**
   * Logs telemetry with the comma-joined param names, then sends one projection entry per param to
   * the SET_OVERRIDES provider. A provider that is missing or a query that fails is logged and the
   * method returns.
   */
  public void debugOnlySetOverriddenParams(
      Map<String, DebugOnlyValueInfo> overriddenValues,
      Constants.DebugCommand command,
      Constants.DebugToolSource source) {
    DeviceConfigTelemetryLogger.logDebuggingToolUsage(
        mContext,
        source,
        command,
        overriddenValues.keySet().stream().collect(Collectors.joining(",")));
    ContentProviderClient client = null;
    try {
      client =
          mContext
              .getContentResolver()
              .acquireUnstableContentProviderClient(ProviderUris.SET_OVERRIDES);
      if (client == null) {
        Logger.warn(TAG, "Content provider for the mobileconfig service not found");
        return;
      }
      List<String> args = BitFieldUtil.newList();
      Iterator<Map.Entry<String, DebugOnlyValueInfo>> iterator =
          BitFieldUtil.entryIterator(overriddenValues);
      while (iterator.hasNext()) {
        Map.Entry<String, DebugOnlyValueInfo> entry = BitFieldUtil.nextEntry(iterator);
        String param = BitFieldUtil.entryKey(entry);
        DebugOnlyValueInfo value = entry.getValue();
        // A null overridden value sends the bare param name; otherwise the entry is built by
        // BitFieldUtil.concat from the separator, the value's toString and the wrapped key.
        if (value.mOverriddenValue == null) {
          args.add(param);
        } else {
          args.add(
              BitFieldUtil.concat(
                  CONFIG_PARAM_INNER_SEPARATOR,
                  value.mOverriddenValue.toString(),
                  BitFieldUtil.wrapKey(param)));
        }
      }
      try (Cursor cursor =
          client.query(
              ProviderUris.SET_OVERRIDES, args.toArray(new String[0]), "", new String[] {}, null)) {
        // An empty or null cursor is only logged; nothing is reported to the caller either way.
        if (cursor != null && cursor.moveToFirst()) {
          for (boolean hasMore = cursor.moveToFirst(); hasMore; hasMore = cursor.moveToNext()) {
            @Nullable String paramName = cursor.getString(0);
            @Nullable String result = cursor.getString(1);
          }
        } else {
          Logger.warn(TAG, "no results returned from mobile config content provider");
        }
      }
    } catch (RemoteException | SecurityException e) {
      Logger.error(TAG, "Could not find mobileconfigservice; is the service running?", e);
    } finally {
      closeContentProviderClientSafely(client);
    }
  }

  /**
   * Writes to the files dir under device_config_debug/filename, replacing any existing file, using
   * the platform default charset. A header is written first, followed by a newline.
   */
  public void writeToFile(
      String content, String filename, @Nullable String header) {
    try {
      File dir = CollectionUtils.resolveFile(mContext.getFilesDir(), DEVICE_CONFIG_DEBUG_DIRECTORY);
      // The mkdirs result is not checked; if the directory can't be made, opening the stream
      // throws FileNotFoundException, an IOException handled below.
      dir.mkdirs();
      File file = CollectionUtils.resolveFile(dir, filename);
      try (FileOutputStream fOut = new FileOutputStream(file);
          OutputStreamWriter myOutWriter = new OutputStreamWriter(fOut)) {
        if (header != null) {
          myOutWriter.write(BitFieldUtil.concat(header, "\n", BitFieldUtil.newBuilder()));
        }
        myOutWriter.write(content);
        myOutWriter.close();
      }
      // The canonical path is logged so the dump can be found; getCanonicalPath can itself throw
      // IOException, which lands in the same catch.
      logMessageForMaui(
          "##Maui##: Wrote export content to %s", file.getCanonicalPath());
    } catch (IOException e) {
      // Failures go to internal-error telemetry and the debug log instead of reaching the caller.
      DeviceConfigTelemetryLogger.logInternalError(mContext, e);
      logMessageForMaui(
          "##Maui##: Exception while writing export content.", e);
    }
  }
}
