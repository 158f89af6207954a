/*
 * Holds no state; both constructors do nothing.
 */
package app.holders;

public final class Placeholder {
    public Placeholder() {}

    public Placeholder(int i) {}
}
