package app.holders

/**
 * Loads a JNI library. A missing library is logged and reported as false instead of thrown, so
 * the class initializer that asks for it still completes.
 */
object NativeLoader {
  @JvmStatic
  fun loadLibrary(name: String): Boolean =
      try {
        System.loadLibrary(name)
        true
      } catch (e: UnsatisfiedLinkError) {
        Logger.e("NativeLoader", "Failed to load native library $name", e)
        false
      }
}
