/*
 * Encodes a set of strings as one comma-joined UTF-8 byte string and splits it back into a set.
 */
package com.lorletix.colocation.discovery.serializer

class Serializer : ISerializer {
    override fun deserialize(payload: ByteArray): Set<String> {
        // Without this guard, splitting an empty string would yield a set holding one empty
        // string.
        if (payload.isEmpty()) {
            return emptySet()
        }
        val deserializedString = String(payload)
        return deserializedString
            .split(",")
            .toHashSet()
    }

    override fun serialize(payload: Set<String>): ByteArray {
        if (payload.isEmpty()) {
            return ByteArray(0)
        }
        val serializedString = payload.joinToString(",")
        return serializedString.toByteArray()
    }
}
