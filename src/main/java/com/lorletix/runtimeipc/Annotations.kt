package com.lorletix.runtimeipc

/**
 * Only holds nested annotations. All of them keep RUNTIME retention so reflection can read them
 * while the app runs; Index and DeprecatedInPayload apply to fields, Reflect and CanMemCopy to
 * classes.
 */
@Suppress(names = ["UNUSED"])
class Annotations {

  /// Index Annotation
  /// Gives a member variable an explicit index.
  @Target(AnnotationTarget.FIELD)
  @kotlin.annotation.Retention(AnnotationRetention.RUNTIME)
  annotation class Index(val value: Int)

  /// Reflect Annotation
  /// Marks a class for reflection of its member variables.
  @Target(AnnotationTarget.CLASS)
  @kotlin.annotation.Retention(AnnotationRetention.RUNTIME)
  annotation class Reflect

  /// DeprecatedInPayload Annotation
  /// Marks a member variable as deprecated in the payload.
  @Target(AnnotationTarget.FIELD)
  @kotlin.annotation.Retention(AnnotationRetention.RUNTIME)
  @Suppress(names = ["unused"])
  annotation class DeprecatedInPayload

  /// CanMemCopy Annotation
  /// Marks a class whose data can be copied as raw memory.
  @Target(AnnotationTarget.CLASS)
  @kotlin.annotation.Retention(AnnotationRetention.RUNTIME)
  @Suppress(names = ["unused"])
  annotation class CanMemCopy
}
