// Stand-in for the OS analytics event: a named event with extras and a sampling rate; whether it
// is sampled in is drawn once, when it is created.
package com.lorletix.os;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

public class AnalyticsEvent {
  public final String mName;
  public final Map<String, Object> mExtras = new LinkedHashMap<>();
  private final boolean mSampled;

  public AnalyticsEvent(String name, float samplingRate) {
    mName = name;
    mSampled = samplingRate >= 1.0f || ThreadLocalRandom.current().nextFloat() < samplingRate;
  }

  public boolean shouldLog() {
    return mSampled;
  }

  public AnalyticsEvent setExtra(String key, Object value) {
    mExtras.put(key, value);
    return this;
  }

  @Override
  public String toString() {
    return mName + mExtras;
  }
}
