/*
 * Declares a suspend call that marks a peer as discovered and returns a result code.
 */
package com.lorletix.colocation.peerdiscoverymanager

import com.lorletix.colocation.common.ColocationServiceResultCode

interface ISystemColocationGQLClient {
  suspend fun markPeerAsDiscovered(peerUuid: String): ColocationServiceResultCode
}
