package app.holders

/**
 * Adds nothing to BoundedPool; size passes straight to its constructor.
 */
class FixedSizePool(size: Int) : BoundedPool<Any>(size)
