package app.holders

object GraphQlResponseUtil {
  /** The data tree of a response, or null when it has none. */
  @JvmStatic fun getTree(response: ResponseWrapper?): GraphQLNode? = response?.data
}
