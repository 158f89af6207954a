/*
 * Maps an enum to and from a 32-bit integer, which it gets by reflectively calling the class's
 * asInteger method. Construction rejects classes that are not enums or that lack asInteger, and it
 * caches the enum constants. Decoding reads an int and scans the constants for the one whose
 * asInteger matches. Encoding first checks by identity that the value is one of the cached
 * constants, then writes its integer.
 */
package com.lorletix.runtimeipc

import android.util.Log
import java.lang.reflect.Method

/**
 * Type information for enums.
 */
class TypeInfo_Enum(c: Class<*>, s: String) : TypeInfo(c, s) {

    /** Java Method that returns the integer equivalent to the Enum.
     * Should be a method like:
     * int asInteger()
     */
    val asInteger : Method?
    val constants : Array<out Any?>?

    companion object {
        const val TAG = "TypeInfo_Enum"
    }

    init {
        if (!c.isEnum) {
            throw IllegalArgumentException("Can't create TypeInfo_Enum for class " + s +
                    " because it is not an enum")
        }
        try {
            // getMethod finds only public methods, including inherited ones. A missing method is
            // logged and rethrown as IllegalArgumentException.
            asInteger = c.getMethod("asInteger")
        } catch (e: NoSuchMethodException) {
            Log.e(
                TAG, "Can't create TypeInfo_Enum for class " +
                        s + " because it is not a generated enum", e)
            throw IllegalArgumentException(
                "Can't create TypeInfo_Enum for class " + s + " because it is not a generated enum")
        }
        canMemCopy = true
        alignment = 4

        constants = c.enumConstants
    }

    override fun serializeFromBytes(reader: Reader): Any? {
        val constants = constants
        val asInteger = asInteger
        if (constants != null && asInteger != null) {
            try {
                // If no constant matches, for example a 7 when the constants map to 0 and 1, the
                // loop ends and null is returned with no error logged.
                val value = reader.readInt()
                for (k in constants) {
                    if ((asInteger.invoke(k) as Int) == value) {
                        return k
                    }
                }
            } catch (e: Exception) {
                // Covers read failures and reflection errors, including a failed cast when
                // asInteger does not return an Int.
                Log.e(TAG, "TypeInfo_Enum: serializeFromBytes threw an exception", e)
                return null
            }
        } else {
            Log.e(TAG, "TypeInfo_Enum is not properly initialized")
        }
        return null
    }

    override fun serializeToBytes(value: Any?, writer: Writer): Boolean {
        if (value == null) {
            Log.e(TAG, "Can't serialize null enum")
            return false
        }
        if (!value.javaClass.isEnum) {
            Log.e(TAG, "Can't serialize enum because it is not an enum")
            return false
        }
        val constants = constants
        val asInteger = asInteger
        if (constants == null || asInteger == null) {
            Log.e(TAG, "TypeInfo_Enum is not properly initialized")
            return false
        }
        // Make sure this enum constant is one of the constants of the enum registered with this TypeInfo
        for (k in constants) {
            // Comparing by identity rejects a constant of another enum class even when its integer
            // matches.
            if (k === value) {
                try {
                    // Serialize the int equivalent to the enum as 32 bits
                    val intFromEnum = asInteger.invoke(value) as Int
                    writer.writeInt(intFromEnum)
                    return true
                } catch (e: Exception) {
                    Log.e(TAG, "Can't serialize enum because it is not a generated enum", e)
                    return false
                }
            }
        }
        Log.e(TAG, "Can't serialize enum because it is not a valid enum constant")
        return false
    }
}
