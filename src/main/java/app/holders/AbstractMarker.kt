/*
 * Declares an empty abstract base class with no members or behavior.
 */
package app.holders

abstract class AbstractMarker
