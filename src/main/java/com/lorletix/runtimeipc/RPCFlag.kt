package com.lorletix.runtimeipc

/** Bits of the flags byte that follows the fingerprint of an RPC request. */
enum class RPCFlag(private val bit: Int) {
    OneWay(0),
    ReflectV2(1);

    fun mask(): Int = 1 shl bit

    fun check(flags: Byte): Boolean = (flags.toInt() and mask()) != 0
}
