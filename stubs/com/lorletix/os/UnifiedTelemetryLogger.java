// Stand-in for the OS telemetry service: one per process; every reported event goes to the log
// and is kept in a bounded list of recent events.
package com.lorletix.os;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class UnifiedTelemetryLogger {
  public static final int MAX_KEPT_EVENTS = 500;
  private static UnifiedTelemetryLogger sInstance;
  private final List<AnalyticsEvent> mEvents = new ArrayList<>();

  public static synchronized UnifiedTelemetryLogger getInstance(Context context) {
    if (sInstance == null) {
      sInstance = new UnifiedTelemetryLogger();
    }
    return sInstance;
  }

  public synchronized void reportEvent(AnalyticsEvent event, boolean logImmediately) {
    Log.i("UnifiedTelemetryLogger", event.toString());
    if (mEvents.size() == MAX_KEPT_EVENTS) {
      mEvents.remove(0);
    }
    mEvents.add(event);
  }

  public synchronized List<AnalyticsEvent> getEvents() {
    return new ArrayList<>(mEvents);
  }
}
