package com.lorletix.colocation.server

import X._0PM
import com.lorletix.colocation.discovery.StopAdvertisementReason

/**
 * Bound reference to [PeerDiscoveryServer.onPeerAdvertisementEnded]; the returned job is dropped.
 */
class PeerAdvertisementEndedReference(receiver: Any?) :
  _0PM(
      /* arity = */ 2,
      /* receiver = */ receiver,
      /* owner = */ PeerDiscoveryServer::class.java,
      /* name = */ "onPeerAdvertisementEnded",
      /* signature = */
      "onPeerAdvertisementEnded(Ljava/lang/String;Lcom/lorletix/colocation/discovery/StopAdvertisementReason;)Lkotlinx/coroutines/Job;",
      /* flags = */ 8
  ),
  Function2<String, StopAdvertisementReason, Unit> {
  /**
   * Both arguments pass through as given; the cast throws on every call if the bound receiver is
   * not a PeerDiscoveryServer.
   */
  override fun invoke(p1: String, p2: StopAdvertisementReason) {
    (receiver as PeerDiscoveryServer).onPeerAdvertisementEnded(p1, p2)
  }
}
