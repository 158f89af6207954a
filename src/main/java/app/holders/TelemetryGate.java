package app.holders;

import android.os.SystemProperties;

/** Whether the device turned presence telemetry off (system property DISABLED_PROPERTY). */
public final class TelemetryGate {
  public static final String DISABLED_PROPERTY = "persist.presence.telemetry.disabled";

  private TelemetryGate() {}

  public static boolean isDisabled() {
    return SystemProperties.getBoolean(DISABLED_PROPERTY, false);
  }
}
