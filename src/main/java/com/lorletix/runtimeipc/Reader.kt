/*
 * Decodes little-endian primitives, base-128 varints and handle indexes for surfaces and file
 * descriptors from a received byte array. Each Reader wraps a ByteArrayInputStream over its
 * buffer, and readPos exposes and moves the stream position. The factories choose the ids:
 * serverId 0 marks the client side, and clientId 0 marks a global reader that cannot resolve
 * handles. Derived readers copy the version. A header reader spans the whole shared buffer from
 * the current position, while an inner reader consumes the next bytes into a private copy.
 */
package com.lorletix.runtimeipc

import android.os.ParcelFileDescriptor
import android.util.Log
import android.view.Surface
import java.io.ByteArrayInputStream
import java.io.EOFException
import java.io.IOException

class Reader
private constructor(
    serverId: Int,
    clientId: Int,
    buf: ByteArray,
    offset: Int,
    length: Int,
    runtimeIPCApi: IRuntimeIPCApi
) {

    private val clientId: Int = clientId
    private val buf: ByteArray = buf
    val length: Int = length
    // Scratch space reused by every fixed-width read; eight bytes fit the widest value, a long.
    private val readBuffer: ByteArray = ByteArray(8)
    private val runtimeIPCApi: IRuntimeIPCApi = runtimeIPCApi
    private val serverId: Int = serverId
    // readPos is measured from this start, and reset() returns here because the stream's mark
    // defaults to the construction offset.
    private val stream: ByteArrayInputStream = ByteArrayInputStream(buf, offset, length)
    var headerDisabled = false
    var isFixed = false
    var isV3TagForcedReadWriteEnabled = false

    var version: Int = defaultVersion

    // While the header is disabled, this reader serves as its own header reader.
    var headerReader: Reader = this
        get() = if (!this.headerDisabled) field else this

    fun available(): Int = this.stream.available()

    // Reads the same bytes from the same position without moving this reader, so header fields can
    // be inspected independently.
    fun createHeaderReader(): Reader {
        val position = this.readPos
        val reader = Reader(
            this.serverId, this.clientId, this.buf, 0, this.buf.size,
            this.runtimeIPCApi
        )
        reader.version = this.version
        reader.readPos = position
        return reader
    }

    // Bad lengths give null rather than an exception. On success this reader has moved past the
    // slice: with 10 bytes left, createInnerReader(4) leaves 6 here and returns a 4-byte reader.
    fun createInnerReader(length: Int): Reader? {
        if (length < 0 || length > this.available()) {
            return null
        }
        val buffer = ByteArray(length)
        try {
            if (this.read(buffer) != length) {
                return null
            }
        } catch (e: IOException) {
            return null
        }
        val latestReader = Reader(
            this.serverId, this.clientId, buffer, 0, length,
            this.runtimeIPCApi
        )
        latestReader.version = this.version
        return latestReader
    }

    val headerEnabled: Boolean
        get() = !this.headerDisabled

    @Throws(IOException::class)
    fun read(buffer: ByteArray): Int {
        return this.stream.read(buffer, 0, buffer.size)
    }

    @Throws(IOException::class)
    fun readAndroidSurface(): Surface? {
        if (this.clientId == 0) {
            Log.e(TAG, "Can't read AndroidSurfaces using a global reader.")
            return null
        }
        // An index of 0 means no surface, so null is returned without calling the API.
        val surfaceIndex = this.readInt()
        return if (surfaceIndex != 0) this.runtimeIPCApi.ipc_ReadSurface(
            this.serverId, this.clientId, surfaceIndex
        ) else null
    }

    @Throws(IOException::class)
    fun readBoolean(): Boolean {
        // Reads the stream directly, so -1 at end of data must become an EOFException; any nonzero
        // byte counts as true.
        val value = this.stream.read()
        if (value < 0) {
            throw EOFException()
        }
        return value != 0
    }

    @Throws(IOException::class)
    fun readByte(): Byte {
        this.readFully(this.readBuffer, 0, 1)
        return this.readBuffer[0]
    }

    @Throws(IOException::class)
    fun readDouble(): Double {
        return java.lang.Double.longBitsToDouble(this.readLong())
    }

    @Throws(IOException::class)
    fun readFileDescriptor(): ParcelFileDescriptor? {
        if (this.clientId == 0) {
            Log.e(TAG, "Can't read file descriptors using a global writer.")
            return null
        }
        val fdIndex = this.readInt()
        // The client-side table is used when serverId is 0. After fetching, the slot is set to 0,
        // and adoptFd then gives the returned ParcelFileDescriptor ownership of the descriptor.
        val fd = (if (this.serverId == 0) {
            this.runtimeIPCApi.ipc_GetFdAsClient(this.clientId, fdIndex)
        } else {
            this.runtimeIPCApi.ipc_GetFdAsServer(this.serverId, this.clientId, fdIndex)
        }).also {
            if (this.serverId == 0) {
                this.runtimeIPCApi.ipc_SetFdAsClient(this.clientId, fdIndex, 0)
            } else {
                this.runtimeIPCApi.ipc_SetFdAsServer(this.serverId, this.clientId, fdIndex, 0)
            }
        }
        return ParcelFileDescriptor.adoptFd(fd)
    }

    @Throws(IOException::class)
    fun readFloat(): Float = java.lang.Float.intBitsToFloat(readInt())

    @Throws(IOException::class)
    fun readFully(buffer: ByteArray, offset: Int, length: Int) {
        // Loops because a single stream read may return fewer bytes than requested; end of data
        // before length bytes throws EOFException.
        var i = 0
        if (length < 0) {
            throw IndexOutOfBoundsException()
        }
        while (i < length) {
            val read = this.stream.read(buffer, offset + i, length - i)
            if (read < 0) {
                throw EOFException()
            }
            i += read
        }
    }

    @Throws(IOException::class)
    fun readInt(): Int {
        this.readFully(this.readBuffer, 0, 4)
        // Byte 0 is least significant; bytes 01 02 00 00 give 0x0201 = 513.
        return (this.readBuffer[3].toInt() and 0xFF shl 24) + (this.readBuffer[2].toInt() and 0xFF shl 16) + (this.readBuffer[1].toInt() and 0xFF shl 8) + (this.readBuffer[0].toInt() and 0xFF shl 0)
    }

    @Throws(IOException::class)
    fun readLong(): Long {
        this.readFully(this.readBuffer, 0, 8)
        // Only byte 7 is left unmasked because shifting by 56 discards its sign-extension bits.
        // The masked lower bytes are all non-negative, so adding them cannot disturb the sign.
        return (this.readBuffer[7].toLong() shl 56) + (this.readBuffer[6].toLong() and 0xFFL shl 48) + (this.readBuffer[5].toLong() and 0xFFL shl 40) + (this.readBuffer[4].toLong() and 0xFFL shl 32) + (this.readBuffer[3].toLong() and 0xFFL shl 24) + (this.readBuffer[2].toInt() and 0xFF shl 16) + (this.readBuffer[1].toInt() and 0xFF shl 8) + (this.readBuffer[0].toInt() and 0xFF shl 0)
    }

    @Throws(IOException::class)
    fun readShort(): Short {
        this.readFully(this.readBuffer, 0, 2)
        // toShort keeps the sign, so bytes FF FF yield -1.
        return ((this.readBuffer[1].toInt() and 0xFF shl 8) + (this.readBuffer[0].toInt() and 0xFF shl 0)).toShort()
    }

    // Little-endian base-128 varint: 7 bits per byte, high bit set means more bytes follow.
    @Throws(IOException::class)
    fun readVariableLength(): Int {
        // Example: bytes AC 02 give 0x2C from the first byte, which has its high bit set. The
        // second adds 2 shl 7 = 256, for 300 in total. A fifth byte with its high bit still set
        // throws.
        var shift = 0
        var value = 0
        do {
            val byte = this.readByte()
            value = value or ((byte.toInt() and 127) shl (shift * 7))
            if ((byte.toInt() and 128) == 0) {
                return value
            }
            shift += 1
        } while (shift < 5)
        throw IOException("readVariableLength: Read past maximum possible bytes")
    }

    // The setter rewinds to the start, then skips forward; ByteArrayInputStream.skip stops at the
    // end, so oversized offsets leave the reader at the end.
    var readPos: Int
        get() = this.length - this.stream.available()
        set(offset) {
            this.stream.reset()
            this.stream.skip(offset.toLong())
        }

    // Returns false when fewer than count bytes remained, although the stream still moves to the
    // end; a count of zero or below yields true.
    fun skip(count: Int): Boolean = this.stream.skip(count.toLong()) >= count.toLong()

    companion object {
        const val TAG = "RIPCJavaReader"

        // New readers start with this version. Values that RuntimeReflectIPC.isVersionValid
        // rejects throw IllegalArgumentException and leave the old value.
        var defaultVersion = 1
            set(value) {
                require(RuntimeReflectIPC.isVersionValid(value)) { "Invalid version: $value" }
                field = value
            }

        @JvmStatic
        @JvmOverloads
        fun createClientReader(
            clientId: Int,
            buf: ByteArray?,
            runtimeIPCApi: IRuntimeIPCApi = RuntimeIPCApi
        ): Reader {
            requireNotNull(buf)
            // serverId 0 makes readFileDescriptor use the client-side descriptor table.
            return Reader(0, clientId, buf, 0, buf.size, runtimeIPCApi)
        }

        @JvmStatic
        @JvmOverloads
        fun createGlobalReader(
            buf: ByteArray?,
            runtimeIPCApi: IRuntimeIPCApi = RuntimeIPCApi
        ): Reader {
            requireNotNull(buf)
            // Both ids are 0, so readAndroidSurface and readFileDescriptor log an error and return
            // null.
            return Reader(0, 0, buf, 0, buf.size, runtimeIPCApi)
        }

        @JvmStatic
        @JvmOverloads
        fun createServerReader(
            serverId: Int,
            clientId: Int,
            buf: ByteArray?,
            runtimeIPCApi: IRuntimeIPCApi = RuntimeIPCApi
        ): Reader {
            requireNotNull(buf)
            return Reader(serverId, clientId, buf, 0, buf.size, runtimeIPCApi)
        }
    }
}
