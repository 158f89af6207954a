/*
 * Singleton type info for NoResponse, whose read and write overrides both throw RuntimeException
 * instead of touching bytes.
 */
package com.lorletix.runtimeipc

/**
 * Type info for NoResponse, which is never serialized.
 */
object TypeInfo_NoResponse : TypeInfo(TypeInfo_NoResponse::class.java, "NoResponse") {

  /**
   * Exposes the singleton as a static Java field.
   */
  @kotlin.jvm.JvmField val Type_NoResponse = this;
  
  override fun serializeFromBytes(reader: Reader): Any? {
    throw RuntimeException("TypeInfo_NoResponse::serializeFromBytes should not be called")
  }

  override fun serializeToBytes(`object`: Any?, writer: Writer): Boolean {
    throw RuntimeException("TypeInfo_NoResponse::serializeToBytes should not be called.")
  }
}
