package com.lorletix.deviceconfigclient.debug.cache;

import java.util.LinkedHashMap;
import java.util.Map;

/** Remembers the last value each getter returned, and where it came from, for a debug dump. */
public class DebugCache {
  private final Map<String, String> mReturned = new LinkedHashMap<>();

  public synchronized <T> T putAndReturn(String paramName, T value, String source) {
    mReturned.put(paramName, value + " (" + source + ")");
    return value;
  }

  public synchronized String dumpToString() {
    StringBuilder dump = new StringBuilder();
    for (Map.Entry<String, String> entry : mReturned.entrySet()) {
      dump.append(entry.getKey()).append('=').append(entry.getValue()).append('\n');
    }
    return dump.toString();
  }
}
