// Stand-in for the GraphQL server the app's executor talks to: an in-memory server that keeps real
// state and answers each operation from it. A request is JSON {"operation", "variables"}; the
// reply is {"data": {...}} or {"errors": [{"code", "description"}]}.
//
// Each group of operations is an OperationSet with its own state; to serve more operations, write
// a set in this folder and add it to `sets` below.
package com.lorletix.graphql.backend

import org.json.JSONArray
import org.json.JSONObject

object GraphQLBackend {
  /** One operation: reads its variables and returns the "data" object, or throws [Error]. */
  fun interface Operation {
    fun run(variables: JSONObject): JSONObject
  }

  /** Operations that share state, and how to clear that state. */
  interface OperationSet {
    val operations: Map<String, Operation>

    fun reset()
  }

  /** An error the server reports for a request, with its GraphQL error code. */
  class Error(val code: Int, message: String) : Exception(message)

  /** Code of a request that names no operation the server knows. */
  const val UNKNOWN_OPERATION = 1_357_001

  private val sets: List<OperationSet> =
      listOf(ColocationOperations, WpsOperations, WifiSaltOperations, InflightHeuristicsOperations)

  /** The access token of the request being answered, null when it came without one. */
  var accessToken: String? = null
    private set

  @Synchronized
  fun respond(request: String): String {
    val json = JSONObject(request)
    accessToken = json.optString("access_token").ifEmpty { null }
    val name = json.getString("operation")
    val operation = sets.firstNotNullOfOrNull { it.operations[name] }
    return try {
      if (operation == null) throw Error(UNKNOWN_OPERATION, "Unknown operation $name")
      JSONObject().put("data", operation.run(json.optJSONObject("variables") ?: JSONObject()))
    } catch (e: Error) {
      errors(JSONObject().put("code", e.code).put("description", e.message))
    } catch (e: RuntimeException) {
      // A fault of the server itself carries no code.
      errors(JSONObject().put("description", "Internal server error: ${e.message}"))
    }.toString()
  }

  /** Clears the state of every operation set. */
  @Synchronized
  fun reset() = sets.forEach { it.reset() }

  private fun errors(error: JSONObject) = JSONObject().put("errors", JSONArray().put(error))
}
