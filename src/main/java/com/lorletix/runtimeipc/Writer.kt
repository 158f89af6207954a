/*
 * Serializes primitives, byte arrays, file descriptors and surfaces into a little-endian byte
 * stream for runtime IPC. In size-computing mode it only adds to a counter the number of bytes
 * each write would emit, so a caller can measure a payload before building it. Each write method
 * checks isComputingSize first and otherwise appends to one in-memory stream, which toByteArray
 * returns. File descriptors and surfaces go to the IPC API, and the integer it returns is written
 * in their place. That needs a nonzero clientId, so a writer from createGlobalWriter cannot write
 * them.
 */
package com.lorletix.runtimeipc

import android.os.ParcelFileDescriptor
import android.util.Log
import android.view.Surface
import java.io.ByteArrayOutputStream
import java.io.IOException
import kotlin.math.min

class Writer(
    private val serverId: Int,
    private val clientId: Int,
    val isComputingSize: Boolean,
    private val runtimeIPCApi: IRuntimeIPCApi
) {

    private val stream = ByteArrayOutputStream()
    private val writeBuffer = ByteArray(8)
    /**
     * Advanced only in size-computing mode; in that mode the stream stays empty.
     */
    private var computingSizePos = 0
    var version = defaultVersion
    var isV3TagForcedReadWriteEnabled = false

    /**
     * Gives the same offsets in both modes, so a measuring pass and a real pass agree on where
     * each value lands.
     */
    val position: Int get() = if (isComputingSize) computingSizePos else stream.size()

    fun createInnerWriter(): Writer {
        return Writer(serverId, clientId, isComputingSize, runtimeIPCApi).apply {
            version = this@Writer.version
        }
    }

    fun createSizeComputingWriter(): Writer {
        return Writer(serverId, clientId, true, runtimeIPCApi).apply {
            version = this@Writer.version
        }
    }

    /**
     * Overwrites four bytes in place in the same byte order as writeInt. For example, 0x01020304
     * at offset 0 becomes 04 03 02 01. An out-of-range offset only logs and returns the array
     * unchanged.
     */
    fun patchIntAtOffset(data: ByteArray, offset: Int, value: Int): ByteArray {
        if (offset >= 0 && offset + 4 <= data.size) {
            data[offset] = (value ushr 0).toByte()
            data[offset + 1] = (value ushr 8).toByte()
            data[offset + 2] = (value ushr 16).toByte()
            data[offset + 3] = (value ushr 24).toByte()
            return data
        } else {
            Log.e(TAG, "patchIntAtOffset: Invalid offset $offset for buffer size ${data.size}")
            return data
        }
    }

    fun skip(count: Int): Boolean {
        if (isComputingSize) {
            return computingSizeAdd(count)
        }
        // Skip needs to write "count" number of bytes.
        var remaining = count
        // Writes zero bytes in chunks of at most eight. A count of 10 writes 8 bytes and then 2,
        // and remaining ends at -6. A count of zero or less writes nothing.
        while (remaining > 0) {
            stream.write(padding, 0, min(padding.size, remaining))
            remaining -= padding.size
        }
        return true
    }

    /**
     * In size-computing mode nothing was written, so this yields an empty array.
     */
    fun toByteArray(): ByteArray? {
        try {
            stream.flush()
            return stream.toByteArray()
        } catch (e: IOException) {
            Log.e(TAG, "Failed to flush the stream.", e)
            return null
        }
    }

    fun writeBoolean(value: Boolean): Boolean {
        return if (isComputingSize) {
            computingSizeAdd(1)
        } else {
            stream.write(if (value) 1 else 0)
            true
        }
    }

    fun writeByte(value: Byte): Boolean {
        return if (isComputingSize) {
            computingSizeAdd(1)
        } else {
            stream.write(value.toInt())
            true
        }
    }

    fun writeBytes(bytes: ByteArray): Boolean {
        if (isComputingSize) {
            computingSizeAdd(bytes.size)
        } else {
            try {
                stream.write(bytes)
            } catch (e: IOException) {
                Log.e(TAG, "Failed to write bytes.", e)
                return false
            }
        }
        return true
    }

    fun writeDouble(value: Double): Boolean {
        if (isComputingSize) {
            computingSizeAdd(8)
        } else {
            // The double goes out as its IEEE bit pattern through writeLong, which takes the same
            // 8 bytes counted above.
            writeLong(java.lang.Double.doubleToLongBits(value))
        }
        return true
    }

    fun writeFileDescriptor(fd: ParcelFileDescriptor): Boolean {
        if (isComputingSize) {
            return computingSizeAdd(4)
        }
        if (clientId == 0) {
            Log.e(TAG, "Can't write file descriptors using a global writer.")
            return false
        }
        // A serverId of 0 registers the descriptor as a client, and any other value registers it
        // as a server. The returned integer takes the 4 bytes counted in size-computing mode.
        val realFd = if (serverId == 0) {
            runtimeIPCApi.ipc_SetFdAsClient(clientId, 0, fd.fd)
        } else {
            runtimeIPCApi.ipc_SetFdAsServer(serverId, clientId, 0, fd.fd)
        }
        return writeInt(realFd)
    }

    fun writeFloat(value: Float): Boolean {
        if (isComputingSize) {
            computingSizeAdd(4)
        } else {
            writeInt(java.lang.Float.floatToIntBits(value))
        }
        return true
    }

    fun writeInt(value: Int): Boolean {
        if (isComputingSize) {
            computingSizeAdd(4)
        } else {
            // Lowest byte first, so 258 is written as 02 01 00 00.
            stream.write((value ushr 0) and 0xFF)
            stream.write((value ushr 8) and 0xFF)
            stream.write((value ushr 16) and 0xFF)
            stream.write((value ushr 24) and 0xFF)
        }
        return true
    }

    fun writeLong(value: Long): Boolean {
        return if (isComputingSize) {
            computingSizeAdd(8)
        } else {
            // Fills the reused eight-byte buffer so each long reaches the stream in one write
            // call.
            writeBuffer[0] = (value ushr 0).toByte()
            writeBuffer[1] = (value ushr 8).toByte()
            writeBuffer[2] = (value ushr 16).toByte()
            writeBuffer[3] = (value ushr 24).toByte()
            writeBuffer[4] = (value ushr 32).toByte()
            writeBuffer[5] = (value ushr 40).toByte()
            writeBuffer[6] = (value ushr 48).toByte()
            writeBuffer[7] = (value ushr 56).toByte()
            stream.write(writeBuffer, 0, 8)
            true
        }
    }

    fun writeShort(value: Short): Boolean {
        if (isComputingSize) {
            computingSizeAdd(2)
        } else {
            stream.write((value.toInt() ushr 0) and 0xFF)
            stream.write((value.toInt() ushr 8) and 0xFF)
        }
        return true
    }

    fun writeSurface(surface: Surface): Boolean {
        if (isComputingSize) {
            return computingSizeAdd(4)
        }
        if (clientId == 0) {
            Log.e(TAG, "Can't write surfaces using a global writer.")
            return false
        }
        val realFd = runtimeIPCApi.ipc_SendSurface(serverId, clientId, surface)
        return writeInt(realFd)
    }

    fun writeVariableLength(value: Int): Boolean {
        if (isComputingSize) {
            // Counts the significant bits and divides them into 7-bit groups. Value 300 has 9
            // bits, giving (9-1)/7+1 = 2 bytes. Value 0 gives 0 bits, and (-1)/7 truncates to 0,
            // so it takes 1 byte, matching the single byte the write path emits.
            val required = 32 - Integer.numberOfLeadingZeros(value)
            val actual = (required - 1) / 7 + 1
            return computingSizeAdd(actual)
        }
        // 7 bits per byte, lowest group first; the high bit marks that more bytes follow.
        var remaining = value
        // Tracing 300: the low seven bits are 44, and more bytes follow, so 0xAC is written and
        // remaining becomes 2. Then 0x02 is written and the loop ends.
        while (true) {
            val more = remaining > 127
            var data = remaining and 127
            if (more) {
                data = data or 0x80
                remaining = remaining shr 7
            }
            if (!writeByte(data.toByte())) {
                return false
            }
            if (!more) {
                return true
            }
        }
    }

    private fun computingSizeAdd(length: Int): Boolean {
        computingSizePos += length
        return true
    }

    companion object {

        const val TAG = "RipcJavaWriter"

        private val padding = ByteArray(8)

        /**
         * Checked on every assignment. New writers copy it when they are constructed, while inner
         * and size-computing writers take their parent's version instead.
         */
        var defaultVersion: Int = 1
            set(v) {
                if (!RuntimeReflectIPC.isVersionValid(v)) {
                    throw IllegalArgumentException("Invalid version: $v")
                }
                field = v
            }

        @JvmStatic
        @JvmOverloads
        fun createGlobalWriter(runtimeIPCApi: IRuntimeIPCApi = RuntimeIPCApi): Writer {
            // Server and client ids are both 0, so this writer can hold plain values but not
            // descriptors or surfaces.
            return Writer(0, 0, false, runtimeIPCApi)
        }

        @JvmStatic
        @JvmOverloads
        fun createClientWriter(clientId: Int, runtimeIPCApi: IRuntimeIPCApi = RuntimeIPCApi): Writer {
            // A serverId of 0 makes writeFileDescriptor register descriptors through the
            // client-side call.
            return Writer(0, clientId, false, runtimeIPCApi)
        }

        @JvmStatic
        @JvmOverloads
        fun createServerWriter(serverId: Int, clientId: Int, runtimeIPCApi: IRuntimeIPCApi = RuntimeIPCApi): Writer {
            return Writer(serverId, clientId, false, runtimeIPCApi)
        }
    }
}
