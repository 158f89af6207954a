/*
 * Immutable bundle of client connection settings. Every field has a default, so callers name only
 * what they change and can derive variants with copy(). The defaults include a 10-second connect
 * timeout, a 5-second transport timeout, and AUTO proxy spawning.
 */
package com.lorletix.runtimeipc

import app.holders.PODStruct

data class InitClientParms(
    val packageName: String = "",
    val processName: String = "",
    val serverName: String = "",
    val serviceClassName: String = "",
    val timeoutInSeconds: Double = 10.0,
    val clientName: String = "",
    val silenceConnectLogs: Boolean = false,
    val allowOfflineInitialization: Boolean = false,
    val spawnProxyServer: SpawnProxySetting = SpawnProxySetting.AUTO,
    val transportName: String = "",
    val ensureServiceStartedUserMode: EnsureServiceStartedUser = EnsureServiceStartedUser.DEFAULT,
    val sessionId: String = "",
    val transportTimeoutInSeconds: Float = 5.0f,
    val allowClientMerge: Boolean = false,
    ) : PODStruct(0) {}
