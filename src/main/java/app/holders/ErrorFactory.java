package app.holders;

/** Makes the exception that a caller throws where it must not be reached. */
public final class ErrorFactory {
    private ErrorFactory() {}

    public static RuntimeException createAndThrow() {
        return new UnsupportedOperationException();
    }

    public static IllegalArgumentException illegalArgument(String message, Object value) {
        return new IllegalArgumentException(message + value);
    }
}
