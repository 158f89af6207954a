/*
 * Hashes a string's UTF-8 bytes into an Int; overflow wraps silently, and bytes above 0x7F are
 * added as negative values.
 */
package com.lorletix.runtimeipc

import kotlin.jvm.JvmStatic

internal object Hash {
    /** djb2-style hash over the string's bytes. */
    @JvmStatic
    fun hashString(s: String): Int {
        var h: Int = 5381
        for (c in s.toByteArray(Charsets.UTF_8)) {
            h = ((h shl 5) + h + c)
        }
        return h
    }
}
