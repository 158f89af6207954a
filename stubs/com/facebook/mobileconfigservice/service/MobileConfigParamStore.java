// Stand-in for the MobileConfig service's parameter store (the service app and its server are not
// on this machine). It learns each param's type, default and description from the params maps
// that clients subscribe with, keeps server values (set by the host in place of a server fetch)
// and debug overrides, resolves a param as override > server value > default, records exposures
// and tells subscribed clients which configs changed.
package com.facebook.mobileconfigservice.service;

import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import androidx.annotation.Nullable;

import com.facebook.mobileconfig.factory.MobileConfigValueSource;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class MobileConfigParamStore {
  public static final String TAG = "MobileConfigParamStore";

  /** What a params map says about one param. */
  public static final class Param {
    public final int mType;
    public final String mDefault;
    public final String mDescription;
    public final boolean mSessionless;

    Param(int type, String defaultValue, String description, boolean sessionless) {
      mType = type;
      mDefault = defaultValue;
      mDescription = description;
      mSessionless = sessionless;
    }
  }

  /** A resolved value, as the service hands it out. */
  public static final class Value {
    public final String mValue;
    @Nullable public final String mLoggingId;
    public final MobileConfigValueSource mSource;
    public final long mVersion;

    Value(String value, @Nullable String loggingId, MobileConfigValueSource source, long version) {
      mValue = value;
      mLoggingId = loggingId;
      mSource = source;
      mVersion = version;
    }
  }

  private static final Map<String, Param> sSchema = new LinkedHashMap<>();
  private static final Map<String, Value> sServerValues = new HashMap<>();
  private static final Map<String, String> sOverrides = new HashMap<>();
  private static final Map<String, String> sServedValues = new HashMap<>();
  private static final List<IMobileConfigSubscribeCallback> sCallbacks = new ArrayList<>();
  private static final List<String> sExposures = new ArrayList<>();
  private static long sVersion;

  private MobileConfigParamStore() {}

  public static String configOf(String paramName) {
    int separator = paramName.indexOf(':');
    return separator < 0 ? paramName : paramName.substring(0, separator);
  }

  /** Reads a params map: {"version": ..., "params": {name: {type, sessionless, default, description}}}. */
  public static synchronized void addParamsMap(@Nullable byte[] paramsMap) {
    if (paramsMap == null) {
      return;
    }
    try {
      JSONObject params =
          new JSONObject(new String(paramsMap, StandardCharsets.UTF_8)).getJSONObject("params");
      for (Iterator<String> names = params.keys(); names.hasNext(); ) {
        String name = names.next();
        JSONObject param = params.getJSONObject(name);
        sSchema.put(
            name,
            new Param(
                param.getInt("type"),
                String.valueOf(param.get("default")),
                param.optString("description", ""),
                param.optInt("sessionless", 0) == 1));
      }
    } catch (JSONException e) {
      Log.w(TAG, "Unreadable params map", e);
    }
  }

  public static synchronized void addCallback(@Nullable IBinder callback) {
    if (callback != null) {
      sCallbacks.add(IMobileConfigSubscribeCallback.Stub.asInterface(callback));
    }
  }

  @Nullable
  public static synchronized Param getParam(String name) {
    return sSchema.get(name);
  }

  public static synchronized Map<String, Param> getParams() {
    return new LinkedHashMap<>(sSchema);
  }

  /** Resolves a param; the default given by the caller wins over the params map's. */
  @Nullable
  public static synchronized Value resolve(String name, @Nullable String callerDefault) {
    String override = sOverrides.get(name);
    Value value;
    if (override != null) {
      value = new Value(override, null, MobileConfigValueSource.MCS_CLIENT_OVERRIDE, sVersion);
    } else if (sServerValues.containsKey(name)) {
      value = sServerValues.get(name);
    } else {
      Param param = sSchema.get(name);
      String defaultValue = callerDefault != null ? callerDefault : param == null ? null : param.mDefault;
      if (defaultValue == null) {
        return null;
      }
      value = new Value(defaultValue, null, MobileConfigValueSource.DEFAULT, -1L);
    }
    sServedValues.put(name, value.mValue);
    return value;
  }

  @Nullable
  public static synchronized String getServedValue(String name) {
    return sServedValues.get(name);
  }

  @Nullable
  public static synchronized String getServerValue(String name) {
    Value value = sServerValues.get(name);
    return value == null ? null : value.mValue;
  }

  @Nullable
  public static synchronized String getOverride(String name) {
    return sOverrides.get(name);
  }

  /** Stores a value as fetched from the server and tells subscribers its config changed. */
  public static void setServerValue(String name, String value, @Nullable String loggingId) {
    synchronized (MobileConfigParamStore.class) {
      sServerValues.put(name, new Value(value, loggingId, MobileConfigValueSource.SERVER, ++sVersion));
    }
    notifyConfigsChanged(new String[] {configOf(name)});
  }

  /** Sets a debug override, or clears it when value is null. */
  public static void setOverride(String name, @Nullable String value) {
    synchronized (MobileConfigParamStore.class) {
      sVersion++;
      if (value == null) {
        sOverrides.remove(name);
      } else {
        sOverrides.put(name, value);
      }
    }
    notifyConfigsChanged(new String[] {configOf(name)});
  }

  private static void notifyConfigsChanged(String[] configNames) {
    List<IMobileConfigSubscribeCallback> callbacks;
    synchronized (MobileConfigParamStore.class) {
      callbacks = new ArrayList<>(sCallbacks);
    }
    for (IMobileConfigSubscribeCallback callback : callbacks) {
      try {
        callback.onConfigsChanged(configNames);
      } catch (RemoteException | RuntimeException e) {
        Log.w(TAG, "Could not notify a subscriber", e);
      }
    }
  }

  public static synchronized void recordExposure(String loggingId) {
    sExposures.add(loggingId);
  }

  public static synchronized List<String> getExposures() {
    return new ArrayList<>(sExposures);
  }

  /** Forgets everything; the host calls it between runs. */
  public static synchronized void reset() {
    sSchema.clear();
    sServerValues.clear();
    sOverrides.clear();
    sServedValues.clear();
    sCallbacks.clear();
    sExposures.clear();
  }
}
