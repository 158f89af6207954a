package com.lorletix.colocation.common

import app.holders.GraphQlQueryExecutor

/** Gives the colocation data sources their GraphQL executor. */
class GraphQLUtil {
  fun getGraphQlQueryExecutor(): GraphQlQueryExecutor = GraphQlQueryExecutor()

  /**
   * The executor as a result. It is built in place, so there is nothing to wait for and
   * [timeoutMs] bounds nothing here.
   */
  fun tryAndGetGraphQlQueryExecutor(timeoutMs: Long): ColocationServiceResult<GraphQlQueryExecutor> =
      ColocationServiceResult(getGraphQlQueryExecutor())
}
