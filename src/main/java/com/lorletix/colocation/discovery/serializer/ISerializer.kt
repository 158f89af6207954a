/*
 * Contract for converting a set of strings to bytes and back.
 */
package com.lorletix.colocation.discovery.serializer

interface ISerializer {
    fun serialize(payload: Set<String>): ByteArray

    fun deserialize(payload: ByteArray): Set<String>
}
