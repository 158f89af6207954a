package app.holders;

import java.util.ArrayList;

/** Small shared helpers that the files call in place of inline expressions. */
public final class BitFieldUtil {
    private BitFieldUtil() {}

    public static StringBuilder newStringBuilder() {
        return new StringBuilder();
    }

    public static StringBuilder newStringBuilderWith(String start) {
        return new StringBuilder(start);
    }

    public static String appendAndBuild(String tail, StringBuilder sb) {
        return sb.append(tail).toString();
    }

    /** Appends the value and the closing brace that the caller's text opened. */
    public static String appendObjectAndBuild(Object value, StringBuilder sb) {
        return sb.append(value).append('}').toString();
    }

    public static String concatWithBuilder(String first, String second, StringBuilder sb) {
        return sb.append(first).append(second).toString();
    }

    public static String appendSeparatorAndObject(Object value, String separator, StringBuilder sb) {
        return sb.append(separator).append(value).toString();
    }

    public static boolean isSame(Object a, Object b) {
        return a == b;
    }

    public static <T> ArrayList<T> newArrayList() {
        return new ArrayList<>();
    }

    public static int unboxInt(Object value) {
        return ((Number) value).intValue();
    }

    public static IllegalArgumentException newIllegalArgumentException(String message) {
        return new IllegalArgumentException(message);
    }

    /** True when a masked has-bits word is non-zero. */
    public static boolean isNonZero(int maskedBits) {
        return maskedBits != 0;
    }

    public static boolean hasBit(int maskedBits) {
        return maskedBits != 0;
    }

    /** True when any bit of {@code mask} is set in {@code bits}. */
    public static boolean isSet(int bits, int mask) {
        return (bits & mask) != 0;
    }

    public static boolean hasBitMask(int bits, int mask) {
        return (bits & mask) != 0;
    }
}
