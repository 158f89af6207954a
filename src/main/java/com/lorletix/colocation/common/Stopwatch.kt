/*
 * Measures elapsed time from a nanoTime start, returning seconds as a Double by dividing
 * nanoseconds by 1e9.
 */
package com.lorletix.colocation.common

class Stopwatch(val startTime: Long = System.nanoTime()) {
  fun elapsedSecs(): Double {
    val endTime = System.nanoTime()
    return (endTime - startTime) / 1_000_000_000.0
  }

  companion object {
    fun startNew(): Stopwatch {
      return Stopwatch(System.nanoTime())
    }
  }
}
