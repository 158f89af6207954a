package app.holders

/**
 * Adds nothing to PoolBase; size passes straight to its constructor.
 */
class FixedSizePool(size: Int) : PoolBase(size)
