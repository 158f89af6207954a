/*
 * Adapts a receiver into a no-argument function that calls onBluetoothDisabled on it as a
 * PeerDiscoveryServer.
 */
package com.lorletix.colocation.server

import X._0PN

class BluetoothDisabledReference(receiver: Any?) :
    _0PN(
        /* arity = */ 0,
        /* receiver = */ receiver,
        /* owner = */ PeerDiscoveryServer::class.java,
        /* name = */ "onBluetoothDisabled",
        /* signature = */ "onBluetoothDisabled()V",
        /* flags = */ 0,
        0
    ),
    Function0<Unit> {
    /**
     * The cast runs on every call, not at construction.
     */
    override fun invoke() {
        (receiver as PeerDiscoveryServer).onBluetoothDisabled()
    }
}
