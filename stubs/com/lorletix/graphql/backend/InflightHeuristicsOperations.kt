// Stand-in for the in-flight part of the GraphQL server: the Wi-Fi in-flight heuristics config it
// currently serves, as stored by a test or the start.
package com.lorletix.graphql.backend

import com.lorletix.graphql.backend.GraphQLBackend.Error
import com.lorletix.graphql.backend.GraphQLBackend.Operation
import org.json.JSONObject

object InflightHeuristicsOperations : GraphQLBackend.OperationSet {
  /** Code of a request made while no config is stored. */
  const val NO_CONFIG = 1_357_101

  /** The config served, in the fields of WifiBasedInFlightPredictionConfig; null serves none. */
  @Volatile var config: JSONObject? = null

  override fun reset() {
    config = null
  }

  override val operations: Map<String, Operation> =
      mapOf(
          "InflightAutoDetectionHeuristics" to
              Operation {
                val stored = config ?: throw Error(NO_CONFIG, "No in-flight heuristics config")
                JSONObject().put("inflight_auto_detection_heuristics", JSONObject(stored.toString()))
              })
}
