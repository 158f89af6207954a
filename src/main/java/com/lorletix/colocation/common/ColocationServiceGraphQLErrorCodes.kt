package com.lorletix.colocation.common

/** The GraphQL error codes the colocation backend reports, and the result code of each. */
enum class ColocationServiceGraphQLErrorCodes(
    val code: Int,
    val resultCode: ColocationServiceResultCode,
) {
  PEER_NOT_FOUND(1_675_001, ColocationServiceResultCode.ERROR_CLOUD_PEER_NOT_FOUND),
  MISSING_PARAMS(1_675_002, ColocationServiceResultCode.ERROR_MISSING_PARAMS);

  companion object {
    /** The result code of a GraphQL error code; ERROR_UNKNOWN_GQL_EXCEPTION for other codes. */
    @JvmStatic
    fun fromGQLCodedException(code: Int): ColocationServiceResultCode =
        entries.firstOrNull { it.code == code }?.resultCode
            ?: ColocationServiceResultCode.ERROR_UNKNOWN_GQL_EXCEPTION
  }
}
