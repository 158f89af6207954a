/*
 * Singleton type info that passes a ParcelFileDescriptor through the Reader and Writer descriptor
 * calls instead of encoding bytes, returning null or false on failure.
 */
package com.lorletix.runtimeipc

import android.os.ParcelFileDescriptor
import android.util.Log
import java.io.IOException

/**
 * TypeInfo for [ParcelFileDescriptor] which will write / read from / to Reader / Writer objects.
 */
object TypeInfo_ParcelFileDescriptor : TypeInfo(ParcelFileDescriptor::class.java, "FileDescriptor") {
  @kotlin.jvm.JvmField val instance = TypeInfo_ParcelFileDescriptor 
  val TAG = "TypeInfo_ParcelFileDescriptor"

  init {
    canMemCopy = false
    alignment = 1
  }

  override fun serializeFromBytes(reader: Reader): Any? {
    try {
      return reader.readFileDescriptor()
    } catch (e: IOException) {
      // An IOException is logged and falls through to the null return.
      Log.e(TAG, "Failed to read file descriptor.", e)
    }
    return null
  }

  override fun serializeToBytes(`object`: Any?, writer: Writer): Boolean {
    // A null or non-descriptor object fails the safe cast and returns false without writing.
    val filePromise = `object` as? ParcelFileDescriptor
    filePromise?.let {
      return writer.writeFileDescriptor(filePromise)
    }
    return false
  }
}
