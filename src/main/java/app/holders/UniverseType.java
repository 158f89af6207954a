package app.holders;

import java.util.HashMap;
import java.util.Map;

/** The scope a MobileConfig value is evaluated for, by the code the service sends. */
public enum UniverseType {
  UNKNOWN(0),
  DEVICE(1),
  USER(2);

  /** Filled as codes are looked up. */
  public static final Map<Integer, UniverseType> BY_VALUE = new HashMap<>();

  public final int value;

  UniverseType(int value) {
    this.value = value;
  }
}
