/*
 * Returns fresh JDK objects: an exception, a HashSet, plain Objects or a File.
 */
package app.holders;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

/** Shared collection helpers. */
public final class CollectionUtils {
    private CollectionUtils() {}

    public static UnsupportedOperationException unsupportedOperation() {
        return new UnsupportedOperationException();
    }

    public static <T> Set<T> newSet() {
        return new HashSet<>();
    }

    public static Object newObject() {
        return new Object();
    }

    /**
     * Identical to newObject; its only use is as a monitor for synchronized.
     */
    public static Object newLock() {
        return new Object();
    }

    public static File newFile(File parent, String child) {
        return new File(parent, child);
    }

    /**
     * Same as newFile: builds a path only and creates nothing on disk.
     */
    public static File resolveFile(File parent, String child) {
        return new File(parent, child);
    }
}
