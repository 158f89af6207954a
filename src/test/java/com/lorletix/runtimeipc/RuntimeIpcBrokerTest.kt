/*
 * Drives the runtime IPC layer inside one Robolectric process. Generated peer-discovery and
 * shared-session clients find a server by the name it registered, send typed RPCs, receive events
 * the server posts, and read states the other side set. The servers are small subclasses that
 * either record callbacks in a list or post events back. ShadowRuntimeIPCApiJni and
 * Writer.defaultVersion are static, so tearDown resets both after each test; the failure test
 * changes the writer version on purpose.
 */
package com.lorletix.runtimeipc

import android.content.Context
import android.os.Looper
import com.lorletix.colocation.runtimeipc.PeerDiscoveryClients.PeerDiscoveryIPCClient
import com.lorletix.colocation.runtimeipc.PeerDiscoveryServers.PeerDiscoveryIPCServerBase
import com.lorletix.colocation.runtimeipc.PeerDiscoveryTypes
import com.lorletix.colocation.runtimeipc.SharedSessionClients.SharedSessionIPCClient
import com.lorletix.colocation.runtimeipc.SharedSessionServers.SharedSessionIPCServerBase
import com.lorletix.colocation.runtimeipc.SharedSessionTypes.*
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RuntimeIpcBrokerTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Records each connect as +package/clientName, each disconnect as -package, and each enable
     * request as requestId:appMetadata. The other three RPCs answer with an empty VoidResponse.
     */
    class PeerServer : PeerDiscoveryIPCServerBase() {
        val log = mutableListOf<String>()
        override fun onClientConnected(info: ClientInfo) { log += "+${info.packageName}/${info.clientName}" }
        override fun onClientDisconnected(info: ClientInfo) { log += "-${info.packageName}" }
        // Setting dummy marks this answer, so a client that sees dummy as true knows the reply
        // came through this override. The list prints as [1, -56] for the bytes the RPC test
        // sends.
        override fun enablePeerDiscoverability(clientId: Int, request: PeerDiscoveryTypes.EnablePeerDiscoverabilityRequest) =
            PeerDiscoveryTypes.VoidResponse().also { it.dummy = true; log += "${request.requestId}:${request.appMetadata}" }
        override fun disablePeerDiscoverability(clientId: Int, request: PeerDiscoveryTypes.DisablePeerDiscoverabilityRequest) = PeerDiscoveryTypes.VoidResponse()
        override fun startPeerDiscovery(clientId: Int, request: PeerDiscoveryTypes.StartPeerDiscoveryRequest) = PeerDiscoveryTypes.VoidResponse()
        override fun stopPeerDiscovery(clientId: Int, request: PeerDiscoveryTypes.StopPeerDiscoveryRequest) = PeerDiscoveryTypes.VoidResponse()
    }

    /**
     * Answers a participants query through events rather than through the return value. It posts a
     * response to the asking client only and a change event to every client, then returns an empty
     * VoidResponse.
     */
    class SessionServer : SharedSessionIPCServerBase() {
        override fun querySharedSessionParticipants(clientId: Int, request: QuerySharedSessionParticipantsRequest): VoidResponse {
            // Echoes the request id and adds one participant, p1, so the handler in the event test
            // joins them into rp1.
            eventquerySharedSessionParticipantsResponse.postClientEvent(clientId, QuerySharedSessionParticipantsResponse().also {
                it.requestId = request.requestId
                it.participants = listOf(Participant().also { p -> p.id = "p1" })
            })
            eventparticipantChangedEvent.postEventToAllClients(ParticipantChangedEvent().also { it.sessionUuid = request.sessionUuid })
            return VoidResponse()
        }
        override fun createSharedSession(clientId: Int, request: CreateSharedSessionRequest) = VoidResponse()
        override fun joinSharedSession(clientId: Int, request: JoinSharedSessionRequest) = VoidResponse()
        override fun leaveSharedSession(clientId: Int, request: LeaveSharedSessionRequest) = VoidResponse()
        override fun updateSharedSessionParticipant(clientId: Int, request: UpdateSharedSessionParticipantRequest) = VoidResponse()
        override fun setSharedSessionAppInfo(clientId: Int, request: SetSharedSessionAppInfoRequest) = VoidResponse()
        override fun setSharedSessionDiscoverabilityMode(clientId: Int, request: SetSharedSessionDiscoverabilityModeRequest) = VoidResponse()
        override fun startSharedSessionDiscovery(clientId: Int, request: StartDiscoveryRequest) = VoidResponse()
        override fun stopSharedSessionDiscovery(clientId: Int, request: StopDiscoveryRequest) = VoidResponse()
    }

    /**
     * Registers a server-wide state and a per-client state during init. StateClient registers the
     * same names with the same type info, and the state test reads through one side what the other
     * side set.
     */
    class StateServer : RuntimeIPCServerBase() {
        lateinit var session: ServerState<Participant>
        lateinit var mine: ClientState<Participant>
        override fun onInitServer(context: Context): Boolean {
            session = getServerState("session", participantTypeInfo)
            mine = getClientState("mine", participantTypeInfo)
            return true
        }
    }

    class StateClient : RuntimeIPCClientBase() {
        lateinit var session: ServerState<Participant>
        lateinit var mine: ClientState<Participant>
        override fun onInitClient(): Boolean {
            session = getServerState("session", participantTypeInfo)
            mine = getClientState("mine", participantTypeInfo)
            return true
        }
    }

    /**
     * Connects with an empty service class name and a 0.05 second timeout, so a connect to a
     * server name nobody registered returns false after that short wait.
     */
    private fun connect(client: RuntimeIPCClientBase, serverName: String) =
        client.initClient(app, "com.example.app", "main", "", serverName, "me", timeoutInSeconds = 0.05)

    private fun participant(id: String) = Participant().also { it.id = id }

    @After
    fun tearDown() {
        ShadowRuntimeIPCApiJni.reset()
        Writer.defaultVersion = 1
    }

    @Test
    fun clientConnectsToTheServerOfItsName() {
        val server = PeerServer()
        assertTrue(server.initServer(app, "PeerDiscoveryServer"))
        val client = PeerDiscoveryIPCClient()
        // No server has this name, so init fails. The same client object then connects normally on
        // the next line.
        assertFalse(connect(client, "NoSuchServer"))
        assertTrue(client.initClient(app, "com.example.app", "main", "com.example.PeerService", "PeerDiscoveryServer", "me"))
        // Giving a service class name makes init start that service, and the shadow application
        // records the intent.
        assertEquals("com.example.PeerService", shadowOf(app).nextStartedService.component!!.className)
        client.shutdown()
        // Shutting the client down reaches the server as a disconnect, which is logged with the
        // package only.
        assertEquals(listOf("+com.example.app/me", "-com.example.app"), server.log)
    }

    @Test
    fun typedRpcCarriesRequestAndResponse() {
        val server = PeerServer()
        server.initServer(app, "PeerDiscoveryServer")
        val client = PeerDiscoveryIPCClient()
        connect(client, "PeerDiscoveryServer")
        val request = PeerDiscoveryTypes.EnablePeerDiscoverabilityRequest().also {
            it.requestId = 7
            it.appMetadata = listOf<Byte>(1, -56)
        }
        // value unwraps the successful result. The log entry shows that the id and both bytes, -56
        // included, arrived unchanged.
        assertTrue(value(client.enablePeerDiscoverability(request)).dummy)
        assertEquals("7:[1, -56]", server.log.last())
    }

    @Test
    fun serverEventsReachTheSubscribedClient() {
        SessionServer().initServer(app, "SharedSessionServer")
        val client = SharedSessionIPCClient()
        // Subscribes before connecting. The handlers are set after connecting but before the query
        // that triggers the events.
        client.subscribeToClientEvents()
        connect(client, "SharedSessionServer")
        val got = mutableListOf<String>()
        client.querySharedSessionParticipantsResponse().setHandler(object : IEventHandler<QuerySharedSessionParticipantsResponse> {
            override fun handle(event: QuerySharedSessionParticipantsResponse, clientId: Int) { got += event.requestId + event.participants.single().id }
        })
        client.participantChangedEvent().setHandler(object : IEventHandler<ParticipantChangedEvent> {
            override fun handle(event: ParticipantChangedEvent, clientId: Int) { got += event.sessionUuid }
        })
        client.querySharedSessionParticipants(QuerySharedSessionParticipantsRequest().also { it.requestId = "r"; it.sessionUuid = "s" })
        // Idles the main looper so the posted events are handled before the check. The list shows
        // the response ran before the broadcast, in the order the server posted them.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("rp1", "s"), got)
    }

    @Test
    fun statesSetOnOneSideAreReadOnTheOther() {
        val server = StateServer()
        server.initServer(app, "StateServer")
        val client = StateClient()
        connect(client, "StateServer")
        assertTrue(server.session.setCopy(participant("shared")))
        assertEquals("shared", client.session.getCopy()!!.id)
        assertTrue(client.mine.setCopy(participant("own")))
        // The server reads a per-client state by the id of the client that set it.
        assertEquals("own", server.mine.getCopy(client.getClientId())!!.id)
    }

    @Test
    fun rpcFailuresComeBackAsResults() {
        val client = PeerDiscoveryIPCClient()
        val start = PeerDiscoveryTypes.StartPeerDiscoveryRequest()
        // Before initClient the call fails at once, with no server involved.
        assertEquals(Err(CallServerRPCResult.ERROR_CLIENT_NOT_INITIALIZED), client.startPeerDiscovery(start))
        SessionServer().initServer(app, "SharedSessionServer")
        // The connection goes by server name only, so a peer-discovery client connects to the
        // session server.
        connect(client, "SharedSessionServer")
        // The session server has no such RPC.
        assertEquals(Err(CallServerRPCResult.ERROR_CALL_FAILED), client.startPeerDiscovery(start))
        val noMetadata = PeerDiscoveryTypes.EnablePeerDiscoverabilityRequest().also { it.appMetadata = null }
        // A null metadata list cannot be serialized, and the failure comes back as an Err result
        // rather than as a thrown exception.
        assertEquals(Err(CallServerRPCResult.ERROR_SERIALIZATION_FAILED), client.enablePeerDiscoverability(noMetadata))
        // Swapped request and response types give the same fingerprint; the answer's type is not the one expected.
        Writer.defaultVersion = 2
        // Set before this client connects, and reset to 1 in tearDown.
        val sessionClient = SharedSessionIPCClient()
        connect(sessionClient, "SharedSessionServer")
        assertEquals(Err(CallServerRPCResult.ERROR_UNEXPECTED_RESPONSE_TYPE),
            sessionClient.callServerRPC<Any, Any>(SharedSessionIPCClient.rpcstopSharedSessionDiscovery, VoidResponse(),
                SharedSessionIPCClient.typeInfo_1, SharedSessionIPCClient.typeInfo_9))
    }
}
