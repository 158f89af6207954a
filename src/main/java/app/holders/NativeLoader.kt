package app.holders

/** Loads the app's native libraries by name. */
object NativeLoader {
    @JvmStatic
    fun loadLibrary(name: String) {
        System.loadLibrary(name)
    }
}
