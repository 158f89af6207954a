// Stand-in for the maker's xrfury tracing library: a span is a named, timed section of work with a
// parent (the span open on the thread, or a checkpoint's); closing it reports it to the journal.
package com.lorletix.xrfury

import java.io.Closeable

class Span private constructor(val name: String, val parent: Span?) : Closeable {
  val startNanos: Long = System.nanoTime()
  @Volatile var endNanos: Long = 0L
    private set

  private val previous: Span? = current.get()

  init {
    current.set(this)
  }

  override fun close() {
    if (endNanos != 0L) return
    endNanos = System.nanoTime()
    if (current.get() === this) current.set(previous)
    Initializer.journal(toString())
  }

  override fun toString(): String =
      "Span($name, parent=${parent?.name}, ${(endNanos - startNanos) / 1_000_000.0} ms)"

  companion object {
    internal val current = ThreadLocal<Span?>()

    /** Opens a span under the span open on this thread. */
    @JvmStatic fun openWithImplicitParent(name: String): Span = Span(name, current.get())

    /** Opens a span under the span the checkpoint captured, on whatever thread this runs. */
    @JvmStatic
    fun openWithExplicitParent(checkpoint: Checkpoint): Span =
        Span(checkpoint.parent?.name ?: "checkpoint", checkpoint.parent)
  }
}
