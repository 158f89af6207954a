// Stand-in for the maker's performance-marker logger (quicklog is not pulled in): the calls the
// MobileConfig client makes on it.
package com.facebook.quicklog;

public interface LightweightQuickPerformanceLogger {
  void markerPoint(int markerId, String name);

  void markerAnnotate(int markerId, String key, String value);

  void markerEnd(int markerId, short actionId);
}
