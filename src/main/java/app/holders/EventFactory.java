package app.holders;

/** Creates analytics events by name. */
public final class EventFactory {
  private EventFactory() {}

  public static TelemetryEvent create(String name) {
    return new TelemetryEvent(name);
  }
}
