package com.lorletix.colocation.common.clock

import app.holders.NativeLoader

/** This class loads and calls native code for the processing clock. */
class ProcessingClock {
  companion object {
    private val TAG = ProcessingClock::class.java.simpleName
    const val JNI_LIB_NAME = "processing_clock_jni"

    /**
     * Resolves only after the JNI library in init has loaded.
     */
    @JvmStatic external fun now(): Long

    // TODO Use a default TS instead? or do something else to gracefully fail when
    // native lib is not present.
    init {
      NativeLoader.loadLibrary(JNI_LIB_NAME)
    }
  }
}
