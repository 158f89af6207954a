/*
 * Keeps a typed value in one runtime memory entry and moves whole serialized copies in and out of
 * it. A server calls registerServer and a client calls registerClient; both set memoryId, which
 * stays zero on failure. getCopyImpl and setCopyImpl each make one Context and pass it to a Begin
 * call and then to its End call, while the subclass's do* methods do the entry work. Reads check
 * the stored version and type hash before decoding.
 */
package com.lorletix.runtimeipc

import android.util.Log
import java.io.IOException
import java.nio.ByteBuffer

/**
 * A named state that the runtime keeps in one memory entry. A copy travels whole: the
 * serialization version (short), the type hash (int), then the value. The server registers the
 * state with a default instance; a client looks it up by name.
 */
abstract class StateBase<T>(val name: String, val typeInfo: TypeInfo) {

    /** What a Begin call hands on to its End call. */
    class Context {
        /**
         * Each get or set makes a fresh Context and hands the same one to its Begin and its End,
         * so anything a Begin stores reaches only its own End.
         */
        var token = 0
        var lockContext = 0L
    }

    enum class EndResult { Success, Error, InvalidState }

    /**
     * Zero means unregistered: both register methods report failure when the runtime gives back
     * zero.
     */
    var memoryId = 0
        private set
    /**
     * Byte size the entry is known to hold: the default copy's size at first, then raised each
     * time setCopyImpl resizes for a bigger copy. It never shrinks.
     */
    var maxSize = 0
        private set
    var isClient = false
        private set
    var clientId = 0
        private set
    protected var _serializationVersion = 1

    protected abstract fun doGetBegin(id: Int, context: Context): ByteBuffer?
    protected abstract fun doGetEnd(id: Int, buffer: ByteBuffer?, context: Context): EndResult
    protected abstract fun doRegisterClient(id: Int): Int
    protected abstract fun doRegisterServer(id: Int, payload: ByteArray): Int
    protected abstract fun doResize(id: Int, size: Int): Boolean
    protected abstract fun doSetBegin(id: Int, context: Context): ByteBuffer?
    protected abstract fun doSetEnd(id: Int, buffer: ByteBuffer?, size: Int, context: Context): Boolean

    /**
     * A version that RuntimeReflectIPC rejects is ignored, so the previous one, 1 at first, stays
     * in use.
     */
    fun setSerializationVersion(version: Int) {
        if (RuntimeReflectIPC.isVersionValid(version)) {
            _serializationVersion = version
        }
    }

    /** Registers the state on the server [serverId], holding a default instance. */
    fun registerServer(serverId: Int): Boolean {
        val writer = Writer.createGlobalWriter(RuntimeIPCApi)
        writer.version = _serializationVersion
        val payload = (if (writeObject(typeInfo.newInstance(), writer)) writer.toByteArray() else null)
            ?: return false
        // The entry starts exactly as large as the default copy; larger copies later trigger
        // doResize.
        maxSize = payload.size
        memoryId = doRegisterServer(serverId, payload)
        if (memoryId == 0) {
            Log.e(TAG, "Failed to register state $name on server $serverId")
        }
        return memoryId != 0
    }

    /** Looks the state up for the connected client [clientId]. */
    fun registerClient(clientId: Int): Boolean {
        isClient = true
        this.clientId = clientId
        memoryId = doRegisterClient(clientId)
        if (memoryId == 0) {
            Log.e(TAG, "State $name not found for client $clientId")
        }
        return memoryId != 0
    }

    /**
     * The steps are joined with &&, so a failed write stops the rest and returns false. The
     * version short and type hash written here are what getCopyImpl checks first.
     */
    fun writeObject(o: Any?, writer: Writer): Boolean =
        writer.writeShort(writer.version.toShort()) &&
            writer.writeInt(typeInfo.hash) &&
            typeInfo.serializeToBytes(o, writer)

    @Suppress("UNCHECKED_CAST")
    fun <R> getCopyImpl(id: Int): R? {
        val context = Context()
        val buffer = doGetBegin(id, context) ?: return null
        // The bytes are copied out of the runtime's buffer before decoding, so the reader works on
        // its own array.
        val bytes = ByteArray(buffer.remaining())
        buffer.get(bytes)
        val value = try {
            val reader = Reader.createGlobalReader(bytes, RuntimeIPCApi)
            val version = reader.readShort().toInt()
            // If the version is invalid, || short-circuits and the hash is never read; either
            // mismatch yields null without decoding.
            if (!RuntimeReflectIPC.isVersionValid(version) || reader.readInt() != typeInfo.hash) {
                Log.e(TAG, "State $name has version $version or a type other than ${typeInfo.name}")
                null
            } else {
                // Decoding uses the version the copy was written with: a copy stored at version 2
                // is read with the version 2 layout even if this object now writes version 3.
                reader.version = version
                typeInfo.serializeFromBytes(reader)
            }
        } catch (e: IOException) {
            Log.e(TAG, "Failed to read state $name", e)
            null
        }
        // End runs whenever Begin gave a buffer, even after a read error. A copy that decoded fine
        // is still dropped unless End reports Success.
        return if (doGetEnd(id, buffer, context) == EndResult.Success) value as R? else null
    }

    /**
     * Serializes, grows the entry if needed, then writes through a Begin/End pair. With maxSize
     * 40, a 56-byte copy calls doResize(id, 56) and sets maxSize to 56; a later 48-byte copy skips
     * the resize.
     */
    fun setCopyImpl(id: Int, value: T): Boolean {
        val writer = Writer.createGlobalWriter(RuntimeIPCApi)
        writer.version = _serializationVersion
        val bytes = (if (writeObject(value, writer)) writer.toByteArray() else null) ?: return false
        if (bytes.size > maxSize) {
            if (!doResize(id, bytes.size)) {
                return false
            }
            maxSize = bytes.size
        }
        val context = Context()
        val buffer = doSetBegin(id, context) ?: return false
        buffer.put(bytes)
        // The byte count is passed because the buffer can be larger than this copy.
        return doSetEnd(id, buffer, bytes.size, context)
    }

    companion object {
        const val TAG = "StateBase"

        /** The version of the runtime that holds the states. */
        val ipcVersion: Int
            get() = RuntimeIPCApi.ipc_GetRuntimeVersion()
    }
}
