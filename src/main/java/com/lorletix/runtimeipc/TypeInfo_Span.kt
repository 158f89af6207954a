package com.lorletix.runtimeipc

/**
 * Type info for a span of elements, named reflect::Span<element name>.
 */

class TypeInfo_Span/**
 * Creates the span type info.
 * @param typeClass Class of the span instance.
 * @param elementTypeInfo Element type info.
 */

(typeClass: Class<out Any>, elementTypeInfo: TypeInfo) : TypeInfo_Collection(typeClass, elementTypeInfo) {

  // Uses the element's short name, so an int32_t element gives reflect::Span<int32_t>.
  override val fullName: String
    get() = "reflect::Span<" + elementTypeInfo.name + '>'
}
