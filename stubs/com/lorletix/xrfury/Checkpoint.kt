// Stand-in for the maker's xrfury tracing library: a checkpoint captures the span open on the
// creating thread, so work on another thread can be traced under it, and journals timed stamps.
package com.lorletix.xrfury

class Checkpoint private constructor(val parent: Span?) {
  private val createdNanos = System.nanoTime()

  /** Journals a named point in time, as the time since this checkpoint was created. */
  fun stamp(label: String) {
    Initializer.journal("stamp $label at ${(System.nanoTime() - createdNanos) / 1_000_000.0} ms under ${parent?.name}")
  }

  companion object {
    @JvmStatic fun create(): Checkpoint = Checkpoint(Span.current.get())
  }
}
