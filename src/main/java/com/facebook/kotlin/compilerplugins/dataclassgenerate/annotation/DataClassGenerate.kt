package com.facebook.kotlin.compilerplugins.dataclassgenerate.annotation

import app.holders.GenerateOption
import kotlin.annotation.AnnotationRetention
import kotlin.jvm.JvmName

/**
 * Configures how the data class generate compiler plugin handles `toString`, `equals` and
 * `hashCode` for the annotated class.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class DataClassGenerate(
    val equalsHashCode: GenerateOption = GenerateOption.KEEP,
    @get:JvmName("toString_uniqueJvmName") val toString: GenerateOption = GenerateOption.OMIT,
)
