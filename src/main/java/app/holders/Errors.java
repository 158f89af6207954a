package app.holders;

/** Exceptions the device-config code throws. */
public final class Errors {
  private Errors() {}

  public static IllegalArgumentException newException(String message, Object value) {
    return new IllegalArgumentException(message + value);
  }
}
