package app.holders

import android.os.SystemProperties

/** String system properties: `SystemPropertyReader[key]` is the value, or "" when unset. */
object SystemPropertyReader {
  @JvmStatic operator fun get(key: String): String = SystemProperties.get(key)
}
