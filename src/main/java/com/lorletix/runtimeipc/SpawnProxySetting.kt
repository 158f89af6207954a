package com.lorletix.runtimeipc

/** Whether the runtime spawns an IPC proxy server for a connection; passed to it as value. */
enum class SpawnProxySetting(val value: Int) {
    AUTO(0)
}
