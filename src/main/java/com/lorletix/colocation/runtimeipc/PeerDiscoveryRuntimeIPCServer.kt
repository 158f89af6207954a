/*
 * Bridges Runtime IPC requests from connected clients to a PeerDiscoveryServer. Each request
 * handler returns an empty VoidResponse at once and does the real work in a coroutine on
 * mainScope. That coroutine looks up the caller's ClientInfo, records the request ID against the
 * client ID, and calls the server with the client's package name. It then posts the outcome back
 * to that client as an event. Clients must first be registered through onClientConnected, which
 * also subscribes the three callbacks that later route server events back by request ID through
 * requestIdToClientId.
 */
package com.lorletix.colocation.runtimeipc

import app.holders.Logger
import com.lorletix.colocation.runtimeipc.PeerDiscoveryTypes.DisablePeerDiscoverabilityRequest
import com.lorletix.colocation.runtimeipc.PeerDiscoveryTypes.DisablePeerDiscoverabilityResponse
import com.lorletix.colocation.runtimeipc.PeerDiscoveryTypes.EnablePeerDiscoverabilityRequest
import com.lorletix.colocation.runtimeipc.PeerDiscoveryTypes.EnablePeerDiscoverabilityResponse
import com.lorletix.colocation.runtimeipc.PeerDiscoveryTypes.PeerAdvertisementEndedResponse
import com.lorletix.colocation.runtimeipc.PeerDiscoveryTypes.PeerDiscoveryEndedResponse
import com.lorletix.colocation.runtimeipc.PeerDiscoveryTypes.PeerDiscoveryEventResponse
import com.lorletix.colocation.runtimeipc.PeerDiscoveryTypes.PeerDiscoveryStartedResponse
import com.lorletix.colocation.runtimeipc.PeerDiscoveryTypes.StartPeerDiscoveryRequest
import com.lorletix.colocation.runtimeipc.PeerDiscoveryTypes.StopPeerDiscoveryCompleteResponse
import com.lorletix.colocation.runtimeipc.PeerDiscoveryTypes.StopPeerDiscoveryRequest
import com.lorletix.colocation.runtimeipc.PeerDiscoveryTypes.VoidResponse
import com.lorletix.colocation.server.PeerDiscoveryServer
import com.lorletix.runtimeipc.RuntimeIPCServerBase
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PeerDiscoveryRuntimeIPCServer(
    val mainScope: CoroutineScope,
    val server: PeerDiscoveryServer,
) : PeerDiscoveryServers.PeerDiscoveryIPCServerBase() {
  /**
   * Maps a request ID to the client that sent it, because the server callbacks carry only a
   * request ID. All four request handlers add entries and the two ended callbacks remove them. If
   * another client reuses a request ID, the later one overwrites the earlier owner.
   */
  val requestIdToClientId = ConcurrentHashMap<Int, Int>()

  // Keep track of the set of connected clients, according to the Runtime IPC runtime.
  val clientIdToClientInfo: ConcurrentHashMap<Int, RuntimeIPCServerBase.ClientInfo> =
      ConcurrentHashMap<Int, RuntimeIPCServerBase.ClientInfo>()

  /**
   * The IPC reply is always an empty VoidResponse; the real result reaches the client later as a
   * PeerDiscoveryStartedResponse event carrying the same requestId.
   */
  override fun startPeerDiscovery(
      clientId: Int,
      requestPayload: StartPeerDiscoveryRequest
  ): VoidResponse {
    mainScope.launch {
      // Verify the client ID.
      val clientInfo = clientIdToClientInfo[clientId]
      // For an unregistered client nothing is recorded and no event is posted, so the caller only
      // ever sees the empty VoidResponse.
      if (clientInfo == null) {
        Logger.warn(TAG, "startPeerDiscovery: Unknown client ${clientId}")
        return@launch
      }

      // The mapping is stored before the server call, so callbacks for this request ID from then
      // on can be routed to this client.
      requestIdToClientId[requestPayload.requestId] = clientId

      // Start peer discovery.
      val response = server.startPeerDiscovery(requestPayload.requestId, clientInfo.packageName)

      Logger.info(TAG, "PeerDiscoveryStartedResponse: ClientId ${clientId}, Result: ${response.value}")

      // Notify the client.
      val startPeerDiscoveryResponse = PeerDiscoveryStartedResponse()
      startPeerDiscoveryResponse.requestId = requestPayload.requestId
      startPeerDiscoveryResponse.result = response.value
      eventpeerDiscoveryStartedResponse.postClientEvent(clientId, startPeerDiscoveryResponse)
    }

    return VoidResponse()
  }

  override fun stopPeerDiscovery(
      clientId: Int,
      requestPayload: StopPeerDiscoveryRequest
  ): VoidResponse {
    mainScope.launch {
      // Verify the client ID.
      val clientInfo = clientIdToClientInfo[clientId]
      if (clientInfo == null) {
        Logger.warn(TAG, "stopPeerDiscovery: Unknown client ${clientId}")
        return@launch
      }

      // The request ID is recorded here as in the other handlers, though the server call below
      // receives only the package name.
      requestIdToClientId[requestPayload.requestId] = clientId

      // Stop peer discovery.
      val response = server.stopPeerDiscovery(clientInfo.packageName)

      Logger.info(TAG, "StopPeerDiscoveryCompleteResponse: ClientId ${clientId}, Result: ${response.value}")

      // Notify the client.
      val stopPeerDiscoveryResponse = StopPeerDiscoveryCompleteResponse()
      stopPeerDiscoveryResponse.requestId = requestPayload.requestId
      stopPeerDiscoveryResponse.result = response.value
      eventstopPeerDiscoveryCompleteResponse.postClientEvent(clientId, stopPeerDiscoveryResponse)
    }

    return VoidResponse()
  }

  override fun enablePeerDiscoverability(
      clientId: Int,
      requestPayload: EnablePeerDiscoverabilityRequest
  ): VoidResponse {
    mainScope.launch {
      // Verify the client ID.
      val clientInfo = clientIdToClientInfo[clientId]
      if (clientInfo == null) {
        Logger.warn(TAG, "startPeerAdvertisement: Unknown client ${clientId}")
        return@launch
      }

      requestIdToClientId[requestPayload.requestId] = clientId
      // The !! throws inside the coroutine if appMetadata is null, and then no response event is
      // posted to the client.
      val requestAppMetadata = requestPayload.appMetadata!!
      // Copies the payload list element by element into the ByteArray the server call takes;
      // onPeerDiscoveryEventResponse does the reverse with toList().
      val appMetadata = ByteArray(requestAppMetadata.size)
      var i = 0
      for (b in requestAppMetadata) {
        appMetadata[i++] = b.toByte()
      }
      // Start advertising this peer.
      val response =
          server
              .startPeerAdvertisement(requestPayload.requestId, clientInfo.packageName, appMetadata)
              .await()

      // The await() above suspends only this coroutine, not the IPC caller, until advertising has
      // started. The result is converted with toInt() for logging and for the event.
      Logger.info(TAG, "EnablePeerDiscoverabilityResponse: ClientId ${clientId}, Result: ${response.result.toInt()}")

      // Notify the client.
      val startAdvertisingPeerResponse = EnablePeerDiscoverabilityResponse()
      startAdvertisingPeerResponse.requestId = requestPayload.requestId
      startAdvertisingPeerResponse.result = response.result.toInt()
      // The peerUuid from the server response is passed through so the client learns it together
      // with the result.
      startAdvertisingPeerResponse.peerUuid = response.peerUuid
      eventenablePeerDiscoverabilityResponse.postClientEvent(clientId, startAdvertisingPeerResponse)
    }

    return VoidResponse()
  }

  override fun disablePeerDiscoverability(
      clientId: Int,
      requestPayload: DisablePeerDiscoverabilityRequest
  ): VoidResponse {
    mainScope.launch {
      // Verify the client ID.
      val clientInfo = clientIdToClientInfo[clientId]
      if (clientInfo == null) {
        Logger.warn(TAG, "stopPeerAdvertisement: Unknown client ${clientId}")
        return@launch
      }
      // Same sequence as enablePeerDiscoverability but without an info log: record the request ID,
      // await the server, then post the result event.
      requestIdToClientId[requestPayload.requestId] = clientId
      // Stop peer advertisement.
      val response = server.stopPeerAdvertisement(requestPayload.requestId, clientInfo.packageName).await()

      // Notify the client.
      val stopAdvertisingPeerResponse = DisablePeerDiscoverabilityResponse()
      stopAdvertisingPeerResponse.requestId = requestPayload.requestId
      stopAdvertisingPeerResponse.result = response.result.toInt()

      eventdisablePeerDiscoverabilityResponse.postClientEvent(clientId, stopAdvertisingPeerResponse)
    }

    return VoidResponse()
  }

  /**
   * Each connection subscribes the three callbacks for the client's package name. It must happen
   * before requests, since every handler drops requests from clients missing in
   * clientIdToClientInfo.
   */
  override fun onClientConnected(clientInfo: RuntimeIPCServerBase.ClientInfo) {
    Logger.info(TAG, "onClientConnected: ${clientInfo.clientId}")
    // Update the connected clients.
    clientIdToClientInfo[clientInfo.clientId] = clientInfo
    server.subcribeToAsyncEvents(
        clientInfo.packageName,
        this::onPeerAdvertisementEndedResponse,
        this::onPeerDiscoveryEndedResponse,
        this::onPeerDiscoveryEventResponse)
  }

  /**
   * The server is told by package name before the client is removed. After that, requests carrying
   * this client ID are logged as unknown and ignored.
   */
  override fun onClientDisconnected(clientInfo: RuntimeIPCServerBase.ClientInfo) {
    Logger.info(TAG, "onClientDisconnected: ${clientInfo.clientId}")
    server.clientDisconnected(clientInfo.packageName)
    // Update the connected clients.
    clientIdToClientInfo.remove(clientInfo.clientId)
  }

  fun onPeerAdvertisementEndedResponse(requestId: Int, result: Int) {
    // remove() makes the ending final for this request ID, so later callbacks for it find no
    // client and only log "ClientId null".
    val clientId = requestIdToClientId.remove(requestId)
    Logger.info(TAG, "PeerAdvertisementEndedResponse: ClientId ${clientId}, Result: ${result}")
    if (clientId != null) {
      val response = PeerAdvertisementEndedResponse()
      response.requestId = requestId
      response.result = result

      eventpeerAdvertisementEndedResponse.postClientEvent(clientId, response)
    }
  }
  fun onPeerDiscoveryEndedResponse(requestId: Int, result: Int) {
    val clientId = requestIdToClientId.remove(requestId)
    Logger.info(TAG, "peerDiscoveryEndedResponse: ClientId ${clientId}, Result: ${result}")
    if (clientId != null) {
      val response = PeerDiscoveryEndedResponse()
      response.requestId = requestId
      response.result = result

      eventpeerDiscoveryEndedResponse.postClientEvent(clientId, response)
    }
  }
  fun onPeerDiscoveryEventResponse(requestId: Int, peerUuid: String, appMetadata: ByteArray) {
    // A plain lookup rather than remove(), so one discovery request can deliver many peer events
    // to its client until the ended callback clears the entry.
    val clientId = requestIdToClientId[requestId]
    Logger.info(TAG, "PeerDiscoveryEventResponse: ClientId ${clientId}")
    if (clientId != null) {
      val response = PeerDiscoveryEventResponse()
      response.requestId = requestId
      response.peerUuid = peerUuid

      // Turns the ByteArray back into the list form the event payload carries.
      response.appMetadata = appMetadata.toList()

      eventpeerDiscoveryEventResponse.postClientEvent(clientId, response)
    }
  }

  companion object {
    /**
     * Used as the log tag for every Logger call in this class.
     */
    const val TAG = "PeerDiscoveryRuntimeIPCServer"
  }
}
