/*
 * Hands out one coroutine Mutex per service name, kept separately for advertising and discovery.
 * Because of computeIfAbsent, concurrent first callers for the same name get the same lock.
 */
package com.lorletix.colocation.server

import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.sync.Mutex

class PeerDiscoveryLockManager() {
    private val discoverLockMap = ConcurrentHashMap<String, Mutex>()
    private val advertisingLockMap = ConcurrentHashMap<String, Mutex>()

    fun getAdvertisingLock(serviceName: String): Mutex {
        return advertisingLockMap.computeIfAbsent(serviceName) {
            Mutex()
        }
    }

    fun getDiscoveryLock(serviceName: String): Mutex {
        return discoverLockMap.computeIfAbsent(serviceName) {
            Mutex()
        }
    }
}
