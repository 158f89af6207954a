package app.holders;

import java.util.Iterator;
import java.util.Map;

/** Small shared helpers for hashing and iteration that the files call in place of inline code. */
public final class CommonUtils {
    private CommonUtils() {}

    public static boolean intsEqual(int a, int b) {
        return a == b;
    }

    public static int hashCodeOrZero(Object value) {
        return value == null ? 0 : value.hashCode();
    }

    /** Adds the string's hash to the running hash and moves it one step on (times 31). */
    public static int combineHash(String value, int hash) {
        return (hash + value.hashCode()) * 31;
    }

    public static int flagHash(int flag) {
        return flag != 0 ? 1231 : 1237;
    }

    public static <K, V> Map.Entry<K, V> nextEntry(Iterator<Map.Entry<K, V>> iterator) {
        return iterator.next();
    }
}
