/*
 * Adapts a receiver into a four-argument function that forwards two strings, an end reason and an
 * optional double to PeerDiscoveryServer.onPeerDiscoveryEnded, which returns nothing rather than a
 * job.
 */
package com.lorletix.colocation.server

import X._0PN
import com.lorletix.colocation.common.SharedSessionDiscoveryEndReason

class PeerDiscoveryEndedReference(receiver: Any?) :
    _0PN(
        /* arity = */ 4,
        /* receiver = */ receiver,
        /* owner = */ PeerDiscoveryServer::class.java,
        /* name = */ "onPeerDiscoveryEnded",
        /* signature = */
        "onPeerDiscoveryEnded(Ljava/lang/String;Ljava/lang/String;Lcom/lorletix/colocation/common/SharedSessionDiscoveryEndReason;Ljava/lang/Double;)V",
        /* flags = */ 0,
        0
    ),
    Function4<String, String, SharedSessionDiscoveryEndReason, Double?, Unit> {
    /**
     * Arguments pass through unchanged and in order; a null p4 is forwarded as null, matching the
     * nullable Double in the signature.
     */
    override fun invoke(
        p1: String,
        p2: String,
        p3: SharedSessionDiscoveryEndReason,
        p4: Double?
    ) {
        (receiver as PeerDiscoveryServer).onPeerDiscoveryEnded(
            p1, p2, p3, p4
        )
    }
}
