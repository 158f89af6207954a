/*
 * Hosts one named IPC server on top of the api: initServer registers the callbacks object, and
 * incoming client requests are then decoded, matched to a handler added with registerRPC, and
 * answered with a serialized response. Connect and disconnect callbacks keep a set of live client
 * ids, which EventServer uses for broadcasts. initServer calls onInitServer after serverId is
 * assigned and before ipc_FinalizeServer. getClientState and getServerState pass the current
 * serverId, which is 0 until initServer registers.
 */
package com.lorletix.runtimeipc

import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import java.io.IOException
import kotlin.jvm.JvmField

open class RuntimeIPCServerBase(private val api: IRuntimeIPCApi = RuntimeIPCApi) {
  data class ClientInfo(
      @JvmField val clientId: Int,
      @JvmField val packageName: String,
      @JvmField val processName: String,
      @JvmField val processNameWithPid: String,
      @JvmField val processId: Int,
      @JvmField val uid: Int,
      @JvmField val clientName: String)

  // Let any given RPC handler handle a request
  fun interface IRPCHandler {
    fun handle(clientId: Int, request: Any?) : Any?
  }

  /**
   * Result of header parsing; reflectionVersion is later copied onto both the request reader and
   * the response writer.
   */
  class ParsedRequestHeader(val info: RPCInfo, val reflectionVersion: Int, val oneWay: Boolean)
  /**
   * One instance is stored in both lookup maps per registerRPC call; its lateinit fields are all
   * assigned before it is inserted.
   */
  class RPCInfo {
    lateinit var handler: IRPCHandler
    lateinit var requestTypeInfo: TypeInfo
    lateinit var responseTypeInfo: TypeInfo
  }

  var serverId = 0
    private set

  var serverName: String? = null
    private set

  /**
   * Keyed by the name hash alone, so a second registerRPC with the same name replaces the entry
   * here even when its types differ.
   */
  private val rpcInfosV1 = HashMap<Int, RPCInfo>()
  /**
   * Keyed by name hash xor request hash xor response hash, so the same name with different types
   * gets separate entries.
   */
  private val rpcInfosV2 = HashMap<Int, RPCInfo>()
  /**
   * Every access locks on the set itself.
   */
  private val clientIds = HashSet<Int>()

  private val callbacks = object : RuntimeIPCApi.IServerCallbacks {
    override fun addClient(
        clientId: Int,
        packageName: String,
        processName: String,
        processNameWithPid: String,
        processId: Int,
        uid: Int,
        clientName: String) {
        // The id is added before the hook runs, so a broadcast made from onClientConnected already
        // includes this client.
        synchronized(clientIds) { clientIds.add(clientId) }
        onClientConnected(
            ClientInfo(
                clientId,
                packageName,
                processName,
                processNameWithPid,
                processId,
                uid,
                clientName))
      }

    override fun removeClient(
      clientId: Int,
      packageName: String,
      processName: String,
      processNameWithPid: String,
      processId: Int,
      uid: Int,
      clientName: String) {
      synchronized(clientIds) { clientIds.remove(clientId) }
      onClientDisconnected(
        ClientInfo(
          clientId,
          packageName,
          processName,
          processNameWithPid,
          processId,
          uid,
          clientName))
    }

    // Request layout: short rpc version, int lookup hash, version-specific header, then the
    // request body. Returns null for an unsupported version, unknown hash, header mismatch,
    // undecodable body, one-way call, or a caught exception.
    override fun handleRequest(serverId: Int, clientId: Int, serializedData: ByteArray): ByteArray? {
      try {
        val reader = Reader.createServerReader(serverId, clientId, serializedData, api)
        val rpcVersion = reader.readShort()
        // Versions above 5 fall through to the final null; getRPCInfo then rejects anything in
        // range that is not 1, 2 or 5.
        if (rpcVersion <= 5) {
          val requestHeader = reader.readInt()
          val parsedHeader = parseRequestHeader(reader, rpcVersion.toInt(), requestHeader)
          if (parsedHeader == null) return null
          // Must be set before decoding so the body is read with the reflection version the client
          // flagged.
          reader.version = parsedHeader.reflectionVersion
          val request = parsedHeader.info.requestTypeInfo.serializeFromBytes(reader)
          if (request == null) {
            return null
          }
          // Exceptions thrown by the handler other than the two caught types are not handled here
          // and propagate out.
          val response = parsedHeader.info.handler.handle(clientId, request)
          // One-way calls still run the handler but send no reply.
          return if (parsedHeader.oneWay) {
            null
          } else {
            val writer = Writer.createServerWriter(serverId, clientId, api)
            writer.version = parsedHeader.reflectionVersion
            writeRpcResponse(writer, rpcVersion.toInt(), parsedHeader.reflectionVersion, parsedHeader.info, response)
          }
        }
      } catch (e: IOException) {
        return null
      } catch (e: IllegalArgumentException) {
        return null
      }
      return null
    }
  }


  private fun getRPCInfo(typeHash: Int, rpcVersion: Int): RPCInfo? {
    val typeInfoMap =
        when (rpcVersion) {
          // Version 1 hashes differ from versions 2 and 5, which is why two maps exist.
          1 -> rpcInfosV1
          2,
          5 -> rpcInfosV2
          else -> return null
        }

    return typeInfoMap[typeHash]
  }

  private fun parseRequestHeader(
    reader: Reader, rpcVersion: Int, typeHash: Int): ParsedRequestHeader? {
    val rpcInfo = getRPCInfo(typeHash, rpcVersion)
    if (rpcInfo == null) {
      return null
    }
    var reflectionVersion = 1
    var oneWay = false
    // Version 1 carries an extra request type hash that must equal the registered one; later
    // versions carry a flags byte instead.
    if (rpcVersion == 1) {
      val requestTypeHash = reader.readInt()
      if (requestTypeHash != rpcInfo.requestTypeInfo.hash) {
        return null
      }
    } else if (rpcVersion > 1) {
      val flags = reader.readByte()
      oneWay = RPCFlag.OneWay.check(flags)
      if (RPCFlag.ReflectV2.check(flags)) {
        reflectionVersion = 2
      }
    }
    return ParsedRequestHeader(rpcInfo, reflectionVersion, oneWay)
  }

  private fun writeRpcResponse(writer: Writer, rpcVersion: Int, reflectionVersion: Int, info: RPCInfo, response: Any?): ByteArray? {
    if (!writer.writeShort(rpcVersion.toShort())) {
      return null
    }
    // Only version 5 and above add the reflection byte: a version 2 reply is short, int hash,
    // body, while version 5 is short, byte, int hash, body.
    if (rpcVersion >= 5 && !writer.writeByte((if (reflectionVersion >= 2) 1 else 0).toByte())) {
      return null
    }
    if (!writer.writeInt(info.responseTypeInfo.hash)) {
      return null
    }
    if (!info.responseTypeInfo.serializeToBytes(response, writer)) {
      return null
    }
    return writer.toByteArray()
  }

  open fun onInitServer(context: Context): Boolean {
    return true
  }

  open fun onClientConnected(info: ClientInfo) {}

  open fun onClientDisconnected(info: ClientInfo) {}

  /**
   * Each event message is short serializationVersion, int eventHash, int typeHash, then the
   * payload.
   */
  inner class EventServer<T>(val name: String, val typeInfo: TypeInfo): IEventServer<T> {
    private var serializationVersion = 1
    private val eventHash = Hash.hashString(name)
    private val typeHash = typeInfo.hash
    /**
     * Invalid versions are ignored and the previous value, initially 1, is kept.
     */
    override fun setSerializationVersion(version: Int) {
      if (RuntimeReflectIPC.isVersionValid(version)) {
        serializationVersion = version
      }
    }

    override fun postClientEvent(clientId: Int, data: T): Boolean
        = postClientEvent(data, listOf(clientId) )

    override fun postClientEvent(data: T, clientIds: Iterable<Int>): Boolean {
      // Only logged; posting still proceeds with serverId 0.
      if (serverId == 0) {
        Log.e(TAG, "post: server not initialized. $serverName")
      }
      // Stops at the first failure, so earlier clients in the list have already been sent the
      // event; an empty list returns true.
      clientIds.forEach { clientId ->
        val writer = Writer.createServerWriter(serverId, clientId, api)
        writer.version = serializationVersion

        if (!writer.writeShort(serializationVersion.toShort()) ||
          !writer.writeInt(eventHash) ||
          !writer.writeInt(typeHash) ||
          !typeInfo.serializeToBytes(data, writer)) {
          Log.e(TAG, "Failed to serialize data for event $name in server $serverName for client $clientId")
          return false
        }
        val serializedData = writer.toByteArray() ?: return false
        if (!api.ipc_PostClientEvent(serverId, clientId, serializedData)) {
          Log.e(TAG, "Failed to post event $name, $serverName, $clientId")
          return false
        }
      }
      return true
    }

    override fun postEventToAllClients(data: T): Boolean {
      // Copied under the lock so the posting loop runs without holding it.
      val list =  synchronized(clientIds) { clientIds.toList() }
      return postClientEvent(data, list)
    }
  }

  /**
   * Every call builds a new EventServer carrying the subclass's default version.
   */
  fun <T> getEventServer(eventName: String, typeInfo: TypeInfo): EventServer<T> {
    val server = EventServer<T>(eventName, typeInfo)
    server.setSerializationVersion(defaultSerializationVersionForEvents())
    return server
  }

  open fun defaultSerializationVersionForEvents(): Int {
    return 1
  }

  fun <T> getClientState(name: String, typeInfo: TypeInfo): ClientState<T> {
    val state = ClientState<T>(name, typeInfo)
    state.setSerializationVersion(defaultSerializationVersionForClientState())
    state.registerServer(serverId)
    return state
  }

  open fun defaultSerializationVersionForClientState(): Int {
    return 1
  }

  fun <T> getServerState(name: String, typeInfo: TypeInfo): ServerState<T> {
    val state = ServerState<T>(name, typeInfo)
    state.setSerializationVersion(defaultSerializationVersionForServerState())
    state.registerServer(serverId)
    return state
  }

  open fun defaultSerializationVersionForServerState(): Int {
    return 1
  }

  /**
   * Returns false if initialization fails, registration yields 0, onInitServer refuses, or
   * finalization fails; in the last two cases serverId stays nonzero.
   */
  fun initServer(context: Context, name: String): Boolean {
    if (!api.ipc_Initialize(context)) {
      return false
    }

    serverId = api.ipc_RegisterServer(name, callbacks)
    if (serverId != 0) {
      // set the package version
      val packageVersion = getThisPackageVersion(context)
      Log.i(TAG, "This package version=$packageVersion context=$context serverId=$serverId")
      api.ipc_SetServerPackageVersion(serverId, packageVersion)

      // Set Build Type
      api.ipc_SetServerBuildType(serverId)

      // Set only once registration succeeds, so serverName stays null when registration yields 0.
      serverName = name
      if (!onInitServer(context)) {
        return false
      }
      if (!api.ipc_FinalizeServer(serverId)) {
        Log.e(TAG, "ipc_FinalizeServer failed.")
        return false
      }
    }
    return serverId != 0
  }

  fun registerRPC(
    name: String,
    requestTypeInfo: TypeInfo,
    responseTypeInfo: TypeInfo,
    handler: IRPCHandler) {
    val rpcInfo = RPCInfo()
    rpcInfo.requestTypeInfo = requestTypeInfo
    rpcInfo.responseTypeInfo = responseTypeInfo
    rpcInfo.handler = handler

    // The same name with new type infos, e.g. a changed response type, overwrites the version 1
    // entry but adds a second version 2 entry.
    val v1Hash = Hash.hashString(name)
    rpcInfosV1[v1Hash] = rpcInfo

    val v2Hash =
        Hash.hashString(name) xor requestTypeInfo.hash xor responseTypeInfo.hash
    rpcInfosV2[v2Hash] = rpcInfo;
  }

  companion object {
    const val TAG = "RuntimeIPCServerBase"

    /**
     * Yields an empty string for a null context, a missing versionName, or a package that cannot
     * be found.
     */
    private fun getThisPackageVersion(context: Context?): String {
      context ?: return ""
      try {
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        return packageInfo.versionName ?: ""
      } catch (e: PackageManager.NameNotFoundException) {}
      return ""
    }
  }
}
