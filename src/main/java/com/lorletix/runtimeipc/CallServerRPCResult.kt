package com.lorletix.runtimeipc

/** Outcome of a failed server RPC; an InvalidResponse from the runtime carries one as its error code. */
enum class CallServerRPCResult(val value: Int) {
    ERROR_CALL_FAILED(1),
    ERROR_CLIENT_NOT_INITIALIZED(2),
    ERROR_SERIALIZATION_FAILED(3),
    ERROR_UNEXPECTED_RESPONSE_TYPE(4),
    ERROR_INCOMPATIBLE_REFLECTION_VERSION(5);

    companion object {
        /** Null for a code with no constant. */
        @JvmStatic
        fun fromValue(value: Int): CallServerRPCResult? = values().firstOrNull { it.value == value }
    }
}
