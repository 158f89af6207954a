/*
 * Iterates over the occupied (non-null) slots of an ArraySet's backing table in index order,
 * turning the set's NULL_SENTINEL back into null. It copies the table reference and the set's
 * modCount when constructed. Both next and remove throw ConcurrentModificationException when that
 * count no longer matches the live modCount. remove deletes the element through the set, then
 * resumes the scan from the slot it just emptied.
 */
package app.holders;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

import javax.annotation.Nullable;

public final class ArrayIterator implements Iterator {
    public final ArraySet owner;
    public final ArraySet set;
    /**
     * Later scans read this array, not set.table.
     */
    public final Object[] table;
    /**
     * Despite its name, this holds the modCount the iterator expects, not a size.
     */
    public int expectedSize;
    /**
     * Index of the next occupied slot to return, or -1 once no slot is left.
     */
    public int nextIndex;
    /**
     * Slot most recently returned by next; remove deletes the element found here.
     */
    public int lastIndex;
    /**
     * True only between a call to next and the following remove, so two removes in a row throw
     * IllegalStateException.
     */
    public boolean canRemove;

    public ArrayIterator(final ArraySet owner, ArraySet set) {
        this.owner = owner;
        this.set = set;
        this.table = set.table;
        this.expectedSize = set.modCount;
        this.nextIndex = ArraySet.nextIndexFrom(set, -1);
        this.lastIndex = this.nextIndex;
        this.canRemove = false;
    }

    @Override
    public final boolean hasNext() {
        return this.nextIndex >= 0;
    }

    @Override
    @Nullable
    public final Object next() {
        if (this.expectedSize != this.set.modCount) {
            throw new ConcurrentModificationException();
        }
        if (this.nextIndex < 0) {
            throw new NoSuchElementException();
        }
        int n = this.nextIndex;
        Object[] table = this.table;
        Object value = table[n];
        // Null elements are stored as the sentinel because a null slot means empty.
        if (value == ArraySet.NULL_SENTINEL) {
            value = null;
        }
        this.lastIndex = n;
        this.canRemove = true;
        n = -1;
        // Searches forward for the next non-null slot, leaving -1 if none. For table [a, null, b]
        // with nextIndex 0, this returns a and sets nextIndex to 2.
        for (int i = this.nextIndex + 1; i < table.length; ++i) {
            if (table[i] != null) {
                n = i;
                break;
            }
        }
        this.nextIndex = n;
        return value;
    }

    @Override
    public final void remove() {
        if (this.expectedSize != this.set.modCount) {
            throw new ConcurrentModificationException();
        }
        if (!this.canRemove) {
            throw new IllegalStateException();
        }
        this.canRemove = false;
        final Object[] table = this.table;
        this.set.remove(table[this.lastIndex]);
        // Expects the set's own remove to raise modCount by exactly one, so the iterator's own
        // removal is not reported as concurrent.
        ++this.expectedSize;
        // Resume the scan at the removed slot.
        int nextIndex = this.lastIndex;
        // Finds the first non-null slot at or after lastIndex, or -1 past the end, so a slot that
        // still holds a value after the removal is visited.
        while (true) {
            if (nextIndex >= table.length) {
                nextIndex = -1;
                break;
            }
            if (table[nextIndex] != null) {
                break;
            }
            ++nextIndex;
        }
        this.nextIndex = nextIndex;
    }
}
