package com.lorletix.runtimeipc

import android.util.Log

/**
 * Base type info for maps; implementers construct the map.
 */
abstract class TypeInfo_Map 
/**
 * Creates the map type info given the name.
 * @param c class of the map.
 * @param name the name of the map.
 * @param keyType Type info of key. 
 * @param valueType Type info of value.
 */
(c: Class<*>, name: String, keyType: TypeInfo, valueType: TypeInfo) : TypeInfo(c, name) {
  
  val keyType: TypeInfo
  val valueType: TypeInfo
  
  /**
   * @return the new empty map to populate.
   */
  abstract fun createMap(): MutableMap<Any?, Any?>
  // Any exception while reading, including a null key, is logged and turns the whole map into
  // null.
  override fun serializeFromBytes(reader: Reader): Any? {
    try {
      
      // In v2 or v3, the number of items is encoded in the varint format.
      val numItems = if (reader.version == 2 || reader.version == 3)
        reader.readVariableLength()
      else
        reader.readInt()
      // A negative count from readInt skips the loop and yields an empty map.
      val map = createMap()
      var i = 0
      while (i < numItems) {
        val key = keyType.serializeFromBytes(reader) ?: throw Exception(
            "$fullName failed to deserialize key")
        val value = valueType.serializeFromBytes(reader)
        // A repeated key overwrites the earlier value, so the map can hold fewer than numItems
        // entries.
        map[key] = value
        i++
      }
      return map
    } catch (e: Exception) {
      Log.e(TAG, "Failed to deserialize $fullName", e)
    }
    return null
  }

  override fun serializeToBytes(`object`: Any?, writer: Writer): Boolean {
    // A null or non-map argument throws here instead of returning false.
    val map = `object` as Map<*, *>
    
    // In v2 or v3, the number of items is encoded in the varint format.
    if (if (writer.version == 2 || writer.version == 3)
      !writer.writeVariableLength(map.size)
    else
      !writer.writeInt(map.size)) {
      Log.w(TAG, "$fullName failed to serialize numItems")
      return false
    }

    for (entry in map.entries) {
      val key = entry.key
      val value = entry.value
      // The key is written before its value; reading consumes them in the same order.
      if (!keyType.serializeToBytes(key, writer)) {
        Log.w(TAG, "$fullName failed to serialize key")
        return false
      }
      if (!valueType.serializeToBytes(value, writer)) {
        Log.w(TAG, "$fullName failed to serialize value")
        return false
      }
    }
    return true
  }

  companion object {
    const val TAG = "TypeInfo_Map"
  }

  init {
    this.keyType = keyType
    this.valueType = valueType
    // The entry count varies per value, so the encoded size is never fixed.
    this.isFixedSize = false
  }
}
