package app.holders;

/** Errors thrown where the code reaches a place it must not, such as a holder class's constructor. */
public final class ErrorFactory {
    private ErrorFactory() {}

    /** Throws at once; the return type lets a caller write {@code throw ErrorFactory.createAndThrow()}. */
    public static RuntimeException createAndThrow() {
        throw new UnsupportedOperationException("This class is not meant to be instantiated.");
    }
}
