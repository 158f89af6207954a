package com.lorletix.runtimeipc

/** Which user the runtime starts a server's service as; passed to it as value. */
enum class EnsureServiceStartedUser(val value: Int) {
    DEFAULT(0)
}
