package app.holders

import org.json.JSONObject

/** One entry of a GraphQL response's "errors": its code, if any, and its JSON. */
class MinimalGraphQLError(val code: Int?, val json: JSONObject)
