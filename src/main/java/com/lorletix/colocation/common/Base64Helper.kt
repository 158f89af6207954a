package com.lorletix.colocation.common

import android.util.Base64

/** Base64 without line breaks, for binary values sent as strings. */
object Base64Helper {
  @JvmStatic fun encode(bytes: ByteArray): String = Base64.encodeToString(bytes, Base64.NO_WRAP)

  @JvmStatic fun decode(text: String): ByteArray = Base64.decode(text, Base64.NO_WRAP)
}
