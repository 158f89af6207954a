package app.holders

import com.lorletix.graphql.backend.GraphQLBackend
import org.json.JSONObject

/**
 * Runs GraphQL requests against the GraphQL server and answers each through one of two callbacks:
 * [Consumer2] with the data read as the request's model class, or [ErrorHandler] with a
 * [GraphQLException] for a response with errors, or with the failure itself. Callers reach the
 * executor as `.executor`, `.client` or `.delegate`; all three are this object. With an
 * [interceptor], each request goes out with its token.
 */
class GraphQlQueryExecutor(private val interceptor: AuthInterceptor? = null) {
  val executor: GraphQlQueryExecutor
    get() = this

  val client: GraphQlQueryExecutor
    get() = this

  val delegate: GraphQlQueryExecutor
    get() = this

  fun execute(onError: ErrorHandler?, onSuccess: Consumer2, request: Subscriber) {
    val response: ResponseWrapper =
        try {
          val graphQLRequest = request as GraphQLRequest<*>
          val body =
              JSONObject()
                  .put("operation", graphQLRequest.mName)
                  .put("variables", graphQLRequest.variables.json)
          interceptor?.intercept(body)
          val reply = JSONObject(GraphQLBackend.respond(body.toString()))
          val errors = reply.optJSONArray("errors")
          if (errors != null && errors.length() > 0) {
            throw GraphQLException(
                (0 until errors.length()).map {
                  val error = errors.getJSONObject(it)
                  MinimalGraphQLError(if (error.has("code")) error.getInt("code") else null, error)
                })
          }
          val data = reply.optJSONObject("data")
          GraphQLResponse(
              data?.let { GraphQLNode.create(graphQLRequest.modelClass, it) as GraphQLNode })
        } catch (e: Exception) {
          Logger.e(TAG, "GraphQL request failed", e)
          onError?.invoke(e)
          return
        }
    onSuccess.invoke(response)
  }

  companion object {
    private const val TAG = "GraphQlQueryExecutor"
  }
}
