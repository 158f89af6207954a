package com.lorletix.runtimeipc

import kotlin.reflect.KProperty1

/** Supplies the Kotlin properties of [clazz] by name; the property lookup is not supported and always fails. */
internal class TypeInfo_StructKotlinProperties(val clazz: Class<*>) : (() -> Map<String, KProperty1<out Any, *>>) {
  
  override fun invoke(): Map<String, KProperty1<out Any, *>> {
    // The KClass result is discarded; invoke always throws IllegalStateException on the next line.
    clazz.kotlin
    error("data")
  }
}
