package app.holders

import android.util.Log

/** Shared log helper: logs the message built so far, then a label and a value. */
object Outlines {
  @JvmStatic
  fun logWithValue(value: Any?, label: String, tag: String, message: StringBuilder) {
    Log.d(tag, message.append(label).append(value).toString())
  }
}
