/*
 * Holds a fixed-capacity array of pooled items and a count of filled slots.
 */
package app.holders

open class BoundedPool<T>(maxSize: Int) {

    @JvmField
    var size: Int = 0

    @JvmField
    val items: Array<Any?> = arrayOfNulls(maxSize)
}
