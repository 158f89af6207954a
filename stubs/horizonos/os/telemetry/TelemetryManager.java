/*
 * Stand-in for the OS telemetry service (horizonos.os.telemetry.TelemetryManager), which hands
 * platform events to statsd on the device. Here it keeps each reported event in memory.
 */
package horizonos.os.telemetry;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Supplier;

public final class TelemetryManager {
  /** Answered when the supplier gives no payload. */
  public static final int ERROR_NO_PAYLOAD = -1;

  /** One reported event: the atom id and its serialized payload. */
  public record Event(int atomId, byte[] payload) {}

  /** Events reported so far, oldest first. */
  public static final List<Event> EVENTS = new CopyOnWriteArrayList<>();

  private TelemetryManager() {}

  /** Calls the supplier and keeps its payload under the atom id; 0 when a payload came. */
  public static int reportPlatformEvent(int atomId, Supplier<byte[]> payload) {
    byte[] bytes = payload.get();
    if (bytes == null) {
      return ERROR_NO_PAYLOAD;
    }
    EVENTS.add(new Event(atomId, bytes));
    return 0;
  }
}
