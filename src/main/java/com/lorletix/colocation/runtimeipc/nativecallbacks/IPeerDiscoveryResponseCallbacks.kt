/*
 * Receives native results for peer advertisement and discovery requests, each keyed by an integer
 * request ID.
 */
package com.lorletix.colocation.runtimeipc.nativecallbacks

interface IPeerDiscoveryResponseCallbacks {
    fun onPeerAdvertisementEnded(requestId: Int, result: Int)
    fun onPeerDiscoveryEnded(requestId: Int, result: Int)
    fun onPeerDiscoveryEvent(requestId: Int, peerId: String, data: ByteArray)
}
