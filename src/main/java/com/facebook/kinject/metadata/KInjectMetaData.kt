package com.facebook.kinject.metadata

import kotlin.annotation.AnnotationRetention

/** embeds metadata for KInject types */
@Target(
    AnnotationTarget.CLASS,
)
/**
 * Source retention means the compiler drops it, so it never reaches class files.
 */
@Retention(AnnotationRetention.SOURCE)
internal annotation class KInjectMetaData
