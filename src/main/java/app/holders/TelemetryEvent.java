package app.holders;

import java.util.LinkedHashMap;
import java.util.Map;

/** One analytics event: a name and its parameters, in the order they were put. */
public class TelemetryEvent {
  private final String mName;
  private final Map<String, Object> mParams = new LinkedHashMap<>();

  public TelemetryEvent(String name) {
    mName = name;
  }

  public String getName() {
    return mName;
  }

  public Map<String, Object> getParams() {
    return mParams;
  }

  /** Takes the value first and the key second. */
  public TelemetryEvent putParam(Object value, String key) {
    mParams.put(key, value);
    return this;
  }

  @Override
  public String toString() {
    return mName + mParams;
  }
}
