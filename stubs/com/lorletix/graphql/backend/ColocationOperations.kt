// Stand-in for the colocation part of the GraphQL server: discoverable peers (by uuid, with client
// app, metadata, mode and owner), shared sessions, and the peers the viewer has discovered.
// The viewer is the account the requests come from; errors carry the codes of
// ColocationServiceGraphQLErrorCodes.
package com.lorletix.graphql.backend

import com.lorletix.colocation.common.ColocationServiceGraphQLErrorCodes
import com.lorletix.graphql.backend.GraphQLBackend.Error
import com.lorletix.graphql.backend.GraphQLBackend.Operation
import java.util.UUID
import org.json.JSONObject

object ColocationOperations : GraphQLBackend.OperationSet {
  class PeerRecord(
      val uuid: String,
      val clientApp: String,
      val metadata: String,
      var mode: String,
      val owner: String,
  )

  /** The account the requests come from. */
  @Volatile var viewer: String = "viewer"
  val peers = LinkedHashMap<String, PeerRecord>()
  val sessions = LinkedHashMap<String, JSONObject>()
  val discovered = LinkedHashSet<Pair<String, String>>()

  override fun reset() {
    viewer = "viewer"
    peers.clear()
    sessions.clear()
    discovered.clear()
  }

  private val hiddenModes = setOf("OFF", "UNKNOWN")

  private fun JSONObject.required(name: String): String =
      optString(name).ifEmpty { throw missing(name) }

  private fun missing(name: String) =
      Error(ColocationServiceGraphQLErrorCodes.MISSING_PARAMS.code, "Missing $name")

  private fun notFound(uuid: String) =
      Error(ColocationServiceGraphQLErrorCodes.PEER_NOT_FOUND.code, "No peer $uuid")

  private fun input(variables: JSONObject) = variables.optJSONObject("input") ?: JSONObject()

  override val operations: Map<String, Operation> =
      mapOf(
          "XRCreateDiscoverablePeer" to
              Operation { variables ->
                val input = input(variables)
                val peer =
                    PeerRecord(
                        UUID.randomUUID().toString(),
                        input.required("client_app"),
                        input.optString("metadata"),
                        variables.required("discoverability_mode"),
                        viewer)
                peers[peer.uuid] = peer
                JSONObject()
                    .put("xfb_xr_create_discoverable_peer", JSONObject().put("uuid", peer.uuid))
              },
          "XRDeleteDiscoverablePeer" to
              Operation { variables ->
                val uuid = input(variables).required("peer_uuid")
                val peer = peers[uuid] ?: throw notFound(uuid)
                // Only the owner's peer of the named app is removed.
                val removed =
                    peer.owner == viewer &&
                        peer.clientApp == variables.optString("client_app") &&
                        peers.remove(uuid) != null
                JSONObject()
                    .put("xfb_xr_delete_discoverable_peer", JSONObject().put("success", removed))
              },
          "XRQueryDiscoverablePeer" to
              Operation { variables ->
                val uuid = input(variables).required("peer_uuid")
                val peer = peers[uuid]?.takeIf { it.mode !in hiddenModes } ?: throw notFound(uuid)
                JSONObject()
                    .put(
                        "xr_query_discoverable_peer",
                        JSONObject()
                            .put("uuid", peer.uuid)
                            .put("client_app", peer.clientApp)
                            .put("metadata", peer.metadata))
              },
          "XRUpdateDiscoverablePeerDiscoverabilityMutation" to
              Operation { variables ->
                val mode = variables.required("discoverability_mode")
                val owned = peers.values.filter { it.owner == viewer }
                owned.forEach { it.mode = mode }
                JSONObject()
                    .put(
                        "xr_update_discoverable_peer_discoverability",
                        JSONObject().put("updated_count", owned.size))
              },
          "XRMarkSystemColocationPeerAsDiscovered" to
              Operation { variables ->
                val uuid = variables.required("discovered_peer_uuid")
                if (uuid !in peers) throw notFound(uuid)
                discovered.add(viewer to uuid)
                JSONObject()
                    .put(
                        "xr_mark_system_colocation_peer_as_discovered_v2",
                        JSONObject().put("uuid", uuid))
              },
          "CreateDiscoverableSharedSessionV2" to
              Operation { variables ->
                val input = input(variables)
                val session =
                    JSONObject()
                        .put("uuid", UUID.randomUUID().toString())
                        .put("display_name", input.required("display_name"))
                        .put("client_app", input.required("client_app"))
                        .put("app_info", input.optString("app_info"))
                        .put("discoverability_mode", input.optString("discoverability_mode", "HIDDEN"))
                        .put("join_policy", input.optString("join_policy", "FRIENDS"))
                        .put("host", JSONObject().put("id", viewer))
                        .put(
                            "viewer_participant_v2",
                            JSONObject().put("id", UUID.randomUUID().toString()))
                        .put("device_id", variables.optString("device_id"))
                sessions[session.getString("uuid")] = session
                JSONObject().put("xr_discoverable_shared_session_create_mutation_v2", session)
              },
      )
}
