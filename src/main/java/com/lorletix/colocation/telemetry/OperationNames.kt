/*
 * Holds the string names that callers pass as operationName when logging telemetry, split into
 * session operations and peer advertisement, discovery and management operations, plus a getter
 * that lists all seventeen of them.
 */
package com.lorletix.colocation.telemetry

class OperationNames {
  companion object {
    /**
     * Builds a new list on every read, holding every constant below in declaration order.
     */
    val all: List<String>
      get() = listOf(
        ANCHORS_SHARED,
        CREATE_SESSION,
        DISCOVER_SESSION_POST_SCAN,
        JOIN_SESSION,
        LEAVE_SESSION,
        QUERY_SESSION_PARTICIPANTS,
        OBSERVE_SESSION,
        START_PEER_ADVERTISEMENT,
        STOP_PEER_ADVERTISEMENT,
        PEER_ADVERTISEMENT_STOPPED,
        START_PEER_DISCOVERY,
        STOP_PEER_DISCOVERY,
        PEER_DISCOVERY_STOPPED,
        PEER_DISCOVERED,
        QUERY_DISCOVERED_PEER,
        DELETE_PEER,
        UPDATE_DISCOVERABILITY,
      )

    /**
     * These strings are reported unchanged as the operation_name parameter, so renaming a value
     * changes what is reported.
     */
    const val ANCHORS_SHARED = "anchors_shared"
    const val CREATE_SESSION = "create_session"
    const val DISCOVER_SESSION_POST_SCAN = "discover_session_post_scan"
    const val JOIN_SESSION = "join_session"
    const val LEAVE_SESSION = "leave_session"
    const val QUERY_SESSION_PARTICIPANTS = "query_session_participants"
    const val OBSERVE_SESSION = "observe_session"

    const val START_PEER_ADVERTISEMENT = "start_peer_advertisement"
    const val STOP_PEER_ADVERTISEMENT = "stop_peer_advertisement"
    const val PEER_ADVERTISEMENT_STOPPED = "peer_advertisement_stopped"

    const val START_PEER_DISCOVERY = "start_peer_discovery"
    const val STOP_PEER_DISCOVERY = "stop_peer_discovery"
    const val PEER_DISCOVERY_STOPPED = "peer_discovery_stopped"

    const val PEER_DISCOVERED = "peer_discovered"

    /**
     * The reported string is query_peer, which is not the constant's name in lower case.
     */
    const val QUERY_DISCOVERED_PEER = "query_peer"

    const val DELETE_PEER = "delete_peer"

    const val UPDATE_DISCOVERABILITY = "update_discoverability"
  }
}
