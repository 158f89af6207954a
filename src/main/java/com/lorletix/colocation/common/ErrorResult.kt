package com.lorletix.colocation.common

/** The result code and message of a failed [Result]. */
class ErrorResult(val code: ColocationServiceResultCode, val message: String) {
  companion object {
    @JvmStatic
    fun from(result: Result<*>): ErrorResult {
      val error = result.exceptionOrNull() ?: return ErrorResult(ColocationServiceResultCode.SUCCESS, "")
      return ErrorResult(ColocationServiceResultCodeHelper.getErrorCode(error), error.message ?: "")
    }
  }
}
