package app.holders;

/** Argument checks: a null argument throws NullPointerException. */
public final class NullChecks {
    private NullChecks() {}

    /** The index names the checked argument in the message. */
    public static void checkNotNull(Object value, int index) {
        if (value == null) {
            throw new NullPointerException("Argument " + index + " must not be null");
        }
    }

    public static void checkBothNotNull(Object first, Object second) {
        checkNotNull(first, 0);
        checkNotNull(second, 1);
    }
}
