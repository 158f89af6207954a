// Stand-in for the GraphQL server's Wi-Fi hashing salt operations: one salt (Base64) stored per
// account, the account being the access token the request came with.
package com.lorletix.graphql.backend

import org.json.JSONObject

object WifiSaltOperations : GraphQLBackend.OperationSet {
  /** Code of a request that came without an access token. */
  const val NOT_AUTHORIZED = 1_357_201

  private val salts = HashMap<String, String>()

  private fun account(): String =
      GraphQLBackend.accessToken ?: throw GraphQLBackend.Error(NOT_AUTHORIZED, "No access token")

  override val operations: Map<String, GraphQLBackend.Operation> =
      mapOf(
          "GetWifiHashingSalt" to
              GraphQLBackend.Operation { JSONObject().put("salt", salts[account()] ?: JSONObject.NULL) },
          "CreateWifiHashingSalt" to
              GraphQLBackend.Operation { variables ->
                val salt = variables.getString("salt")
                salts[account()] = salt
                JSONObject().put("salt", salt)
              },
      )

  override fun reset() = salts.clear()
}
