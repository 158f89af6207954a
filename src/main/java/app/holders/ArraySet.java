package app.holders;

/**
 * A set kept in a slot table that ArrayIterator walks: a null slot is empty, NULL_SENTINEL holds
 * the null element, and modCount counts changes.
 */
public class ArraySet {
    public static final Object NULL_SENTINEL = new Object();

    public Object[] table = new Object[0];
    public int modCount;

    /** The first occupied slot after index, or -1. */
    public static int nextIndexFrom(ArraySet set, int index) {
        Object[] table = set.table;
        for (int i = index + 1; i < table.length; i++) {
            if (table[i] != null) {
                return i;
            }
        }
        return -1;
    }

    public boolean remove(Object element) {
        Object key = element == null ? NULL_SENTINEL : element;
        for (int i = 0; i < table.length; i++) {
            if (key.equals(table[i])) {
                table[i] = null;
                modCount++;
                return true;
            }
        }
        return false;
    }
}
