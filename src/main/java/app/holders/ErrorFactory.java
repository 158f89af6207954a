package app.holders;

/** Exceptions for unexpected input and for code that must not be reached. */
public final class ErrorFactory {
  private ErrorFactory() {}

  public static IllegalArgumentException illegalArgument(String message, Object value) {
    return new IllegalArgumentException(message + value);
  }

  public static IllegalStateException createAndThrow() {
    throw new IllegalStateException("Unreachable code");
  }
}
