/*
 * Holds one snapshot of device-config parameter metadata: entries keyed by param name, param names
 * grouped by config, two layers of static defaults and two optional serialized payloads. Each
 * typed default getter goes through getSchemaDefault, which prefers the base default over the
 * added one. When the value is missing or of another type, the getter falls back to a fixed
 * constant for its type. After construction, clear and clearSubscribeParams drop the config
 * grouping and the payloads, and later lookups then answer as though those were never present.
 */
package com.lorletix.deviceconfigclient;

import app.holders.BitFieldUtil;
import app.holders.CollectionUtils;
import app.holders.ParamEntry;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.facebook.infer.annotation.Nullsafe;
import com.lorletix.deviceconfigclient.shared.logging.DeviceConfigTelemetryLogger;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

@Nullsafe(Nullsafe.Mode.LOCAL)
public class ParamsMap {
  public static final String DEFAULT_STRING = "";
  public static final Boolean DEFAULT_BOOLEAN = false;
  public static final Double DEFAULT_DOUBLE = 0.0;
  public static final Long DEFAULT_LONG = BitFieldUtil.defaultLong();

  public final String mCurrentVersion;
  public final Map<String, ParamEntry> mParamsMapEntries;
  public final Map<String, Object> mBaseParamsDefaults;
  public final Map<String, Object> mAddedParamsDefaultsObjects;

  /**
   * Nullable because clear() can drop it. Once it is null, getConfigNames and
   * getParamNamesFromConfig return empty sets, hasConfig returns false and missingAnyConfigsIn
   * returns true.
   */
  @Nullable public Map<String, Set<String>> mParamNamesByConfig;
  @Nullable public byte[] mBaseParamsMapV2;
  @Nullable public byte[] mAddedParamsMapV2;
  /**
   * Stored exactly as passed in; nothing in this class checks it against mAddedParamsMapV2.
   */
  public boolean mAddedParamsMapIsEmptyOrValid;

  public ParamsMap(
      final String version,
      Map<String, ParamEntry> entries,
      Map<String, Set<String>> configToParamNames,
      Map<String, Object> defaults,
      final Map<String, Object> addedDefaults,
      @Nullable byte[] payloadV2,
      @Nullable byte[] addedParamsv2,
      boolean addedParamsMapIsEmptyOrValid) {
    mCurrentVersion = version;
    // The entries and config maps are wrapped read-only, so callers of getEntries or getParamNames
    // cannot change them through this object. The two defaults maps are kept as passed in.
    mParamsMapEntries = Collections.unmodifiableMap(entries);
    mParamNamesByConfig = Collections.unmodifiableMap(configToParamNames);
    mBaseParamsDefaults = defaults;
    mAddedParamsDefaultsObjects = addedDefaults;
    mBaseParamsMapV2 = payloadV2;
    mAddedParamsMapV2 = addedParamsv2;
    mAddedParamsMapIsEmptyOrValid = addedParamsMapIsEmptyOrValid;
  }

  public void clear() {
    mParamNamesByConfig = null;
  }

  public void clearSubscribeParams() {
    // Nulls only the two byte payloads; the entries, defaults and config grouping stay untouched.
    mBaseParamsMapV2 = null;
    mAddedParamsMapV2 = null;
  }

  @VisibleForTesting
  public Map<String, Object> getAddedParamsDefaultsForTesting() {
    return mAddedParamsDefaultsObjects;
  }

  @Nullable
  public byte[] getAddedParamsMapV2() {
    return mAddedParamsMapV2;
  }

  @Nullable
  public byte[] getBaseParamsMapV2() {
    return mBaseParamsMapV2;
  }

  public Boolean getBooleanDefault(final String name, final Context context) {
    Object value = getSchemaDefault(name, context);
    // The instanceof check covers both a missing default and a default of another type. A Long
    // default read here yields DEFAULT_BOOLEAN rather than a ClassCastException.
    if (value instanceof Boolean) {
      return (Boolean) value;
    }
    return DEFAULT_BOOLEAN;
  }

  public Set<String> getConfigNames() {
    if (mParamNamesByConfig == null) {
      return Collections.unmodifiableSet(CollectionUtils.newSet());
    }
    return mParamNamesByConfig.keySet();
  }

  public String getCurrentVersion() {
    return mCurrentVersion;
  }

  public Double getDoubleDefault(final String name, final Context context) {
    Object value = getSchemaDefault(name, context);
    // Only a boxed Double passes; a Long default such as 5L is not widened and returns 0.0.
    if (value instanceof Double) {
      return (Double) value;
    }
    return DEFAULT_DOUBLE;
  }

  public Map<String, ParamEntry> getEntries() {
    return mParamsMapEntries;
  }

  @Nullable
  public ParamEntry getEntry(final String name) {
    return mParamsMapEntries.get(name);
  }

  public Long getLongDefault(final String name, final Context context) {
    Object value = getSchemaDefault(name, context);
    if (value instanceof Long) {
      return (Long) value;
    }
    return DEFAULT_LONG;
  }

  public Set<String> getParamNames() {
    return mParamsMapEntries.keySet();
  }

  public Set<String> getParamNamesFromConfig(final String configName) {
    Set<String> returnValue = null;

    if (mParamNamesByConfig != null) {
      returnValue = mParamNamesByConfig.get(configName);
    }
    // Covers both a cleared grouping and an unknown config name. Each such call returns a new
    // empty read-only set.
    if (returnValue == null) {
      returnValue = Collections.unmodifiableSet(CollectionUtils.newSet());
    }
    return returnValue;
  }

  public DeviceConfigClient.ParamType getParamType(final String name) {
    final ParamEntry paramEntry = getEntry(name);
    if (paramEntry != null) {
      // Type codes 1 to 4 map to BOOLEAN, LONG, STRING and DOUBLE. Any other code, for example 0
      // or 5, falls through to UNKNOWN, as does a name with no entry.
      final int enumVal = paramEntry.type;
      if (enumVal == 1) {
        return DeviceConfigClient.ParamType.BOOLEAN;
      }
      if (enumVal == 2) {
        return DeviceConfigClient.ParamType.LONG;
      }
      if (enumVal == 3) {
        return DeviceConfigClient.ParamType.STRING;
      }
      if (enumVal == 4) {
        return DeviceConfigClient.ParamType.DOUBLE;
      }
    }
    return DeviceConfigClient.ParamType.UNKNOWN;
  }

  /**
   * Retrieves the static default value for the given param name. The base defaults win over the
   * added defaults; if both define the param, the overlap is logged.
   */
  @Nullable
  public Object getSchemaDefault(String name, Context context) {
    Object builtinDefault = mBaseParamsDefaults.get(name);
    Object addedDefault = mAddedParamsDefaultsObjects.get(name);

    // A base key mapped to null counts as absent, so the added default is returned without
    // logging.
    if (builtinDefault != null) {
      if (addedDefault != null) {
        // Logged on every lookup of an overlapping name, since nothing records that the overlap
        // was already reported.
        DeviceConfigTelemetryLogger.logOverlappingDefaultParameters(
            context, name, builtinDefault, addedDefault);
      }
      return builtinDefault;
    }
    return addedDefault;
  }

  public String getStringDefault(final String name, final Context context) {
    Object value = getSchemaDefault(name, context);
    if (value instanceof String) {
      return (String) value;
    }
    return DEFAULT_STRING;
  }

  public boolean hasAddedParamsMap() {
    return BitFieldUtil.isNotNull(mAddedParamsMapV2);
  }

  public boolean hasConfig(final String configName) {
    if (mParamNamesByConfig == null) {
      return false;
    }
    return mParamNamesByConfig.containsKey(configName);
  }

  public boolean hasParamName(final String name) {
    return BitFieldUtil.isNotNull(mParamsMapEntries.get(name));
  }

  public boolean isAddedParamsMapEmptyOrValid() {
    return mAddedParamsMapIsEmptyOrValid;
  }

  public boolean isEmpty() {
    return mParamsMapEntries.isEmpty();
  }

  public boolean missingAnyConfigsIn(final String[] configs) {
    if (mParamNamesByConfig == null) {
      return true;
    }
    // With a non-null grouping, an empty array returns false. After clear() this method returns
    // true even for an empty array, so a cleared map reads as missing every config.
    for (int i = 0; i < configs.length; i++) {
      String configName = configs[i];
      if (!mParamNamesByConfig.containsKey(configName)) {
        return true;
      }
    }
    return false;
  }

  public int size() {
    return mParamsMapEntries.size();
  }
}
