/*
 * Holds the lowercase hex digit characters, indexed by values 0 to 15. The constructor throws, so
 * the class is never instantiated.
 */
package app.holders;

import com.google.common.hash.ElementTypesAreNonnullByDefault;

@ElementTypesAreNonnullByDefault
public abstract class HexDigits {
    public static final char[] hexDigits = "0123456789abcdef".toCharArray();

    public HexDigits() {
        throw ErrorFactory.createAndThrow();
    }
}
