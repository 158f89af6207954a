/*
 * Enum with a single constant, AUTO.
 */
package app.holders;

public enum Mode {
    AUTO
}
