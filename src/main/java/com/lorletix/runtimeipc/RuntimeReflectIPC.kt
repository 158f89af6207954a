/*
 * Connects this process to a service through an IRuntimeIPCApi and sends typed RPC calls over that
 * connection. Construction runs in a fixed order: initialize the API, make sure the service is
 * started, connect, then record the returned client id, where 0 means no connection. The secondary
 * constructors only fill in defaults and build a ConnectToServerParms for the primary one. A call
 * writes a header and the argument with a Writer, sends the bytes one-way or two-way, and reads
 * the reply with a Reader into an Ok result or an Err holding a CallServerRPCResult. shutdown
 * drops the connection and resets the id to 0.
 */
package com.lorletix.runtimeipc

import android.content.Context
import android.util.Log
import java.io.IOException
import kotlin.math.min

/**
 * Primary constructor: every secondary constructor ends here with a complete ConnectToServerParms
 * and an explicit api.
 */
open class RuntimeReflectIPC(
    context: Context?,
    parms: ConnectToServerParms,
    handler: INativeSystemEventHandler,
    private val api: IRuntimeIPCApi,
) {
    /**
     * Stays 0 unless the connection succeeds, and shutdown sets it back to 0; calls made while it
     * is 0 still pass 0 to the api.
     */
    var clientId = 0
        internal set

    init {
        // If initialization fails, no service start or connect is tried and clientId stays 0.
        if (api.ipc_Initialize(context)) {
            api.ipc_EnsureServiceStarted(
                parms.packageName,
                parms.serviceComponentName,
            )
            clientId = api.ipc_ConnectToServerWithParms(parms, handler)
            // The build type is only sent for a nonzero id, that is, after a successful
            // connection.
            if (clientId != 0) {
                api.ipc_SetClientBuildType(clientId)
            }
        }
    }

    /**
     * Shortest form: empty extra service arguments and noOpEventHandler, then the defaults of the
     * next constructor.
     */
    constructor(
        context: Context?,
        packageName: String,
        serviceComponentName: String,
        lastKnownServerVersions: String,
        serviceClassName: String,
    ) : this(
        context,
        packageName,
        serviceComponentName,
        lastKnownServerVersions,
        serviceClassName,
        "",
        noOpEventHandler,
    )

    /**
     * Fixes the api to the RuntimeIPCApi object, noSandbox to false and the await timeout to 10
     * seconds.
     */
    constructor(
        context: Context?,
        packageName: String,
        serviceComponentName: String,
        lastKnownServerVersions: String,
        serviceClassName: String,
        extraServiceArguments: String,
        eventHandler: INativeSystemEventHandler,
    ) : this(
        context,
        packageName,
        serviceComponentName,
        lastKnownServerVersions,
        serviceClassName,
        extraServiceArguments,
        eventHandler,
        RuntimeIPCApi,
        false,
        10.0,
    )

    /**
     * The parms are built by position, so this argument order must match the ConnectToServerParms
     * constructor; the literal values are passed through unchanged.
     */
    constructor(
        context: Context?,
        packageName: String,
        serviceComponentName: String,
        lastKnownServerVersions: String,
        serviceClassName: String,
        extraServiceArguments: String,
        eventHandler: INativeSystemEventHandler,
        api: IRuntimeIPCApi,
        noSandbox: Boolean = false,
        awaitTimeoutSeconds: Double = 10.0,
    ) : this(
        context,
        ConnectToServerParms(
            packageName,
            serviceComponentName,
            serviceClassName,
            extraServiceArguments,
            "",
            lastKnownServerVersions,
            "",
            false,
            noSandbox,
            awaitTimeoutSeconds,
            5f,
            false,
            SpawnProxySetting.AUTO,
            EnsureServiceStartedUser.DEFAULT,
            null,
            null,
        ),
        eventHandler,
        api,
    )

    companion object {
        const val TAG = "RuntimeReflectIPCJava"

        // Hashes an RPC name with the same Hash.hashString that TypeInfo.hash applies to type
        // names.
        @JvmStatic
        @JvmName("GetRPCHandle")
        fun GetRPCHandle(str: String): Int = Hash.hashString(str)

        const val RPC_REFLECTION_VERSION_1 = 0x0001

        const val RPC_REFLECTION_VERSION_2 = 0x0002

        const val RPC_REFLECTION_VERSION_3 = 0x0003

        const val RPC_IPC_VERSION_1 = 0x0001

        const val RPC_IPC_VERSION_2 = 0x0002

        const val RPC_IPC_VERSION_5 = 0x0005

        @JvmField
        val RPC_IPC_VERSION = RPC_IPC_VERSION_5

        const val RPC_REFLECTION_VERSION_DEFAULT = RPC_REFLECTION_VERSION_1

        // Version 1 is not in this set, but isVersionValid accepts it separately, so 1, 2 and 3
        // are valid and, for example, 4 is not.
        val supportedReflectionVersions: Set<Int> =
            setOf(RPC_REFLECTION_VERSION_2, RPC_REFLECTION_VERSION_3)

        @JvmStatic
        fun isVersionValid(version: Int): Boolean {
            return version in supportedReflectionVersions || version == RPC_REFLECTION_VERSION_1
        }

        private val invalidResponseTypeInfo = TypeInfo_Primitives.Type_invalidResponse

        // Writes, in order, a short IPC version, an int fingerprint, a flags byte and then the
        // argument; returns false only when the argument fails to serialize, after the header is
        // already in the writer.
        private fun serializeRPCRequest(
            writer: Writer,
            rpcFingerprint: Int,
            arg: Any?,
            argType: TypeInfo,
            resultType: TypeInfo,
            version: Int,
            baseFlags: Byte,
        ): Boolean {
            // Reflection version 2 or higher gets an IPC version 5 header and anything lower gets
            // version 2, the two header versions parseRPCResponse accepts.
            val ipcVersionToSend: Short =
                if (version >= RPC_REFLECTION_VERSION_2) {
                    RPC_IPC_VERSION_5.toShort()
                } else {
                    RPC_IPC_VERSION_2.toShort()
                }
            writer.writeShort(ipcVersionToSend)
            // Folds both type hashes into the fingerprint, e.g. 0x10 xor 0x03 xor 0x05 = 0x16, so
            // changing either type changes the value; since xor is symmetric, swapping the
            // argument and result types gives the same value.
            writer.writeInt(rpcFingerprint xor argType.hash xor resultType.hash)

            writer.writeByte(baseFlags)
            if (!argType.serializeToBytes(arg, writer)) {
                Log.e(TAG, "Failed to serialize request.")
                return false
            }
            return true
        }

        @Throws(IOException::class)
        private fun <Res : Any> parseRPCResponse(
            reader: Reader,
            resultType: TypeInfo,
        ): Expected<Res, CallServerRPCResult> {
            // Any IPC version other than 5 or 2 returns an incompatible-version error before
            // anything else is read.
            val ipcVersion = reader.readShort()
            val reflectVersion: Int
            when (ipcVersion.toInt()) {
                RPC_IPC_VERSION_5 -> {
                    // Bit 0 of the flags byte selects reflection version 2
                    reflectVersion =
                        if (((reader.readByte().toInt() and 1) != 0)) {
                            RPC_REFLECTION_VERSION_2
                        } else {
                            RPC_REFLECTION_VERSION_1
                        }
                }
                RPC_IPC_VERSION_2 -> reflectVersion = RPC_REFLECTION_VERSION_1
                else -> {
                    return Err(CallServerRPCResult.ERROR_INCOMPATIBLE_REFLECTION_VERSION)
                }
            }
            // Set before the type hash and payload are read, so the deserializers below run with
            // the version found in the header.
            reader.version = reflectVersion
            val type = reader.readInt()
            // The server can answer with the InvalidResponse type in place of the result type; its
            // errorCode is mapped back, and a code with no CallServerRPCResult becomes
            // ERROR_SERIALIZATION_FAILED.
            if (type == invalidResponseTypeInfo.hash) {
                val invalidResponse = invalidResponseTypeInfo.serializeFromBytes(reader)
                if (invalidResponse is InvalidResponse) {
                    val errorCode: CallServerRPCResult? =
                        CallServerRPCResult.fromValue(invalidResponse.errorCode)
                    Log.e(
                        TAG,
                        "CallServerRPC: received invalid response: " +
                                "$errorCode" +
                                "from value: " +
                                "${invalidResponse.errorCode}",
                    )
                    return Err(errorCode ?: CallServerRPCResult.ERROR_SERIALIZATION_FAILED)
                } else {
                    Log.e(TAG, "Failed to deserialize InvalidResponse.")
                    return Err(CallServerRPCResult.ERROR_SERIALIZATION_FAILED)
                }
            }
            // Any other type hash is rejected without reading the payload.
            if (type != resultType.hash) {
                return Err(CallServerRPCResult.ERROR_UNEXPECTED_RESPONSE_TYPE)
            }
            val result = resultType.serializeFromBytes(reader)
            // The cast is unchecked, so a wrong Res only fails later where the value is used.
            @Suppress("UNCHECKED_CAST")
            return Ok((result as Any) as Res)
        }

        // Static form of a call, usable with any api and client id; IOExceptions from writing,
        // sending or parsing become ERROR_CALL_FAILED and other exceptions propagate.
        @JvmStatic
        fun <Res : Any> callServerRPC(
            api: IRuntimeIPCApi,
            clientId: Int,
            rpcFingerprint: Int,
            arg: Any?,
            argType: TypeInfo,
            resultType: TypeInfo,
        ): Expected<Res, CallServerRPCResult> {
            val writer = Writer.createClientWriter(clientId, api)
            // Caps the writer at reflection version 2, so a version 3 writer sends as 2 while
            // version 1 stays 1.
            writer.version = min(writer.version, RPC_REFLECTION_VERSION_2)

            // A NoResponse result type makes the call one-way: the OneWay flag is set and no reply
            // is awaited.
            val isOneWay = resultType == TypeInfo_NoResponse.Type_NoResponse
            var baseFlags: Byte = 0
            if (isOneWay) {
                baseFlags = RPCFlag.OneWay.mask().toByte()
            }

            // With both conditions, the flags byte is the OneWay mask OR the ReflectV2 mask.
            if (writer.version >= RPC_REFLECTION_VERSION_2) {
                baseFlags = (baseFlags.toInt() or RPCFlag.ReflectV2.mask()).toByte()
            }
            try {
                if (!serializeRPCRequest(
                        writer,
                        rpcFingerprint,
                        arg,
                        argType,
                        resultType,
                        writer.version,
                        baseFlags,
                    )
                ) {
                    return Err(CallServerRPCResult.ERROR_SERIALIZATION_FAILED)
                }
                if (isOneWay) {
                    api.ipc_CallServerRPCOneWay(
                        clientId,
                        writer.toByteArray() ?: return Err(CallServerRPCResult.ERROR_SERIALIZATION_FAILED),
                    )
                    // A one-way call returns Ok with a Void() value without any confirmation from
                    // the server.
                    @Suppress("UNCHECKED_CAST")
                    return Ok(Void() as Res)
                }
                // A null byte array from the writer counts as a serialization failure, and a null
                // reply from the api counts as a failed call.
                val responseBytes = api.ipc_CallServerRPC(
                    clientId,
                    writer.toByteArray() ?: return Err(CallServerRPCResult.ERROR_SERIALIZATION_FAILED)
                ) ?: return Err(CallServerRPCResult.ERROR_CALL_FAILED)
                val reader = Reader.createClientReader(clientId, responseBytes, api)
                return parseRPCResponse(reader, resultType)
            } catch (e: IOException) {
                return Err(CallServerRPCResult.ERROR_CALL_FAILED)
            }
        }

        // Used by the five-argument constructor; it ignores every event.
        private val noOpEventHandler: INativeSystemEventHandler =
            object : INativeSystemEventHandler {
                override fun onEvent(id: Int, code: Int, token: String, serviceLibName: String) {
                    // No operation
                }

                override fun onEventExt(
                    id: Int,
                    code: Int,
                    token: String,
                    packageName: String,
                    serviceClassName: String,
                    callbackInterfaceTypeHash: Int,
                    eventCodeId: Int,
                    eventCodeValue: String,
                    eventCodeName: String,
                    activeTransportType: String,
                ) {
                    // No operation
                }
            }
    }

    @JvmName("GetServerState")
    fun GetServerState(key: String): Int {
        return api.ipc_GetServerState(clientId, key)
    }

    /**
     * @param arg: The argument to pass to the server RPC.
     * @param argType: The type of the argument. The argType.serializeToBytes() will be used
     * to serialize the arg.
     * @param resultType: The type of the result. The resultType.serializeFromBytes() will be used
     * to deserialize the result from the server.
     */
    fun <Res : Any> callServerRPC(
        rpcFingerprint: Int,
        arg: Any?,
        argType: TypeInfo,
        resultType: TypeInfo,
    ): Expected<Res, CallServerRPCResult> {
        // Uses this instance's api and current clientId.
        return callServerRPC(api, clientId, rpcFingerprint, arg, argType, resultType)
    }

    fun shutdown() {
        // Disconnects only while connected, so a second shutdown skips it; ipc_Shutdown is called
        // in every case, even if no connection was ever made.
        if (clientId != 0) {
            api.ipc_DisconnectFromServer(clientId)
            clientId = 0
        }
        api.ipc_Shutdown()
    }
}
