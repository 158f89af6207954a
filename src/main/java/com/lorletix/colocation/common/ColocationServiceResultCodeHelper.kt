package com.lorletix.colocation.common

import app.holders.GraphQLException

object ColocationServiceResultCodeHelper {
  /**
   * The result code of a failure: a SharedSessionException's own code, a GraphQL error's mapped
   * code (ERROR_CLOUD_EMPTY_GRAPHQL_ERROR_CODE when its first error has none), otherwise
   * ERROR_UNKNOWN_GQL_EXCEPTION.
   */
  @JvmStatic
  fun getErrorCode(throwable: Throwable): ColocationServiceResultCode =
      when (throwable) {
        is SharedSessionException -> throwable.code
        is GraphQLException ->
            throwable.mErrors.firstOrNull()?.code?.let {
              ColocationServiceGraphQLErrorCodes.fromGQLCodedException(it)
            } ?: ColocationServiceResultCode.ERROR_CLOUD_EMPTY_GRAPHQL_ERROR_CODE
        else -> ColocationServiceResultCode.ERROR_UNKNOWN_GQL_EXCEPTION
      }
}
