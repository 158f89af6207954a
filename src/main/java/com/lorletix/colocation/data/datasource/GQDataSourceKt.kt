/*
 * Converts GraphQL session data into the SharedSession model, and GQDataSource uses
 * toSharedSession on the mutation's session node. The enum mappers match a single value and send
 * every other value, including unset, to a default. Missing string fields become empty strings.
 */
@file:JvmName("GQDataSourceKt")

package com.lorletix.colocation.data.datasource

import app.holders.GqlDiscoverabilityMode
import app.holders.GqlJoinPolicy
import app.holders.GraphQLHostNode
import app.holders.GraphQLNode
import app.holders.GraphQLSessionFields
import app.holders.GraphQLViewerNode
import com.lorletix.colocation.model.SharedSession

/**
 * Only DISCOVERABLE is kept; unset or unrecognized values map to HIDDEN.
 */
fun GqlDiscoverabilityMode.toDiscoverabilityMode(): SharedSession.DiscoverabilityMode {
  return when (this) {
    GqlDiscoverabilityMode.DISCOVERABLE -> SharedSession.DiscoverabilityMode.DISCOVERABLE
    else -> SharedSession.DiscoverabilityMode.HIDDEN
  }
}

/**
 * Only PUBLIC is kept; every other value, including unset, maps to FRIENDS.
 */
fun GqlJoinPolicy.toJoinPolicy(): SharedSession.JoinPolicy {
  return when (this) {
    GqlJoinPolicy.PUBLIC -> SharedSession.JoinPolicy.PUBLIC
    else -> SharedSession.JoinPolicy.FRIENDS
  }
}

/**
 * Yields null only for a null receiver; the PUBLIC fallback applies only when getEnum returns
 * null.
 */
fun GraphQLSessionFields?.toSharedSession(): SharedSession? {
  return (this as GraphQLNode?)?.let { node ->
    SharedSession(
        id = node.getString("uuid") ?: "",
        displayName = node.getString("display_name") ?: "",
        clientApp = node.getString("client_app") ?: "",
        appInfo = node.getString("app_info") ?: "",
        discoverabilityMode =
            node.getEnum(
                    "discoverability_mode",
                    GqlDiscoverabilityMode.UNSET_OR_UNRECOGNIZED_ENUM_VALUE)
                .toDiscoverabilityMode(),
        hostId = node.getNode("host", GraphQLHostNode::class.java)?.getString("id") ?: "",
        joinPolicy =
            node.getEnum(
                    "join_policy",
                    GqlJoinPolicy.UNSET_OR_UNRECOGNIZED_ENUM_VALUE)
                ?.toJoinPolicy() ?: SharedSession.JoinPolicy.PUBLIC,
        hostParticipantId =
            node.getNode("viewer_participant_v2", GraphQLViewerNode::class.java)?.getString("id")
                ?: "")
  }
}
