package app.holders

import java.lang.reflect.Method

/**
 * Reads typed system properties through android.os.SystemProperties, found by reflection; where
 * that class is missing, [available] is false.
 */
object PropertyReader {
  private val systemProperties: Class<*>? =
      try {
        Class.forName("android.os.SystemProperties")
      } catch (e: ClassNotFoundException) {
        null
      }

  @JvmStatic val available: Boolean = systemProperties != null

  @JvmStatic
  val booleanGetter: Method? =
      systemProperties?.getMethod("getBoolean", String::class.java, Boolean::class.javaPrimitiveType)

  /** Calls [getter] with the key and default; null where the getter is missing or fails. */
  @JvmStatic
  fun read(getter: Method?, key: String, default: Any?): Any? =
      try {
        getter?.invoke(null, key, default)
      } catch (e: ReflectiveOperationException) {
        Logger.e("PropertyReader", "Failed to read $key", e)
        null
      }
}
