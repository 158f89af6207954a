package com.lorletix.runtimeipc

import android.content.Context
import android.util.Log
import java.io.IOException

/**
 * An implementation of the RuntimeIPC client that can be used directly or subclassed.
 */
open class RuntimeIPCClientBase @JvmOverloads constructor(
    private val api: IRuntimeIPCApi = RuntimeIPCApi
) {
    /**
     * failCount records how many times callback has returned false.
     */
    private class DeferredInitializationStep(val callback: () -> Boolean, var failCount: Int = 0)

    private abstract class EventClientBase(val client: RuntimeIPCClientBase) {
        abstract fun readAndHandle(reader: Reader, dataTypeHash: Int)
    }

    private class EventClient<T> (client: RuntimeIPCClientBase, private val typeInfo: TypeInfo) :
        EventClientBase(client), IEventClient<T> {

        private val handlerMutex = Any()
        private var handler: IEventHandler<T>? = null

        override fun setHandler(handler: IEventHandler<T>) {
            synchronized(handlerMutex) { this.handler = handler }
        }

        override fun unsetHandler() {
            synchronized(handlerMutex) { this.handler = null }
        }

        override fun readAndHandle(reader: Reader, typeHash: Int) {
            if (!client.isValid()) {
                return
            }

            // Event data is prefixed with the type hash. Verify that this has the same
            // hash as we expect.
            val expectedHash = typeInfo.hash
            // A mismatched event is skipped without reading its data. Each event gets its own
            // reader, so later events stay aligned.
            if (expectedHash != typeHash) {
                Log.w(
                    TAG, "RuntimeIPCClientBase: Unexpected event data type hash received." +
                            " (expected $expectedHash, got $typeHash)"
                )
                return
            }

            // The handler runs while holding handlerMutex. setHandler and unsetHandler therefore
            // block until an in-flight event has been handled.
            synchronized(handlerMutex) {
                // The event handler function could get nulled out before the event is handled.
                val localHandler = handler ?: return

                val typed_value =
                        typeInfo.serializeFromBytes(reader) as T?
                if (typed_value != null) {
                    // The event is dropped if shutdown() cleared ipc in the meantime.
                    client.ipc?.let { localHandler.handle(typed_value, it.clientId) }
                }
            }
        }
    }

    interface IPollClientEventHandler {
        fun onPollClientEvent()
    }

    private var ipc: RuntimeReflectIPC? = null

    // Controls when or if we should subscribe to client events when connecting to the server.
    protected var shouldSubscribeToClientEventsOnConnect: Boolean = false

    // A function that is called on every native system event.
    private var systemEventHandler: ISystemEventHandler? = null

    // A mapping between event name hashes and their event clients.
    private val eventClients: HashMap<Int, EventClientBase> = HashMap()

    // Set true once initClient has set up the connection.
    private var initializationComplete = false

    // Set to true when we received a ClientConnected event from the server.
    private var receivedConnectEvent = false

    // A list of deferred initialization operations to take place after we receive
    // the ClientConnected event. If the client callbacks already succeeded, it will be removed
    // from the list. Failed attempts will have the number of fails recorded and will only be
    // retried some number of times before being dropped from the list.
    private val runAfterConnectSteps: MutableList<DeferredInitializationStep> = mutableListOf()

    // A native stub function that is called on every native system event.
    // It handles connect events and triggers whatever is stored in systemEventHandler.
    private val nativeSystemEventHandler = object : INativeSystemEventHandler {
        override fun onEvent(id: Int, clientId: Int, pkgName: String, processName: String) {
            // Id 0 is a connect and 1 a disconnect. The connect bookkeeping runs before the user
            // handler, so the handler already sees the updated client id and completed deferred
            // steps.
            if (id == 0) {
                handleConnectEvent(clientId)
                systemEventHandler?.onSystemEvent(
                    SystemEvent.ClientConnected(
                        clientId,
                        pkgName,
                        processName
                    )
                )
            } else if (id == 1) {
                systemEventHandler?.onSystemEvent(
                    SystemEvent.ClientDisconnected(
                        clientId,
                        pkgName,
                        processName
                    )
                )
            } else {
                Log.w(TAG, "Unknown event id: $id")
            }
        }

        override fun onEventExt(
            id: Int,
            clientId: Int,
            packageName: String,
            processName: String,
            serverName: String,
            protocolVersion: Int,
            flags: Int,
            reason: String,
            sessionId: String,
            extraInfo: String
        ) {
            // Connect bookkeeping runs even when no system event handler is set.
            if (id == 0) {
                handleConnectEvent(clientId)
            }

            systemEventHandler?.let {
                val event = when (id) {
                    0 -> SystemEvent.ClientConnectedExt(
                        clientId,
                        packageName,
                        processName,
                        serverName,
                        protocolVersion,
                        flags
                    )
                    1 -> SystemEvent.ClientDisconnectedExt(
                        clientId,
                        packageName,
                        processName,
                        serverName,
                        protocolVersion,
                        flags,
                        reason,
                        sessionId,
                        extraInfo
                    )
                    else -> {
                        Log.w(TAG, "Unknown event id: $id")
                        // This returns from onEventExt itself, so an unknown id never reaches the
                        // handler.
                        return
                    }
                }
                it.onSystemEvent(event)
            }
        }
    }

    /**
     * Initialize client with an empty client name, no offline initialization and the default timeout.
     */
    fun initClient(
        context: Context?,
        packageName: String,
        processName: String,
        serviceClassName: String,
        serverName: String
    ): Boolean {
        // Uses an empty client name, no offline initialization and a 10 second timeout.
        return initClient(context, packageName, processName, serviceClassName, serverName, "", false, 10.0)
    }

    /**
     * Initialize client.
     */
    fun initClient(
        context: Context?,
        packageName: String,
        processName: String,
        serviceClassName: String,
        serverName: String,
        clientName: String,
        allowOfflineInit: Boolean = false,
        timeoutInSeconds: Double = 10.0
    ): Boolean {
        return initClient(
            context, InitClientParms(
                packageName,
                processName,
                serverName,
                serviceClassName,
                timeoutInSeconds,
                clientName,
                false,
                allowOfflineInit,
                SpawnProxySetting.AUTO,
                "",
                EnsureServiceStartedUser.DEFAULT,
                "",
                5.0f,
                false
            )
        )
    }

    /**
     * Initialize client.
     */
    fun initClient(context: Context?, serverParms: InitClientParms): Boolean {
        val packageName = serverParms.packageName
        val processName = serverParms.processName
        val serverName = serverParms.serverName
        val serviceClassName = serverParms.serviceClassName
        val transportName = serverParms.transportName
        val clientName = serverParms.clientName
        val sessionId = serverParms.sessionId
        val silenceConnectLogs = serverParms.silenceConnectLogs
        val allowOfflineInitialization = serverParms.allowOfflineInitialization
        val timeoutInSeconds = serverParms.timeoutInSeconds
        val transportBlockingTimeoutInSeconds = serverParms.transportTimeoutInSeconds
        val allowClientMerge = serverParms.allowClientMerge
        val spawnProxyServer = serverParms.spawnProxyServer
        val ensureServiceStartedUserMode = serverParms.ensureServiceStartedUserMode

        return initClient(
            context, ConnectToServerParms(
                packageName,
                processName,
                serverName,
                transportName,
                clientName,
                serviceClassName,
                sessionId,
                silenceConnectLogs,
                allowOfflineInitialization,
                timeoutInSeconds,
                transportBlockingTimeoutInSeconds,
                allowClientMerge,
                spawnProxyServer,
                ensureServiceStartedUserMode,
                null,
                null
            )
        )
    }

    /**
     * Initialize client.
     */
    internal fun initClient(context: Context?, serverParms: ConnectToServerParms): Boolean {
        // A second initClient is rejected until shutdown() has cleared ipc.
        if (ipc != null) {
            Log.w(TAG, "Client was already initialized.")
            return false
        }

        // The callback is only attached when subscription was requested before this call. Setting
        // the flag afterwards does not change an existing connection.
        val updatedServerParms = if (shouldSubscribeToClientEventsOnConnect) {
            // if we need to subscribe to the client events then we re-create a new copy of the parms with the callback set
            serverParms.copy(clientEventNotificationCallback = { this.pollAndHandleClientEvents() })
        } else {
            serverParms
        }

        // Setup the client interface
        this.ipc = RuntimeReflectIPC(context, updatedServerParms, nativeSystemEventHandler, api)
        // Client id 0 means no connection was made. With allowOfflineInitialization the object is
        // kept anyway, and isValid() stays false until a connect event supplies an id.
        if (this.ipc?.clientId == 0 && !serverParms.allowOfflineInitialization) {
            Log.e(
                TAG,
                "Failed to connect client. pkg=" +
                        serverParms.packageName + ", process=" +
                        serverParms.processName + ", name=" +
                        serverParms.serverName
            )
            this.ipc = null
            return false
        }

        if (!onInitClient()) {
            Log.e(TAG, "onInitClient failed. name=" + serverParms.serverName)
            shutdown()
            return false
        }

        // This must be set before the poll below, because pollAndHandleClientEvents returns early
        // while initialization is incomplete.
        this.initializationComplete = true

        if (this.shouldSubscribeToClientEventsOnConnect && this.isValid()) {
            // Drain any events that were queued before initialization finished.
            this.pollAndHandleClientEvents()
        }

        return true
    }

    /**
     * Called when the client is being initialized. It's best to register things like server state
     * and runtime services in this function.
     *
     * Returning false indicates that initialization failed.
     */
    open fun onInitClient(): Boolean {
        return true
    }

    /**
     * Gracefully disconnect from the native server.
     */
    fun disconnectFromServer() {
        // With no connection, getClientId() yields 0 and that id is passed on.
        api.ipc_DisconnectFromServer(getClientId())
    }

    /**
     * Explicitly shut down the client.
     */
    fun shutdown() {
        // shutdown() also resets receivedConnectEvent. Later runAfterConnect calls are queued
        // until a new connect event arrives, and pending steps are discarded.
        ipc?.shutdown()
        ipc = null
        initializationComplete = false

        synchronized(this) {
            receivedConnectEvent = false
            runAfterConnectSteps.clear()
        }
    }

    /**
     * Reset the system event handler.
     */
    fun resetSystemEventHandler() {
        systemEventHandler = null
    }

    /**
     * Set a handler that is called on all system events (e.g. connect, disconnect) on native clients.
     * @param handler the handler
     */
    fun setSystemEventHandler(handler: ISystemEventHandler?) {
        systemEventHandler = handler
    }

    /** @return client id.
     */
    fun getClientId(): Int = ipc?.clientId ?: 0

    /**
     * @return true if the client connection is estabished and valid.
     */
    fun isValid(): Boolean = (ipc?.clientId ?: 0) != 0

    /**
     * Request that events (specifically 'poll client events') be subscribed to when connecting to the server.
     */
    fun subscribeToClientEventsOnConnect() {
        shouldSubscribeToClientEventsOnConnect = true
    }

    private fun handleConnectEvent(clientId: Int) {
        val clientIpc = ipc
        // A connect event carrying id 0 leaves the current id alone. An offline-initialized client
        // becomes valid here, once the server reports a real id.
        if (clientIpc != null && clientId != 0) {
            clientIpc.clientId = clientId
        }
        // Take the pending steps and clear the list while holding the lock.
        val stepsToRun = synchronized(this){
            receivedConnectEvent = true
            val existing = runAfterConnectSteps.toList()
            runAfterConnectSteps.clear()
            existing
        }

        val stepsToReLoad: MutableList<DeferredInitializationStep> = mutableListOf()
        stepsToRun.forEach {
            if (!it.callback()) {
                // failCount counts failed attempts. With MAX_DEFERRED_INIT_RETRIES = 5, a step is
                // re-queued after failures 1 to 4 and dropped when its fifth failure brings the
                // count to 5.
                it.failCount ++
                if (it.failCount < MAX_DEFERRED_INIT_RETRIES) {
                    stepsToReLoad.add(it)
                }
            }
        }

        // Failed steps go back in only after the whole batch has run, so a step retries on the
        // next connect event, not within this one.
        if (stepsToReLoad.isNotEmpty()) {
            synchronized(this){
                runAfterConnectSteps.addAll(stepsToReLoad)
            }
        }

        // Events are polled again after every connect, including reconnects.
        if (this.shouldSubscribeToClientEventsOnConnect) {
            this.pollAndHandleClientEvents()
        }
    }

    /*
     * A function that adds a callback to be run once ClientConnected has been Recieved.
     * It will be run just after the handshake complete.
     * If the callback returns 'false' it will be re-run on subsequent connects. It will attempt
     * to run up to MAX_DEFERRED_INIT_RETRIES before being removed from the list of callbacks.
     * If it returns true we consider this initalization complete and will not run it again.
     */
    fun runAfterConnect(callback: () -> Boolean) {
        var shouldRunNow = false
        synchronized(this) {
            if (receivedConnectEvent) {
                shouldRunNow = true
            } else {
                runAfterConnectSteps.add(
                    DeferredInitializationStep(
                        callback, 0
                    )
                )
            }
        }

        if (shouldRunNow) {
            if (!callback()) {
                // Queue the callback to be retried on the next connect event.
                synchronized(this) {
                    // Start at 1 because the immediate attempt above already failed, so this step
                    // gets four more tries on later connects.
                    runAfterConnectSteps.add(
                        DeferredInitializationStep(
                            callback, 1
                        )
                    )
                }
            }
        }
    }

    /** @return Generic client state.
     */
    fun <T> getClientState(stateName: String, typeInfo: TypeInfo): ClientState<T> {
        return ClientState<T>(stateName, typeInfo).let {
            // Each new ClientState takes the default current at creation time.
            it.setSerializationVersion(defaultSerializationVersionForClientState)
            it.registerClient(getClientId())
            it
        }
    }

    /**
     * Default serialization version for client state.
     *
     * Only versions accepted by RuntimeReflectIPC.isVersionValid() are stored; others are ignored.
     */
    var defaultSerializationVersionForClientState: Int = 1
        set(value) {
            // Invalid versions are ignored, and the previous default stays in place.
            if(RuntimeReflectIPC.isVersionValid(value)) {
                field = value
            }
        }


    /** @return Generic server state.
     */
    fun <T> getServerState(stateName: String, typeInfo: TypeInfo): ServerState<T> {
        return ServerState<T>(stateName, typeInfo).also { it.registerClient(getClientId()) }
    }

    /** Generic RPC call function returning a Result. */
    fun <Req, Res : Any> callServerRPC(
        methodId: Int,
        request: Req,
        requestTypeInfo: TypeInfo,
        responseTypeInfo: TypeInfo
    ): Expected<Res, CallServerRPCResult> = ipc?.let { ipc ->
        ipc.callServerRPC(
            methodId,
            request,
            requestTypeInfo,
            responseTypeInfo
        )
    } ?: Err(CallServerRPCResult.ERROR_CLIENT_NOT_INITIALIZED)

    /** Subscribe to client events. When you subscribe to this, anything
     *  using client event handlers will be handled automatically.
     */
    fun subscribeToClientEvents(): Boolean {
        // The subscription is deferred until the connect handshake. If it fails, it is retried on
        // up to four later connects.
        runAfterConnect {
            // getClientId() is read when the step runs, so it uses the id set by the connect
            // event.
            if (!api.ipc_SubscribeToClientEvents(getClientId(), object : IPollClientEventHandler {
                    override fun onPollClientEvent() {
                        pollAndHandleClientEvents()
                    }
                })
            ) {
                Log.w(TAG, "ipc_SubscribeToClientEvents FAILED: ${getClientId()}")
                return@runAfterConnect false
            } else {
                // ensure that we process any pending events
                pollAndHandleClientEvents()
                return@runAfterConnect true
            }
        }
        // This always returns true, because it only reports that the subscription was queued or
        // attempted, not that it succeeded.
        return true
    }

    /** Register an event for listener.
     */
    fun <T> registerEvent(eventName: String, typeInfo: TypeInfo): IEventClient<T>? {
        val id = Hash.hashString(eventName)
        // The key is the name hash, so a different name that hashes to the same value is also
        // rejected.
        if (eventClients.containsKey(id)) {
            Log.e(TAG, "Event $eventName was already registered.")
            return null
        }

        // Make an event instance and add it to the map.
        val client = EventClient<T>(this, typeInfo)
        eventClients[id] = client
        return client
    }

    /** Poll and handle client events.
     */
    fun pollAndHandleClientEvents(): Boolean {
        // We cannot handle events if we have not yet connected.
        if (!isValid() || !initializationComplete) {
            return false
        }

        // Keep polling until the server returns an empty array. A null result ends polling with
        // false.
        while (true) {
            // Shutdown may have been called during processing of events, so check ipc now.
            val clientIpc = ipc ?: return false

            // Get clientId for all requests
            val clientId = clientIpc.clientId

            // Poll client events
            val eventBytes = api.ipc_PollClientEvent2(clientId) ?: return false

            // EventBytes will be empty if no events are waiting.
            if (eventBytes.isEmpty()) {
                break
            }

            try {
                val reader = Reader.createClientReader(getClientId(), eventBytes, api)

                // First layer of versioning contained in the serialized response that lets us know
                // how to read the event, event data and checksum.
                val version: Short = reader.readShort()
                // The event bytes have already been taken from the queue, so an event with an
                // unknown version is discarded and the next one is polled.
                if (!RuntimeReflectIPC.isVersionValid(version.toInt())) {
                    Log.w(TAG, "pollAndHandleClientEvents: Invalid version $version received.")
                    continue
                }
                // Set the reader to the version received in the response data to we don't get
                // confused with reading the checksum and event data when the server sends
                // us a different version than the client has.
                reader.version = version.toInt()

                // Read the event.
                val eventId = reader.readInt()

                // Find the matching event and tell it to handle the event data.
                val eventClient = eventClients[eventId]
                // Events with no registered client are skipped.
                if (eventClient != null) {
                    // The layout read here is version (short), event id (int), data type hash
                    // (int), then the event data.
                    eventClient.readAndHandle(reader, reader.readInt())
                }
            } catch (e: IOException) {
                // A read failure drops only this event, and polling continues with the next one.
                Log.w(TAG, "Exception reading event data.", e)
            }
        }
        return true
    }

    /**
     * MAX_DEFERRED_INIT_RETRIES bounds the total failed attempts per deferred step, counting an
     * immediate run.
     */
    companion object {
        // The maximum number of times to retry initializing a deferred subsystem method.
        // See runAfterConnect().
        const val MAX_DEFERRED_INIT_RETRIES = 5

        const val TAG = "RuntimeIPCClientBase"
    }
}
