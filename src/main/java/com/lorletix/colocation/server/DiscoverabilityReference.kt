package com.lorletix.colocation.server

import X._0PM
import com.lorletix.colocation.common.DiscoverabilityMode
import kotlin.jvm.functions.Function1

/**
 * Bound reference to [PeerDiscoveryServer.onDiscoverabilityUserPreferenceChanged] with the flag
 * argument fixed to `false`; the returned job is dropped.
 */
class DiscoverabilityReference(receiver: Any?) :
  _0PM(
      /* arity = */ 1,
      /* receiver = */ receiver,
      /* owner = */ PeerDiscoveryServer::class.java,
      /* name = */ "onDiscoverabilityUserPreferenceChanged",
      /* signature = */
      "onDiscoverabilityUserPreferenceChanged(Lcom/lorletix/colocation/common/DiscoverabilityMode;Z)Lkotlinx/coroutines/Job;",
      /* flags = */ 8
  ),
  Function1<DiscoverabilityMode, Unit> {
  /**
   * Callers cannot choose the second argument; a path needing true must call the server method
   * directly. The cast throws for other receivers.
   */
  override fun invoke(p1: DiscoverabilityMode) {
    (receiver as PeerDiscoveryServer).onDiscoverabilityUserPreferenceChanged(p1, false)
  }
}
