package com.lorletix.runtimeipc

import android.util.Log
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.nio.charset.StandardCharsets

/**
 * Primitive data types for bool, 8/16/32/64 bit signed / unsigned int, float, double, string, void and
 * InvalidResponse.
 */
object TypeInfo_Primitives {

  /**
   * TypeInfo for void.
   */
  class TypeInfo_Void
  /**
   * Create Void type info.
   */
  constructor() : TypeInfo(Void::class.java, "Void") {

    companion object {
      val instance = Void()
    }

    init {
      canMemCopy = true
      alignment = 1
    }

    // Consumes no bytes and always returns the shared instance; writing likewise emits nothing.
    override fun serializeFromBytes(reader: Reader): Any? {
      return instance
    }

    override fun serializeToBytes(`object`: Any?, writer: Writer): Boolean {
      return true
    }
  }

  /**
   * TypeInfo for boolean.
   */
  class TypeInfo_Boolean
  /**
   * Create boolean type info.
   */
  constructor() : TypeInfo(Boolean::class.javaPrimitiveType!!, "bool") {

    override fun serializeFromBytes(reader: Reader): Any? {
      try {
        return reader.readBoolean()
      } catch (e: IOException) {
        Log.e(TAG, "serializeFromBytes threw an exception.", e)
      }
      return null
    }

    override fun serializeToBytes(`object`: Any?, writer: Writer): Boolean {
      // A null or non-Boolean argument throws instead of returning false; the same holds for the
      // numeric writers below.
      return writer.writeBoolean(`object` as Boolean)
    }

    init {
      canMemCopy = true
      alignment = 1
    }
  }

  /**
   * TypeInfo for Byte that can also be uint8_t.
   */
  class TypeInfo_Int8
  /**
   * Create a TypeInfo for one byte integer.
   */
  constructor(isUnsigned: Boolean) : TypeInfo(Byte::class.javaPrimitiveType!!, if (isUnsigned) "uint8_t" else "int8_t") {

    override fun serializeFromBytes(reader: Reader): Any? {
      try {
        // Unsigned values share the signed Kotlin type: a uint8_t of 200 arrives as the Byte -56.
        return reader.readByte()
      } catch (e: IOException) {
        Log.e(TAG, "serializeFromBytes threw an exception.", e)
      }
      return null
    }

    override fun serializeToBytes(`object`: Any?, writer: Writer): Boolean {
      return writer.writeByte(`object` as Byte)
    }

    init {
      canMemCopy = true
      alignment = 1
    }
  }

  /**
   * TypeInfo for Short that can also be uint16_t.
   */
  class TypeInfo_Int16
  /**
   * Create a TypeInfo for two byte integer.
   */
  constructor(isUnsigned: Boolean) : TypeInfo(Short::class.javaPrimitiveType!!, if (isUnsigned) "uint16_t" else "int16_t") {

    override fun serializeFromBytes(reader: Reader): Any? {
      try {
        // A uint16_t above 32767 comes back negative; mask with 0xFFFF for the unsigned value.
        return reader.readShort()
      } catch (e: IOException) {
        Log.e(TAG, "serializeFromBytes threw an exception.", e)
      }
      return null
    }

    override fun serializeToBytes(`object`: Any?, writer: Writer): Boolean {
      return writer.writeShort(`object` as Short)
    }

    init {
      canMemCopy = true
      alignment = 2
    }
  }

  /**
   * TypeInfo for Int that can also be uint32_t.
   */
  class TypeInfo_Int32
  /**
   * Create a TypeInfo for four byte integer.
   */
  constructor(isUnsigned: Boolean) : TypeInfo(Int::class.javaPrimitiveType!!, if (isUnsigned) "uint32_t" else "int32_t") {

    override fun serializeFromBytes(reader: Reader): Any? {
      try {
        return reader.readInt()
      } catch (e: IOException) {
        Log.e(TAG, "serializeFromBytes threw an exception.", e)
      }
      return null
    }

    override fun serializeToBytes(`object`: Any?, writer: Writer): Boolean {
      return writer.writeInt(`object` as Int)
    }

    init {
      canMemCopy = true
      alignment = 4
    }
  }

  /**
   * TypeInfo for Long that can also be uint64_t.
   */
  class TypeInfo_Int64
  /**
   * Create a TypeInfo for eight byte integer.
   */
  constructor(isUnsigned: Boolean) : TypeInfo(Long::class.javaPrimitiveType!!, if (isUnsigned) "uint64_t" else "int64_t") {

    override fun serializeFromBytes(reader: Reader): Any? {
      try {
        // A uint64_t above Long.MAX_VALUE is returned as a negative Long with the same bits.
        return reader.readLong()
      } catch (e: IOException) {
        Log.e(TAG, "serializeFromBytes threw an exception.", e)
      }
      return null
    }

    override fun serializeToBytes(`object`: Any?, writer: Writer): Boolean {
      return writer.writeLong(`object` as Long)
    }

    init {
      canMemCopy = true
      alignment = 8
    }
  }

  /**
   * TypeInfo for Float.
   */
  class TypeInfo_Float
  /**
   * Create a TypeInfo for [Float].
   */
  constructor() : TypeInfo(Float::class.javaPrimitiveType!!, "float") {

    override fun serializeFromBytes(reader: Reader): Any? {
      try {
        // Reads the raw 4-byte bits, which must match writeFloat's layout; for example 1.0f is
        // bits 0x3F800000.
        return java.lang.Float.intBitsToFloat(reader.readInt())
      } catch (e: IOException) {
        Log.e(TAG, "serializeFromBytes threw an exception.", e)
      }
      return null
    }

    override fun serializeToBytes(`object`: Any?, writer: Writer): Boolean {
      return writer.writeFloat(`object` as Float)
    }

    init {
      canMemCopy = true
      alignment = 4
    }
  }

  /**
   * TypeInfo for Double.
   */
  class TypeInfo_Double
  /**
   * Create a TypeInfo for [Double].
   */
  constructor() : TypeInfo(Double::class.javaPrimitiveType!!, "double") {

    override fun serializeFromBytes(reader: Reader): Any? {
      try {
        // Same scheme with 8-byte bits, paired with writeDouble.
        return java.lang.Double.longBitsToDouble(reader.readLong())
      } catch (e: IOException) {
        Log.e(TAG, "serializeFromBytes threw an exception.", e)
      }
      return null
    }

    override fun serializeToBytes(`object`: Any?, writer: Writer): Boolean {
      return writer.writeDouble(`object` as Double)
    }

    init {
      canMemCopy = true
      alignment = 8
    }
  }

  /**
   * TypeInfo for String.
   */
  class TypeInfo_String
  /**
   * Create a TypeInfo for [String].
   */
  constructor() : TypeInfo(String::class.java, "std::string") {

    override fun serializeFromBytes(reader: Reader): Any? {
      try {
        // Version 1 encodes the length as an int, later versions as a varint.
        val len = if (reader.version == 1)
          reader.readInt()
        else
          reader.readVariableLength()
        // A negative length is treated as malformed and yields null without reading further.
        if (len < 0) {
          return null
        }
        // Zero length returns the empty string without touching the reader.
        if (len == 0) {
          return ""
        }

        // Read in bounded pieces so the buffer only grows with the data actually present.
        val chunkSize = 8192
        // Sized to the smaller of len and one chunk, so a short string needs no growth.
        val out = ByteArrayOutputStream(minOf(len, chunkSize))
        val chunk = ByteArray(minOf(len, chunkSize))
        var remaining = len
        while (remaining > 0) {
          val n = minOf(remaining, chunk.size)
          // Only the final partial piece gets its own array; len 20000 reads 8192, 8192, then 3616
          // bytes.
          val buf = if (n == chunk.size) chunk else ByteArray(n)
          // A short read means the data ended early; the partial string is dropped.
          if (reader.read(buf) != n) {
            return null
          }
          out.write(buf, 0, n)
          remaining -= n
        }
        return String(out.toByteArray(), StandardCharsets.UTF_8)
      } catch (e: IOException) {
        Log.e(TAG, "serializeFromBytes of string threw an exception.", e)
      }
      return null
    }

    override fun serializeToBytes(`object`: Any?, writer: Writer): Boolean {
      // Null or non-string input is sent as an empty string rather than failing.
      val value = `object` as? String? ?: ""
      // The length counts UTF-8 bytes, not characters: "é" has length 2. A failed length write
      // skips writeBytes through the && short-circuit.
      val bytes = value.toByteArray(StandardCharsets.UTF_8)

      // Version 1 encodes the length as an int, later versions as a varint.
      return (if (writer.version == 1)
        writer.writeInt(bytes.size)
      else
        writer.writeVariableLength(bytes.size)) && writer.writeBytes(bytes)
    }

    init {
      canMemCopy = false
      alignment = 1
      // Length varies with the text, so neither a fixed size nor memory copy applies.
      isFixedSize = false
    }
  }

  /**
   * Type info for ::RIPC_NS::InvalidResponse
   */
  class TypeInfo_InvalidResponse
  /**
   * Create a TypeInfo_InvalidResponse.
   */
  constructor() : TypeInfo(InvalidResponse::class.java, "::RIPC_NS::InvalidResponse") {

    override fun serializeFromBytes(reader: Reader): Any? {
      try {
        // The error code is the only field, a single 4-byte int.
        val errorCode = reader.readInt()
        return InvalidResponse(errorCode)
      } catch (e: IOException) {
        Log.e(TAG, "serializeFromBytes of InvalidResponse threw an exception.", e)
      }
      return null
    }

    override fun serializeToBytes(`object`: Any?, writer: Writer): Boolean {
      return writer.writeInt((`object` as InvalidResponse).errorCode)
    }

    init {
      canMemCopy = true
      alignment = 4
    }
  }

  /**
   * Shared instances follow; signed and unsigned variants share a Java class and differ only by
   * name.
   */
  const val TAG = "TypeInfo_Primitives"

  /**
   * TypeInfo for boolean.
   */
 @kotlin.jvm.JvmField val Type_bool: TypeInfo = TypeInfo_Boolean()

  /**
   * TypeInfo for byte.
   */
 @kotlin.jvm.JvmField val Type_int8: TypeInfo = TypeInfo_Int8(false)

  /**
   * TypeInfo for short.
   */
 @kotlin.jvm.JvmField val Type_int16: TypeInfo = TypeInfo_Int16(false)

  /**
   * TypeInfo for int.
   */
 @kotlin.jvm.JvmField val Type_int32: TypeInfo = TypeInfo_Int32(false)

  /**
   * TypeInfo for long.
   */
 @kotlin.jvm.JvmField val Type_int64: TypeInfo = TypeInfo_Int64(false)

  /**
   * TypeInfo for unsigned byte.
   */
 @kotlin.jvm.JvmField val Type_uint8: TypeInfo = TypeInfo_Int8(true)

  /**
   * TypeInfo for unsigned short.
   */
 @kotlin.jvm.JvmField val Type_uint16: TypeInfo = TypeInfo_Int16(true)

  /**
   * TypeInfo for unsigned int.
   */
 @kotlin.jvm.JvmField val Type_uint32: TypeInfo = TypeInfo_Int32(true)

  /**
   * TypeInfo for unsigned long.
   */
 @kotlin.jvm.JvmField val Type_uint64: TypeInfo = TypeInfo_Int64(true)

  /**
   * TypeInfo for Float.
   */
 @kotlin.jvm.JvmField val Type_float: TypeInfo = TypeInfo_Float()

  /**
   * TypeInfo for Double.
   */
 @kotlin.jvm.JvmField val Type_double: TypeInfo = TypeInfo_Double()

  /**
   * TypeInfo for String.
   */
 @kotlin.jvm.JvmField val Type_string: TypeInfo = TypeInfo_String()

  /**
   * TypeInfo for void.
   */
 @kotlin.jvm.JvmField val Type_void: TypeInfo = TypeInfo_Void()

  /**
   * TypeInfo for InvalidResponse.
   */
 @kotlin.jvm.JvmField val Type_invalidResponse: TypeInfo = TypeInfo_InvalidResponse()
}
