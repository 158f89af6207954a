/*
 * Declares a marker annotation for properties and functions, kept for runtime reflection.
 */
package com.facebook.kinject

import kotlin.annotation.AnnotationRetention

/**
 * attribute for functions/injected properties.
 */
@Target(
    AnnotationTarget.PROPERTY,
    AnnotationTarget.FUNCTION,
)
@Retention(AnnotationRetention.RUNTIME)
annotation class KInject
