package app.holders;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** The charset of map keys and values, and the null check that map puts run. */
public final class Checks {
    public static final Charset CHARSET = StandardCharsets.UTF_8;

    private Checks() {}

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}
