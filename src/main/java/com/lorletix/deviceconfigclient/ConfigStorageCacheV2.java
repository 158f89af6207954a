/*
 * Persists a list of config params to one text file in the app's files directory and reads it
 * back. Writing builds the whole file text in memory: a header with the params map version and the
 * serialization code, then one comma-separated row per param with its escaped value as the last
 * field. writeCacheFile then replaces the file atomically under sDiskWriteLock. Reading takes a
 * SerializationVersion from the header, which fixes the field count and column indexes for every
 * later row; bad rows are skipped and reported together. A service push can set sBlockCacheWrites,
 * after which client writes are dropped until the flag is cleared.
 */
package com.lorletix.deviceconfigclient;

import app.holders.BitFieldUtil;
import app.holders.CollectionUtils;
import app.holders.ErrorFactory;
import app.holders.Logger;
import app.holders.Preconditions;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AtomicFile;

import androidx.annotation.GuardedBy;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.facebook.infer.annotation.Nullsafe;
import com.facebook.mobileconfig.factory.MobileConfigValueSource;
import com.lorletix.deviceconfigclient.shared.StorageInternalRepresentation;
import com.lorletix.deviceconfigclient.shared.StorageParam;
import com.lorletix.deviceconfigclient.shared.ValuePropagationMechanism;
import com.lorletix.deviceconfigclient.shared.logging.DeviceConfigTelemetryLogger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * A CSV based disk-cache for config values.
 *
 * <p>The first line contains the params map version, optionally followed by the serialization
 * version code. If the first line contains two fields, the second one names the version. If it
 * contains only one, version v1 is assumed.
 *
 * <p>All remaining lines include the data for each parameter.
 */
@TargetApi(Build.VERSION_CODES.O)
@Nullsafe(Nullsafe.Mode.LOCAL)
public class ConfigStorageCacheV2 {
  public static final String TAG = ConfigStorageCacheV2.class.getSimpleName();

  /**
   * Resolved against Context.getFilesDir() by every read, write and delete in this class.
   */
  public static final String CACHE_FILE_NAME = "deviceconfig_cache_v2.txt";

  /**
   * Only this layout is written; reading also accepts V1 files, whose header has a single field.
   */
  public static final SerializationVersion CACHE_VERSION = SerializationVersion.V2;

  /**
   * Int tags for who asked for a write; writeCacheFile checks them to decide whether the block
   * flag applies to the write or may be set by it.
   */
  public @interface CacheWriteSource {
    int SERVICE_PUSH = 0;
    int CLIENT_CACHE_WRITE = 1;
  }

  /** A lock used as a synchronization point so only one disk writing operation occurs at a time. */
  public static final Object sDiskWriteLock = CollectionUtils.newLock();

  /**
   * Set once the service pushed a write that prohibits future writes; client cache writes are
   * skipped from then on.
   */
  @GuardedBy("sDiskWriteLock")
  public static volatile boolean sBlockCacheWrites = false;

  /**
   * Convenience write that never sets the block flag; a CLIENT_CACHE_WRITE through it is still
   * dropped once the flag is set.
   */
  public static void writeRepresentationToStorageCache(
      Context context, StorageInternalRepresentation storageInternalRepresentation, @CacheWriteSource final int source) {
    writeRepresentationToStorageCache(context, storageInternalRepresentation, source, false);
  }

  /**
   * Returns null only when the file is missing or its path can't be resolved; once the file is
   * opened, any failure is logged and whatever was parsed before it is returned, which for an
   * empty file is a representation with no params.
   */
  public static @Nullable StorageInternalRepresentation readRepresentationFromStorageCache(
      Context context) {
    final StorageInternalRepresentation storageInternalRepresentation =
        new StorageInternalRepresentation();

    File cacheFile;
    try {
      cacheFile = CollectionUtils.resolveFile(context.getFilesDir(), CACHE_FILE_NAME);

      if (!cacheFile.exists()) {
        return null;
      }
    } catch (Exception e) {
      Logger.e(TAG, e, "Failure to read disk cache");
      DeviceConfigTelemetryLogger.logFailureToReadCache(context, e);
      return null;
    }

    try (BufferedReader reader = new BufferedReader(new FileReader(cacheFile))) {
      String line = reader.readLine();
      if (line == null) {
        throw BitFieldUtil.newException("Empty cache file.");
      }

      // Header example: "123,v2" gives params map version "123" and V2, "123" alone gives V1, and
      // three or more fields abort the read.
      String[] fields = line.split(",");
      if (fields.length > 2) {
        throw ErrorFactory.illegalArgument(
            "Expected 1 or 2 fields in first line of file. Number of fields: ", fields.length);
      }

      storageInternalRepresentation.ParamsMapVersion = fields[0];
      SerializationVersion inputVersion = SerializationVersion.V1;
      // if version number exists in the cache, try to parse it:
      if (fields.length == 2) {
        inputVersion = SerializationVersion.fromString(fields[1]);
        // An unknown code such as "v9" aborts the whole read instead of guessing a row layout.
        if (inputVersion == null) {
          throw ErrorFactory.illegalArgument(
              "Unexpected version code when reading disk cache. Version code: ", fields[1]);
        }
      }

      int numExpectedFields = inputVersion.getExpectedNumFields();
      StringBuilder errorLines = BitFieldUtil.newStringBuilder();
      while ((line = reader.readLine()) != null) {
        try {
          // The split limit keeps commas inside the value, which is the last field, so for V2 the
          // line "p,,-1,0,1,a,b" yields six fields with value "a,b"; with the limit there can be
          // fewer fields than expected but never more.
          String[] configFields = line.split(",", numExpectedFields);
          final int size = configFields.length;
          if (size < numExpectedFields) {
            throw BitFieldUtil.newException(
                BitFieldUtil.join(
                    "Line: ",
                    line,
                    BitFieldUtil.newStringBuilder()
                        .append("Expected ")
                        .append(numExpectedFields)
                        .append(" fields. Number of fields: ")
                        .append(size)));
          }

          String paramName = configFields[0];

          String loggingId = configFields[1];
          // An empty field stands for a null logging id, matching the writer, which writes null as
          // an empty string.
          if (loggingId.isEmpty()) {
            loggingId = null;
          }

          // The writer stores a zero timestamp as -1, so a param written with 0 reads back as -1;
          // a non-numeric field throws and the line is skipped by the catch below.
          long serverEvalTimestampSeconds = Long.parseLong(configFields[2]);
          MobileConfigValueSource mobileConfigValueSource =
              MobileConfigValueSource.fromInt(Integer.parseInt(configFields[3]));

          // The value index is 4 for V1 and 5 for V2; unescape restores the newlines, carriage
          // returns and backslashes that escape encoded.
          int valueIndex = inputVersion.getValueIndex();
          String param = unescape(configFields[valueIndex]);
          // Only V2 has a mechanism column, at index 4; V1 rows fall back to UNKNOWN.
          Integer valuePropagationMechanismIndex =
              inputVersion.getValuePropagationMechanismIndex();
          ValuePropagationMechanism valuePropagationMechanism = ValuePropagationMechanism.UNKNOWN;
          if (valuePropagationMechanismIndex != null) {
            valuePropagationMechanism =
                ValuePropagationMechanism.fromInt(
                    Integer.parseInt(configFields[valuePropagationMechanismIndex.intValue()]));
          }

          // A row with an empty name is reported like a parse error but does not stop the read.
          if (paramName.isEmpty()) {
            Logger.w(TAG, "Param name missing in cached Config Param");
            errorLines.append(BitFieldUtil.join(line, "\n", BitFieldUtil.newStringBuilder()));
          } else {
            StorageParam storageParam =
                new StorageParam(
                    paramName,
                    param,
                    loggingId,
                    serverEvalTimestampSeconds,
                    mobileConfigValueSource,
                    valuePropagationMechanism);
            storageInternalRepresentation.Params.add(storageParam);
          }
        } catch (Exception e) {
          // Any exception from a single row, such as too few fields or a bad number, is caught
          // here so the remaining rows are still read.
          errorLines.append(BitFieldUtil.join(line, "\n", BitFieldUtil.newStringBuilder()));
          Logger.e(TAG, "Failed to parse line: %s, Exception: %s", line, e);
        }
      }
      // All bad rows go out as one telemetry event after the loop rather than one event per row.
      if (errorLines.length() > 0) {
        final String erroringLineTxt =
            BitFieldUtil.appendAll(
                errorLines,
                "Failed to parse these lines from V2 storage cache: \n",
                BitFieldUtil.newStringBuilder());
        DeviceConfigTelemetryLogger.logInternalError(context, erroringLineTxt);
      }
      storageInternalRepresentation.Params.size();
    } catch (Exception e) {
      Logger.e(TAG, e, "Failure to parse disk cache");
      DeviceConfigTelemetryLogger.logFailureToReadCache(context, e);
    }

    return storageInternalRepresentation;
  }

  // Clears the write block flag between tests.
  @VisibleForTesting
  public static void resetBlockCacheWriteFlag_FOR_TESTS() {
    sBlockCacheWrites = false;
  }

  /**
   * Backslashes are doubled first so the backslashes added for newline and carriage return are not
   * doubled again; for example a, newline, b becomes a, backslash, n, b. Commas stay as they are
   * because the value is the last field and the reader splits with a limit.
   */
  public static String escape(String value) {
    String newVal = value;
    newVal = newVal.replace("\\", "\\\\"); // {"\" -> "\\"}
    newVal = newVal.replace("\n", "\\n"); // {"\n" -> "\\n"}
    newVal = newVal.replace("\r", "\\r"); // {"\r" -> "\\r"}
    // Make no changes for double quote (") or single quote (')
    return newVal;
  }

  // Reverses escape(): "\\", "\n" and "\r" sequences are decoded, other sequences are kept as-is.
  public static String unescape(String value) {
    int sz = value != null ? value.length() : 0;
    StringBuilder unescapedString = new StringBuilder(value.length());

    for (int i = 0; i < sz; i++) {
      // On a high surrogate codePointAt returns the whole supplementary code point, which is why
      // the branch below advances i one extra step.
      int ch = value.codePointAt(i);

      // supplementary code points take two chars and are copied unchanged
      if (Character.isSupplementaryCodePoint(ch)) {
        unescapedString.appendCodePoint(ch);
        i++;
        continue;
      }

      // A plain char, or a backslash at the very end with nothing after it, is copied as is.
      if (ch != '\\' || i + 1 >= sz) {
        unescapedString.append((char) ch);
        continue;
      }

      // Consumes the backslash so the char after it can be inspected.
      i++;
      int next = value.codePointAt(i);
      // A backslash before a supplementary code point is not an escape; both are kept and i skips
      // the low surrogate.
      if (Character.isSupplementaryCodePoint(next)) {
        unescapedString.appendCodePoint(ch);
        unescapedString.appendCodePoint(next);
        i++;
        continue;
      }

      // Trace: the chars backslash, backslash, n decode to backslash then n, which is what escape
      // makes from a backslash followed by n.
      switch ((char) next) {
        case '\\':
          unescapedString.append('\\');
          break;
        case 'n':
          unescapedString.append('\n');
          break;
        case 'r':
          unescapedString.append('\r');
          break;
        // Unknown sequences such as backslash t are kept as both chars.
        default:
          unescapedString.appendCodePoint(ch);
          unescapedString.appendCodePoint(next);
          break;
      }
    }

    return unescapedString.toString();
  }

  /**
   * Returns true when the file is absent or was deleted, and false when delete fails or resolving
   * the path throws.
   */
  public static boolean deleteStorageCache(Context context) {
    try {
      final File cacheFile = CollectionUtils.resolveFile(context.getFilesDir(), CACHE_FILE_NAME);
      if (cacheFile.exists()) {
        return cacheFile.delete();
      } else {
        Logger.i(TAG, "No V2 cache file when deleting");
        return true;
      }
    } catch (Exception e) {
      Logger.w(TAG, "Failed to delete V2 cache from disk: %s", e);
    }
    return false;
  }

  /** Serializes the representation and writes it to the cache file. */
  public static void writeRepresentationToStorageCache(
      Context context,
      StorageInternalRepresentation storageInternalRepresentation,
      @CacheWriteSource final int source,
      boolean prohibitFutureWrites) {
    // Header from the cache version code and the params map version; the reader takes the params
    // map version as the first field and the code as the second.
    StringBuilder uggly =
        BitFieldUtil.newStringBuilder()
            .append(
                BitFieldUtil.join(
                    ",",
                    CACHE_VERSION.getCode(),
                    BitFieldUtil.stringBuilderOf(storageInternalRepresentation.ParamsMapVersion)));

    for (StorageParam param : storageInternalRepresentation.Params) {
      try {
        // Zero is written as -1, so a written param never reads back with 0.
        long serverEvalTimestampSeconds =
            param.mServerEvalTimestamp != 0 ? param.mServerEvalTimestamp : -1;
        // A null logging id is written empty, and the reader turns it back into null.
        String loggingId = param.mLoggingId == null ? "" : param.mLoggingId;

        // Escaping keeps the value on one line, so a newline inside it can't start a new param
        // row.
        String value = escape(param.mValue);

        // The row is assembled in its own builder and added to the file text only in the final
        // append, so a param that throws leaves no partial row; a null source falls back to
        // UNKNOWN.
        StringBuilder paramLine =
            new StringBuilder("\n")
                .append(param.mName)
                .append(",")
                .append(loggingId)
                .append(",")
                .append(serverEvalTimestampSeconds)
                .append(",")
                .append(
                    param.mMobileConfigValueSource == null
                        ? MobileConfigValueSource.UNKNOWN.getSource()
                        : param.mMobileConfigValueSource.getSource())
                .append(",");

        // The reader expects the mechanism code just before the escaped value, with the value as
        // the last field.
        uggly.append(
            BitFieldUtil.join(
                ",",
                value,
                paramLine.append(
                    (param.mValuePropagationMechanism == null
                            ? ValuePropagationMechanism.UNKNOWN
                            : param.mValuePropagationMechanism)
                        .getCode())));

      } catch (Exception e) {
        // isolate bad config params by not letting them affect the other params
        Logger.w(TAG, "Failure to add line for config param '%s'", e, param.mName);
      }
    }

    // The whole file text is built before the lock is taken, so serialization does not hold up
    // other writers.
    final String finalValue = uggly.toString();
    try {
      // Resolution and write errors are logged and reported but never thrown to the caller.
      final File cacheFile = CollectionUtils.resolveFile(context.getFilesDir(), CACHE_FILE_NAME);
      writeCacheFile(context, cacheFile, finalValue, source, prohibitFutureWrites);
    } catch (Exception e) {
      Logger.e(TAG, e, "Failed to write config values to disk");
      DeviceConfigTelemetryLogger.logFailureToWriteCache(context, e);
    }
  }

  /**
   * Atomically writes the value to the cache file, unless client cache writes are currently
   * blocked.
   */
  @VisibleForTesting
  public static void writeCacheFile(
      Context context,
      File cacheFile,
      String value,
      @CacheWriteSource final int source,
      boolean prohibitFutureWrites) {
    // AtomicFile writes to a separate file and swaps it in on finishWrite, so a reader sees either
    // the old or the new contents in full.
    AtomicFile atomicFile = new AtomicFile(cacheFile);

    // Checking and setting sBlockCacheWrites inside this lock keeps a client write from slipping
    // in after a blocking service push has finished.
    synchronized (sDiskWriteLock) {
      FileOutputStream out = null;
      try {
        // Only client writes are dropped; a SERVICE_PUSH is always written, even while writes are
        // blocked.
        if (source == CacheWriteSource.CLIENT_CACHE_WRITE && sBlockCacheWrites) {
          Logger.i(TAG, "Cache writes disabled, skipping");
        } else {
          out = atomicFile.startWrite();
          Preconditions.checkNotNull(out);
          out.write(value.getBytes(StandardCharsets.UTF_8));
          atomicFile.finishWrite(out);
          // The flag is set only after finishWrite succeeded, so a push that throws earlier leaves
          // writes unblocked; it is kept only in this static field, not in the file.
          if (source == CacheWriteSource.SERVICE_PUSH && prohibitFutureWrites) {
            Logger.i(TAG, "Blocking future cache writes");
            sBlockCacheWrites = true;
          }
        }
      } catch (Exception e) {
        // out is null if startWrite threw, leaving nothing to discard; otherwise failWrite drops
        // the partial file and the previous cache stays in place.
        if (out != null) {
          atomicFile.failWrite(out);
        }
        Logger.e(TAG, e, "Failed to write to StorageCache asynchronously");
        DeviceConfigTelemetryLogger.logFailureToWriteCache(context, e);
      }
    }
  }

  /** Wraps {@link File#exists()} for tests. */
  @VisibleForTesting
  public static boolean fileExists(File file) {
    return file.exists();
  }

  /**
   * The reader picks a constant from the header code; the writer always uses CACHE_VERSION.
   */
  public enum SerializationVersion {
    // Comma-delimited structure:
    // {param_name}, {logging_id}, {server_eval_timestamp}, {mobile_config_value_source},
    // {value}
    V1("v1", 5, /* hasValuePropagationMechanism */ false),
    // Comma-delimited structure:
    // {param_name}, {logging_id}, {server_eval_timestamp}, {mobile_config_value_source},
    // {value_propagation_mechanism}, {value}
    V2("v2", 6, true)
    ;

    /**
     * Filled in by the static block below, which runs after all enum constants exist, so every
     * code is present before fromString runs.
     */
    public static final Map<String, SerializationVersion> sCodeToVersion =
        BitFieldUtil.newMap();

    static {
      for (SerializationVersion version : SerializationVersion.values()) {
        sCodeToVersion.put(version.mCode, version);
      }
    }

    public final String mCode;
    public final int mExpectedNumFields;
    public final int mValueIndex;
    // Nullable because this field was introduced in v2
    public final @Nullable Integer mValuePropagationMechanismIndex;

    SerializationVersion(
        String code,
        int expectedNumFields,
        boolean hasValuePropagationMechanism) {
      mCode = code;
      mExpectedNumFields = expectedNumFields;
      // We assume the value is always the last field of the line
      mValueIndex = expectedNumFields - 1;
      // The value index works out to 4 for V1 and 5 for V2; the mechanism index is fixed at 4,
      // just before the value in V2.
      mValuePropagationMechanismIndex = hasValuePropagationMechanism ? Integer.valueOf(4) : null;
    }

    /**
     * Returns null for a code that is not in the map, which the reader treats as a fatal header
     * error.
     */
    public static @Nullable SerializationVersion fromString(String code) {
      return sCodeToVersion.get(code);
    }

    public String getCode() {
      return mCode;
    }

    public int getExpectedNumFields() {
      return mExpectedNumFields;
    }

    public int getValueIndex() {
      return mValueIndex;
    }

    public @Nullable Integer getValuePropagationMechanismIndex() {
      return mValuePropagationMechanismIndex;
    }
  }
}
