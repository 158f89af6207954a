/*
 * Connects runtime IPC clients to a SharedSessionServer. Each request handler records which client
 * sent a request id, launches its work on mainScope and returns an empty VoidResponse at once.
 * Each on*Response method later looks that id up and posts a typed reply event back to the same
 * client. Three concurrent maps hold the shared state: connected clients, request ids by client,
 * and session uuids by client. A client must be registered through onClientConnected before
 * createSharedSession does anything, while the other handlers reply without that check.
 */
package com.lorletix.colocation.runtimeipc

import android.app.Service
import com.lorletix.colocation.common.ColocationServiceResultCode
import com.lorletix.colocation.data.datasource.GQDataSource
import com.lorletix.colocation.discovery.SessionDiscovery
import com.lorletix.colocation.discovery.connections.impl.ble.BleConnection
import com.lorletix.colocation.discovery.connections.impl.ble.BleConstants
import com.lorletix.colocation.runtimeipc.SharedSessionTypes.CreateSharedSessionRequest
import com.lorletix.colocation.runtimeipc.SharedSessionTypes.CreateSharedSessionResponse
import com.lorletix.colocation.runtimeipc.SharedSessionTypes.JoinSharedSessionRequest
import com.lorletix.colocation.runtimeipc.SharedSessionTypes.JoinSharedSessionResponse
import com.lorletix.colocation.runtimeipc.SharedSessionTypes.LeaveSharedSessionRequest
import com.lorletix.colocation.runtimeipc.SharedSessionTypes.LeaveSharedSessionResponse
import com.lorletix.colocation.runtimeipc.SharedSessionTypes.QuerySharedSessionParticipantsRequest
import com.lorletix.colocation.runtimeipc.SharedSessionTypes.QuerySharedSessionParticipantsResponse
import com.lorletix.colocation.runtimeipc.SharedSessionTypes.SetSharedSessionAppInfoRequest
import com.lorletix.colocation.runtimeipc.SharedSessionTypes.SetSharedSessionAppInfoResponse
import com.lorletix.colocation.runtimeipc.SharedSessionTypes.SetSharedSessionDiscoverabilityModeRequest
import com.lorletix.colocation.runtimeipc.SharedSessionTypes.SetSharedSessionDiscoverabilityModeResponse
import com.lorletix.colocation.runtimeipc.SharedSessionTypes.SharedSessionDiscoveryErrorResponse
import com.lorletix.colocation.runtimeipc.SharedSessionTypes.SharedSessionDiscoveryEventResponse
import com.lorletix.colocation.runtimeipc.SharedSessionTypes.SharedSessionDiscoveryStartedResponse
import com.lorletix.colocation.runtimeipc.SharedSessionTypes.StartDiscoveryRequest
import com.lorletix.colocation.runtimeipc.SharedSessionTypes.StopDiscoveryRequest
import com.lorletix.colocation.runtimeipc.SharedSessionTypes.UpdateSharedSessionParticipantRequest
import com.lorletix.colocation.runtimeipc.SharedSessionTypes.UpdateSharedSessionParticipantResponse
import com.lorletix.colocation.runtimeipc.SharedSessionTypes.VoidResponse
import com.lorletix.colocation.server.SharedSessionServer
import com.lorletix.colocation.telemetry.TelemetryLogger
import com.lorletix.runtimeipc.RuntimeIPCServerBase.ClientInfo
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Builds and owns the SharedSessionServer in init; service supplies the context for telemetry and
 * BLE, and mainScope runs every request and reply coroutine.
 */
class SharedSessionRuntimeIPCServer(
    private val service: Service,
    private val mainScope: CoroutineScope,
) : SharedSessionServers.SharedSessionIPCServerBase() {

  companion object {
    private val TAG: String = "SharedSessionRuntimeIPCServer"
  }

  /**
   * Assigned once in init; create requests are forwarded to it and it is told the package name of
   * each disconnecting client.
   */
  private val server: SharedSessionServer
  /**
   * Every on*Response handler routes its reply through this map. A reply whose request id was
   * never registered here is silently dropped. Each request handler adds an entry, and a client's
   * entries are removed when it disconnects.
   */
  private val requestIdToClientId: ConcurrentHashMap<String, Int> = ConcurrentHashMap()
  /**
   * Maps a session uuid to the client whose create or join reply carried it; a leave reply removes
   * the entry only while it still points at that client.
   */
  private val sessionUuidToClientId: ConcurrentHashMap<String, Int> = ConcurrentHashMap()
  /**
   * Keyed by clientId; createSharedSession reads packageName from here, so a create from a client
   * absent from this map is ignored and gets no reply.
   */
  private val clientIdToClientInfo: ConcurrentHashMap<Int, ClientInfo> = ConcurrentHashMap()

  /**
   * Wires collaborators in dependency order: the BLE connection, bound to
   * LOCAL_GROUP_SERVICE_UUID, feeds SessionDiscovery, which goes with the data source, telemetry
   * logger and callbacks into a server that shares mainScope with this class.
   */
  init {
    val telemetryLogger = TelemetryLogger(service)
    // The callbacks object is given a reference to onCreateSharedSessionResponse as its only
    // argument, so that method is how create results from the server reach this class.
    val callbacks = SharedSessionNativeCallbacks(::onCreateSharedSessionResponse)

    val colocationGqDataSource = GQDataSource()

    val bleConnection =
        BleConnection(service.applicationContext, BleConstants.LOCAL_GROUP_SERVICE_UUID)
    val sessionDiscovery = SessionDiscovery(bleConnection)

    server =
        SharedSessionServer(
            mainScope,
            callbacks,
            colocationGqDataSource,
            sessionDiscovery,
            telemetryLogger)
  }

  /**
   * Has to happen before a client's createSharedSession, because that handler looks the client up
   * here to get its package name.
   */
  override fun onClientConnected(clientInfo: ClientInfo) {
    clientIdToClientInfo[clientInfo.clientId] = clientInfo
  }

  /**
   * Notifies the server by package name first, then drops the client record and its request ids,
   * so replies arriving later for those requests are discarded by the lookups in the on*Response
   * methods.
   */
  override fun onClientDisconnected(clientInfo: ClientInfo) {
    server.clientDisconnected(clientInfo.packageName)
    clientIdToClientInfo.remove(clientInfo.clientId)
    // removeAll on the values view deletes the matching entries from the map itself: requests "a"
    // and "b" both mapped to client 3 are removed when client 3 disconnects.
    requestIdToClientId.values.removeAll { it == clientInfo.clientId }
  }

  override fun createSharedSession(
      clientId: Int,
      request: CreateSharedSessionRequest
  ): VoidResponse {
    // Because the work is launched, the IPC call returns VoidResponse before the server is asked;
    // the real outcome arrives later through onCreateSharedSessionResponse.
    mainScope.launch {
      val clientInfo = clientIdToClientInfo[clientId]
      if (clientInfo != null) {
        // Registered only once the client is known, and before the server call so the reply lookup
        // can find it; joinPolicy and discoverabilityMode are converted to Int for the server.
        requestIdToClientId[request.requestId] = clientId
        server.createSharedSession(
            request.requestId,
            request.displayName,
            clientInfo.packageName,
            request.joinPolicy.toInt(),
            request.appInfo,
            request.discoverabilityMode.toInt(),
            request.hostApplicationInfo,
        )
      }
    }
    return VoidResponse()
  }

  override fun joinSharedSession(
      clientId: Int,
      request: JoinSharedSessionRequest
  ): VoidResponse {
    // The mapping is stored before launch so it exists when the reply coroutine runs; the reply
    // carries only the ERROR_NOT_IMPLEMENTED value, so no session uuid is recorded.
    requestIdToClientId[request.requestId] = clientId
    mainScope.launch {
      onJoinSharedSessionResponse(
          request.requestId, ColocationServiceResultCode.ERROR_NOT_IMPLEMENTED.value)
    }
    return VoidResponse()
  }

  override fun leaveSharedSession(
      clientId: Int,
      request: LeaveSharedSessionRequest
  ): VoidResponse {
    // Same pattern as join; the reply has a null sessionUuid, so the uuid removal in
    // onLeaveSharedSessionResponse is skipped.
    requestIdToClientId[request.requestId] = clientId
    mainScope.launch {
      onLeaveSharedSessionResponse(
          request.requestId, ColocationServiceResultCode.ERROR_NOT_IMPLEMENTED.value)
    }
    return VoidResponse()
  }

  override fun querySharedSessionParticipants(
      clientId: Int,
      request: QuerySharedSessionParticipantsRequest
  ): VoidResponse {
    // Registered before the launched reply, which carries only a result code.
    requestIdToClientId[request.requestId] = clientId
    mainScope.launch {
      onQuerySharedSessionParticipantsResponse(
          request.requestId, ColocationServiceResultCode.ERROR_NOT_IMPLEMENTED.value)
    }
    return VoidResponse()
  }

  override fun setSharedSessionAppInfo(
      clientId: Int,
      request: SetSharedSessionAppInfoRequest
  ): VoidResponse {
    // Registered before the launched reply, which carries only a result code.
    requestIdToClientId[request.requestId] = clientId
    mainScope.launch {
      onSetSharedSessionAppInfoResponse(
          request.requestId, ColocationServiceResultCode.ERROR_NOT_IMPLEMENTED.value)
    }
    return VoidResponse()
  }

  override fun setSharedSessionDiscoverabilityMode(
      clientId: Int,
      request: SetSharedSessionDiscoverabilityModeRequest
  ): VoidResponse {
    // Registered before the launched reply, which carries only a result code.
    requestIdToClientId[request.requestId] = clientId
    mainScope.launch {
      onSetSharedSessionDiscoverabilityModeResponse(
          request.requestId, ColocationServiceResultCode.ERROR_NOT_IMPLEMENTED.value)
    }
    return VoidResponse()
  }

  override fun startSharedSessionDiscovery(
      clientId: Int,
      request: StartDiscoveryRequest
  ): VoidResponse {
    // The answer goes out as a discovery-started event rather than a response type, keyed by
    // request.requestId.
    requestIdToClientId[request.requestId] = clientId
    mainScope.launch {
      onSharedSessionDiscoveryStarted(
          request.requestId, ColocationServiceResultCode.ERROR_NOT_IMPLEMENTED.value)
    }
    return VoidResponse()
  }

  override fun stopSharedSessionDiscovery(
      clientId: Int,
      request: StopDiscoveryRequest
  ): VoidResponse {
    // For a client with id 7 the key is "7", and the error event below reaches that client under
    // requestId "7".
    requestIdToClientId[clientId.toString()] = clientId
    mainScope.launch {
      // The client id stands in for the request id here.
      onSharedSessionDiscoveryError(
          clientId.toString(), ColocationServiceResultCode.ERROR_NOT_IMPLEMENTED.value)
    }
    return VoidResponse()
  }

  override fun updateSharedSessionParticipant(
      clientId: Int,
      request: UpdateSharedSessionParticipantRequest
  ): VoidResponse {
    requestIdToClientId[request.requestId] = clientId
    mainScope.launch {
      onUpdateSharedSessionParticipantResponse(
          request.requestId, ColocationServiceResultCode.ERROR_NOT_IMPLEMENTED.value)
    }
    return VoidResponse()
  }

  /**
   * Posts a CreateSharedSessionResponse only if the request id is registered; an unknown id
   * produces nothing. A non-null uuid records the client as holder of that session: uuid "s1" for
   * request "r1" from client 4 maps "s1" to 4, while a null uuid leaves the session map unchanged.
   */
  fun onCreateSharedSessionResponse(
      requestId: String,
      result: Int,
      uuid: String?,
      creatorParticipantId: String?,
  ) {
    val clientId = requestIdToClientId[requestId]
    if (clientId != null) {
      val response = CreateSharedSessionResponse()
      response.requestId = requestId
      response.result = result
      response.uuid = uuid
      response.creatorParticipantId = creatorParticipantId
      eventcreateSharedSessionResponse.postClientEvent(clientId, response)
      if (uuid != null) {
        sessionUuidToClientId[response.uuid] = clientId
      }
    }
  }

  /**
   * The optional fields default to null so joinSharedSession can call this with only a request id
   * and result; a non-null sessionUuid overwrites any earlier client recorded for that uuid.
   */
  fun onJoinSharedSessionResponse(
      requestId: String,
      result: Int,
      sessionUuid: String? = null,
      joinerAppInfo: String? = null,
      joinerParticipantId: String? = null
  ) {
    val clientId = requestIdToClientId[requestId]
    if (clientId != null) {
      val response = JoinSharedSessionResponse()
      response.requestId = requestId
      response.result = result
      response.sessionUuid = sessionUuid
      response.joinerAppInfo = joinerAppInfo
      response.joinerParticipantId = joinerParticipantId
      eventjoinSharedSessionResponse.postClientEvent(clientId, response)
      if (sessionUuid != null) {
        sessionUuidToClientId[response.sessionUuid] = clientId
      }
    }
  }

  fun onLeaveSharedSessionResponse(
      requestId: String,
      result: Int,
      sessionUuid: String? = null
  ) {
    val clientId = requestIdToClientId[requestId]
    if (clientId != null) {
      val response = LeaveSharedSessionResponse()
      response.requestId = requestId
      response.result = result
      response.sessionUuid = sessionUuid
      eventleaveSharedSessionResponse.postClientEvent(clientId, response)
      if (sessionUuid != null) {
        // The two-argument remove deletes only if the uuid still maps to this client, so one
        // client's leave cannot erase another client's later claim on the same uuid.
        sessionUuidToClientId.remove(response.sessionUuid, clientId)
      }
    }
  }

  /**
   * No participant data is set here; participantCount is taken from the participants list as the
   * new response holds it, so the two fields agree.
   */
  fun onQuerySharedSessionParticipantsResponse(requestId: String, result: Int) {
    val clientId = requestIdToClientId[requestId]
    if (clientId != null) {
      val response = QuerySharedSessionParticipantsResponse()
      response.requestId = requestId
      response.result = result
      // Reads the list after construction and before posting, so the count matches what the client
      // receives.
      response.participantCount = response.participants.size
      eventquerySharedSessionParticipantsResponse.postClientEvent(clientId, response)
    }
  }

  /**
   * Sets only requestId and result; an unregistered request id drops the reply as in every
   * handler.
   */
  fun onSetSharedSessionAppInfoResponse(requestId: String, result: Int) {
    val clientId = requestIdToClientId[requestId]
    if (clientId != null) {
      val response = SetSharedSessionAppInfoResponse()
      response.requestId = requestId
      response.result = result
      eventsetSharedSessionAppInfoResponse.postClientEvent(clientId, response)
    }
  }

  /**
   * Sets only requestId and result; an unregistered request id drops the reply.
   */
  fun onSetSharedSessionDiscoverabilityModeResponse(requestId: String, result: Int) {
    val clientId = requestIdToClientId[requestId]
    if (clientId != null) {
      val response = SetSharedSessionDiscoverabilityModeResponse()
      response.requestId = requestId
      response.result = result
      eventsetSharedSessionDiscoverabilityModeResponse.postClientEvent(clientId, response)
    }
  }

  /**
   * Carries no result code, only the found session's uuid, display name and app info; request
   * entries stay until disconnect, so many events can be posted under one request id.
   */
  fun onSharedSessionDiscoveryEvent(
      requestId: String,
      sessionUuid: String,
      displayName: String,
      appInfo: String
  ) {
    val clientId = requestIdToClientId[requestId]
    if (clientId != null) {
      val response = SharedSessionDiscoveryEventResponse()
      response.requestId = requestId
      response.sessionUuid = sessionUuid
      response.displayName = displayName
      response.appInfo = appInfo
      eventsharedSessionDiscoveryEventResponse.postClientEvent(clientId, response)
    }
  }

  /**
   * Also called by stopSharedSessionDiscovery, with the client id turned into a string as the
   * request id.
   */
  fun onSharedSessionDiscoveryError(requestId: String, result: Int) {
    val clientId = requestIdToClientId[requestId]
    if (clientId != null) {
      val errorResponse = SharedSessionDiscoveryErrorResponse()
      errorResponse.requestId = requestId
      errorResponse.result = result
      eventsharedSessionDiscoveryErrorResponse.postClientEvent(clientId, errorResponse)
    }
  }

  /**
   * Reports the outcome of a start request as a result code under that request's id.
   */
  fun onSharedSessionDiscoveryStarted(requestId: String, result: Int) {
    val clientId = requestIdToClientId[requestId]
    if (clientId != null) {
      val response = SharedSessionDiscoveryStartedResponse()
      response.requestId = requestId
      response.result = result
      eventsharedSessionDiscoveryStartedResponse.postClientEvent(clientId, response)
    }
  }

  /**
   * Sets only requestId and result; an unregistered request id drops the reply.
   */
  fun onUpdateSharedSessionParticipantResponse(requestId: String, result: Int) {
    val clientId = requestIdToClientId[requestId]
    if (clientId != null) {
      val response = UpdateSharedSessionParticipantResponse()
      response.requestId = requestId
      response.result = result
      eventupdateSharedSessionParticipantResponse.postClientEvent(clientId, response)
    }
  }
}
