/*
 * Adds an acquire method to BoundedPool that takes the last stored item under a lock and clears
 * its slot. An empty pool returns null and stays unchanged.
 */
package app.holders

class SimplePool<T : Any>(maxSize: Int) : BoundedPool<T>(maxSize) {

    @JvmField
    val lock: Any = Any()

    fun acquire(): T? {
        var instance: T? = null
        synchronized(lock) {
            val count = size
            if (count > 0) {
                val last = count - 1
                val pooled = items
                instance = pooled[last] as T
                // Clearing the slot means the pool no longer references the handed-out item.
                pooled[last] = null
                size--
            }
        }
        return instance
    }
}
