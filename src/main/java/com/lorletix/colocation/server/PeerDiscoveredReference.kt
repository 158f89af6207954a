package com.lorletix.colocation.server

import X._0PM

/**
 * Bound reference to [PeerDiscoveryServer.onPeerDiscovered]; the returned job is dropped.
 */
class PeerDiscoveredReference(receiver: Any?) :
    _0PM(
        /* arity = */ 4,
        /* receiver = */ receiver,
        /* owner = */ PeerDiscoveryServer::class.java,
        /* name = */ "onPeerDiscovered",
        /* signature = */
        "onPeerDiscovered(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/Double;)Lkotlinx/coroutines/Job;",
        /* flags = */ 8
    ),
    Function4<String, String, String, Double?, Unit> {
    /**
     * The receiver is checked only here: a bound object that is not a PeerDiscoveryServer,
     * including null, makes every call throw.
     */
    override fun invoke(
        p1: String,
        p2: String,
        p3: String,
        p4: Double?
    ) {
        (receiver as PeerDiscoveryServer).onPeerDiscovered(
            p1, p2, p3, p4
        )
    }
}
