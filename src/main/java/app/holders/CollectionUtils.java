package app.holders;

/** Shared collection helpers. */
public final class CollectionUtils {
    private CollectionUtils() {}

    public static UnsupportedOperationException unsupportedOperation() {
        return new UnsupportedOperationException();
    }
}
