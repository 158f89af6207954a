// Stand-in for the analytics service that the location, colocation and presence code report to:
// each reported event is written to the log under its tag.
package app.holders;

import android.content.Context;
import android.util.Log;

public final class EventReporter {
  private static final String TAG = "EventReporter";
  private static EventReporter sInstance;

  private EventReporter() {}

  public static synchronized EventReporter getInstance(Context context) {
    if (sInstance == null) {
      sInstance = new EventReporter();
    }
    return sInstance;
  }

  public void report(TelemetryEvent event, boolean lowLatency) {
    Log.i(TAG, (lowLatency ? "low-latency " : "") + event);
  }
}
