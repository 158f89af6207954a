package com.facebook.kinject.metadata

import kotlin.annotation.AnnotationRetention
import kotlin.reflect.KClass

/** embeds metadata in kinject keys */
@Retention(AnnotationRetention.SOURCE)
internal annotation class InjectedKey(
    val bindingAnnotation: KClass<*>,
    val type: String,
    val file: String,
    val parentClassFQN: String,
    val parentProviderMethodName: String,
    val injectorMethodName: String,
    val injector: String,
    val injectionScopeKeyType: String,
)
