package com.lorletix.runtimeipc

import android.util.Log
import java.io.IOException
import java.util.Optional

/**
 * Implements a serializer for modeling a std::optional. Serialized as a byte flag telling whether the optional has a
 * value or not. If it has a value, then the serialized item follows the flag.
 */

class TypeInfo_Optional/**
 * Creates the optional type info given the name.
 * @param itemTypeInfo Item type info.
 */
(private val itemTypeInfo: TypeInfo) : TypeInfo(Optional::class.java, "std::optional<>") {
  init {
    isFixedSize = false
  }

  override fun serializeFromBytes(reader: Reader): Any? {
    try {
      // Only a flag of exactly 1 means present; any other byte reads as empty.
      if (reader.readByte() == 1.toByte()) {
        val item = itemTypeInfo.serializeFromBytes(reader)
        // A null item still consumes its bytes but becomes an empty Optional rather than a
        // failure.
        return if (item != null) Optional.of(item) else Optional.empty<Any>()
      }
      return Optional.empty<Any>()
    } catch (e: IOException) {
      Log.e(TAG, "Failed to read $fullName", e)
    }
    return null
  }

  override fun serializeToBytes(`object`: Any?, writer: Writer): Boolean {
    val obj = `object` as? Optional<Any>
    obj?.let {
      val isValid = obj.isPresent
      if (!writer.writeByte((if (isValid) 1 else 0).toByte())) {
        Log.e(TAG, "Failed to write isValid $fullName")
        return false
      }
      if (isValid && !itemTypeInfo.serializeToBytes(obj.get(), writer)) {
        Log.e(TAG, "Failed to write item $fullName")
        return false
      }
      return true
    }
    // Null or non-Optional input writes nothing and reports failure.
    return false
  }

  companion object {
    const val TAG = "TypeInfo_Optional"
  }
}
