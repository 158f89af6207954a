package com.lorletix.colocation.server

import app.holders.MutexImpl
import app.holders.ValueCollector
import java.util.concurrent.ConcurrentHashMap

class PeerDiscoveryLockManager() {
    /**
     * Separate maps, so discovery and advertising for one service name never share a lock.
     */
    private val discoverLockMap = ConcurrentHashMap<String, ValueCollector>()
    private val advertisingLockMap = ConcurrentHashMap<String, ValueCollector>()

    fun getAdvertisingLock(serviceName: String): ValueCollector {
        // computeIfAbsent yields exactly one lock per service name, even under concurrent first
        // calls.
        return advertisingLockMap.computeIfAbsent(serviceName) {
            MutexImpl()
        }
    }

    fun getDiscoveryLock(serviceName: String): ValueCollector {
        return discoverLockMap.computeIfAbsent(serviceName) {
            MutexImpl()
        }
    }
}
