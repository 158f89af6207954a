/*
 * A BaseCollection subclass with no state; both constructors, including the int one, do nothing.
 */
package app.holders;

public final class EmptyCollection extends BaseCollection {
    public EmptyCollection() { }

    public EmptyCollection(int i) { }
}
