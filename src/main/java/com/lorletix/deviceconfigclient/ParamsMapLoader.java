/*
 * Builds a ParamsMap from the shipped asset and the OTA helper's added map, reading the shipped
 * map first. Added entries replace shipped entries of the same name, their config name sets are
 * merged, and their defaults are kept in a separate map. If the shipped map fails to read, the
 * failure is logged, its bytes become null and the version stays UNKNOWN_VERSION. A failed added
 * map is logged, contributes nothing and clears the validity flag.
 */
package com.lorletix.deviceconfigclient;

import app.holders.MobileConfigClient;
import app.holders.ParamEntry;

import android.content.Context;

import androidx.annotation.Nullable;

import com.lorletix.deviceconfigclient.ota.IDeviceConfigOtaHelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads the params map the package ships (asset PARAMS_MAP_ASSET) and the one its OTA helper adds.
 * A params map is JSON: {"version": v, "params": {"config:param": {"type": 1 boolean, 2 long,
 * 3 string, 4 double, "sessionless": 0 or 1, "default": value, "description": text}}}. The raw
 * bytes are what subscribe sends to the MobileConfig service.
 */
public final class ParamsMapLoader {
  public static final String PARAMS_MAP_ASSET = "deviceconfig_params_map.json";
  /**
   * The version reported when the shipped map cannot be read.
   */
  public static final String UNKNOWN_VERSION = "##UNKNOWN_VERSION##";

  private ParamsMapLoader() {}

  public static ParamsMap loadParamsMap(
      Context context, MobileConfigClient mobileConfigClient, IDeviceConfigOtaHelper otaHelper) {
    Map<String, ParamEntry> entries = new HashMap<>();
    Map<String, Set<String>> paramNamesByConfig = new HashMap<>();
    Map<String, Object> baseDefaults = new HashMap<>();
    Map<String, Object> addedDefaults = new HashMap<>();
    String version = UNKNOWN_VERSION;
    byte[] baseParamsMap = null;
    try (InputStream in = context.getAssets().open(PARAMS_MAP_ASSET)) {
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      in.transferTo(bytes);
      baseParamsMap = bytes.toByteArray();
      // readParamsMap writes as it goes, so a JSON error midway leaves the params read before it
      // in the maps even though the version stays unknown.
      version = readParamsMap(baseParamsMap, entries, paramNamesByConfig, baseDefaults);
    } catch (IOException | JSONException e) {
      mobileConfigClient.handleException(e, "Could not read params map " + PARAMS_MAP_ASSET);
      baseParamsMap = null;
    }

    byte[] addedParamsMap = otaHelper.getAddedParamsMap();
    boolean addedParamsMapIsEmptyOrValid = true;
    if (addedParamsMap != null) {
      try {
        // Parsed into temporary maps first, so a bad added map adds nothing to the shipped one.
        Map<String, ParamEntry> addedEntries = new HashMap<>();
        Map<String, Set<String>> addedNamesByConfig = new HashMap<>();
        Map<String, Object> readDefaults = new HashMap<>();
        readParamsMap(addedParamsMap, addedEntries, addedNamesByConfig, readDefaults);
        entries.putAll(addedEntries);
        addedNamesByConfig.forEach(
            (config, names) ->
                paramNamesByConfig.computeIfAbsent(config, c -> new HashSet<>()).addAll(names));
        addedDefaults.putAll(readDefaults);
      } catch (JSONException e) {
        mobileConfigClient.handleException(e, "Could not read the OTA params map");
        addedParamsMapIsEmptyOrValid = false;
      }
    }
    return new ParamsMap(
        version,
        entries,
        paramNamesByConfig,
        baseDefaults,
        addedDefaults,
        baseParamsMap,
        addedParamsMap,
        addedParamsMapIsEmptyOrValid);
  }

  /** Adds the map's params to the given maps and returns its version. */
  private static String readParamsMap(
      byte[] paramsMap,
      Map<String, ParamEntry> entries,
      Map<String, Set<String>> paramNamesByConfig,
      Map<String, Object> defaults)
      throws JSONException {
    JSONObject root = new JSONObject(new String(paramsMap, StandardCharsets.UTF_8));
    JSONObject params = root.getJSONObject("params");
    for (Iterator<String> names = params.keys(); names.hasNext(); ) {
      String name = names.next();
      JSONObject param = params.getJSONObject(name);
      // A missing "type" or "default" throws and fails the whole map.
      int type = param.getInt("type");
      // "sessionless" is optional and reads as 0 when absent.
      entries.put(name, new ParamEntry(type, param.optInt("sessionless", 0)));
      paramNamesByConfig.computeIfAbsent(configOf(name), config -> new HashSet<>()).add(name);
      Object value = typedDefault(type, param.get("default"));
      // A default whose JSON type does not fit the declared type is skipped; for example, type 2
      // with "default": "5" gives null, so no default is stored.
      if (value != null) {
        defaults.put(name, value);
      }
    }
    // The version is read last, so a map without one throws only after its params are in the maps.
    return root.getString("version");
  }

  @Nullable
  private static Object typedDefault(int type, Object value) {
    switch (type) {
      case 1:
        return value instanceof Boolean ? value : null;
      case 2:
        return value instanceof Number ? ((Number) value).longValue() : null;
      case 3:
        // A string default accepts any JSON value; for example, 5 becomes "5". For type 2, a
        // number such as 2.9 is truncated to 2.
        return String.valueOf(value);
      case 4:
        return value instanceof Number ? ((Number) value).doubleValue() : null;
      default:
        return null;
    }
  }

  /** "config:param" belongs to config "config". */
  public static String configOf(String paramName) {
    // Splits at the first colon, so "a:b:c" belongs to config "a", and a name without a colon is
    // its own config.
    int separator = paramName.indexOf(':');
    return separator < 0 ? paramName : paramName.substring(0, separator);
  }
}
