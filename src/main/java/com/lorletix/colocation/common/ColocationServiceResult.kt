package com.lorletix.colocation.common

/** A result code and, on SUCCESS, the value it carries. */
class ColocationServiceResult<T>
private constructor(val code: ColocationServiceResultCode, private val value: T?) {
  /** A success carrying [value]. */
  constructor(value: T) : this(ColocationServiceResultCode.SUCCESS, value)

  /** A result with no value, usually a failure. */
  constructor(code: ColocationServiceResultCode) : this(code, null)

  /** The value of a success; throws for a failure. */
  @Suppress("UNCHECKED_CAST")
  fun value(): T {
    check(code.success()) { "No value for a result with code $code" }
    return value as T
  }

  override fun toString(): String = "ColocationServiceResult($code, $value)"
}
