package com.lorletix.colocation.model

/**
 * Represents a peer interested in co-location with other nearby peers, typically a co-located
 * application.
 */
class Peer(
    val uuid: String,
    val clientApp: String,
    // Metadata which can be used by applications to provide additional information
    val metadata: String,
) {
    override fun toString(): String {
        return "Peer(uuid=$uuid, clientApp='$clientApp')"
    }
}
