/*
 * Creates shared sessions for client apps and keeps track of the sessions each app hosts. A create
 * request starts on an IO coroutine, is checked, and is sent to the remote data source. The result
 * is handled on the main dispatcher, where a successful session is stored as the app's hosted
 * session. It is then logged to telemetry, and the response goes back through the native
 * callbacks. A client disconnect, launched on the main scope, drops that package's hosted and
 * joined entries. State is held in concurrent maps keyed by package name or session uuid.
 */
package com.lorletix.colocation.server

import app.holders.ClientLogger
import app.holders.SpanName
import com.lorletix.colocation.common.ColocationServiceResultCode
import com.lorletix.colocation.common.ColocationServiceResultCode.SUCCESS
import com.lorletix.colocation.common.ErrorResult
import com.lorletix.colocation.common.SharedSessionDiscoveryEndReason
import com.lorletix.colocation.common.Stopwatch
import com.lorletix.colocation.data.datasource.IDataSource
import com.lorletix.colocation.discovery.ISessionDiscovery
import com.lorletix.colocation.discovery.StopAdvertisementReason
import com.lorletix.colocation.model.SharedSession
import com.lorletix.colocation.runtimeipc.nativecallbacks.ISharedSessionNativeCallbacks
import com.lorletix.colocation.telemetry.ITelemetryLogger
import com.lorletix.xrfury.Checkpoint
import com.lorletix.xrfury.Span
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The caller supplies the main scope; IO work runs on an internal scope built here.
 */
class SharedSessionServer(
    private val mainScope: CoroutineScope,
    private val nativeCallbacks: ISharedSessionNativeCallbacks,
    private val remoteDataSource: IDataSource,
    private val sessionDiscovery: ISessionDiscovery,
    private val telemetryLogger: ITelemetryLogger,
) {

    private val ioScope: CoroutineScope =
        CoroutineScope(Dispatchers.IO)

    /**
     * Each client package maps to at most one hosted session, because a new create for the same
     * package replaces the entry.
     */
    private val hostedSessionMap: ConcurrentHashMap<String, SharedSession> =
        ConcurrentHashMap()

    /**
     * Keyed by package name; the value holds that package's joined sessions.
     */
    private val joinedSessionPerApp: ConcurrentHashMap<String, HashMap<String, SharedSession>> =
        ConcurrentHashMap()

    /**
     * Maps a session uuid to the participant id returned when that session was created.
     */
    private val viewerParticipantIDs = ConcurrentHashMap<String, String>()

    init {
        // Discovery callbacks are registered once, at construction, so any ISessionDiscovery
        // passed in must accept registration before this object is used.
        sessionDiscovery.registerDiscoveryCallbacks(
            { requestId, appId, sessionId, timestamp ->
            },
            {   requestId: String,
                appName: String,
                advertisementEndReason: SharedSessionDiscoveryEndReason,
                endTime: Double ->
            },
            this::onSharedSessionAdvertisementEnded,
            {},
            {},
        )
    }

    fun onSharedSessionAdvertisementEnded(
        requestId: String,
        reason: StopAdvertisementReason
    ) {
    }


    /**
     * Runs on the main scope, so the removals are ordered with result handling that also runs on
     * the main dispatcher.
     */
    fun clientDisconnected(packageName: String): Job {
        return mainScope.launch {
            // The log line is written only if the package had a hosted session.
            hostedSessionMap.remove(packageName)?.let {
                ClientLogger.error(TAG, "Stop advertising on package death: $packageName session: ${it}")
            }
            joinedSessionPerApp.remove(packageName)?.let { sessions ->
                ClientLogger.error(TAG, "Leaving joined sessions for: $packageName session: $sessions")
            }
        }
    }

    /**
     * Returns at once with the launched Job; the outcome reaches the caller only through
     * nativeCallbacks.onCreateSharedSessionResponse.
     */
    fun createSharedSession(
        requestId: String,
        displayName: String,
        clientApp: String,
        joinPolicy: Int,
        appInfo: String? = null,
        discoverabilityMode: Int,
        hostApplicationInfo: String? = null
    ): Job {
        // The stopwatch starts before the launch, so the logged duration includes the time spent
        // waiting for an IO thread.
        val stopwatch = Stopwatch()
        return ioScope.launch {
            Span.openWithImplicitParent(SpanName.SharedSessionCreateSession).use {
                val sessionResponseData = createSharedSessionAsync(
                    requestId = requestId,
                    displayName = displayName,
                    clientApp = clientApp,
                    joinPolicy = joinPolicy,
                    appInfo = appInfo,
                    discoverabilityMode = discoverabilityMode,
                    hostApplicationInfo = hostApplicationInfo,
                    checkpoint = Checkpoint.create(),
                )
                telemetryLogger.log(
                    operationName = "create_session",
                    operationStatus = sessionResponseData.result,
                    clientApp = clientApp,
                    requestId = requestId,
                    participantId = sessionResponseData.creatorParticipantId,
                    sharedSessionUuid = sessionResponseData.uuid,
                    durationSecs = stopwatch.elapsedSecs()
                )
                // Codes below SUCCESS count as failures. A participant id is recorded only when
                // the result is not a failure and both uuid and creator id are non-null.
                if (
                    sessionResponseData.result < SUCCESS.value ||
                    sessionResponseData.uuid == null || sessionResponseData.creatorParticipantId == null) {
                    //no-op
                } else {
                    // Example: a result of SUCCESS with uuid "u1" and creator "p1" stores
                    // viewerParticipantIDs["u1"] = "p1".
                    viewerParticipantIDs[sessionResponseData.uuid] = sessionResponseData.creatorParticipantId
                }

                // The callback runs on every path, failure included, and after telemetry has been
                // logged.
                nativeCallbacks.onCreateSharedSessionResponse(
                    requestId = sessionResponseData.requestId,
                    result = sessionResponseData.result,
                    uuid = sessionResponseData.uuid,
                    creatorParticipantId = sessionResponseData.creatorParticipantId
                )
            }
        }
    }

    /**
     * Suspends while the remote call runs on the caller's dispatcher, then switches to
     * Dispatchers.Main to build the response.
     */
    internal suspend fun createSharedSessionAsync(
        requestId: String,
        displayName: String,
        clientApp: String,
        joinPolicy: Int,
        appInfo: String? = null,
        discoverabilityMode: Int,
        hostApplicationInfo: String? = null,
        checkpoint: Checkpoint,
    ): CreateSharedSessionResponseData {

        //1. Validate Parameters
        val invalidParamsResponse =
            validateCreateSharedSessionParameters(requestId, displayName, clientApp)
        // Validation failures return before any remote call, so they add nothing to
        // hostedSessionMap.
        if (invalidParamsResponse != null) {
            return invalidParamsResponse
        }

        // Raw integers from the request are turned into model enums here, before they reach the
        // data source.
        val mappedJoinPolicy = SharedSession.JoinPolicy.from(joinPolicy)
        val mappedDiscoverabilityMode = SharedSession.DiscoverabilityMode.from(discoverabilityMode)

        val result =
            remoteDataSource.createSharedSession(
                displayName = displayName,
                clientApp = clientApp,
                joinPolicy = mappedJoinPolicy,
                appInfo = appInfo,
                discoverabilityMode = mappedDiscoverabilityMode,
                hostParticipantAppInfo = hostApplicationInfo,
                checkpoint = checkpoint
            )
        // A null value marks failure; the error details are then read from the same result.
        val sharedSession = result.getOrNull()

        // the result is handled on the main dispatcher, traced under the caller's checkpoint
        return withContext(Dispatchers.Main) {
            Span.openWithExplicitParent(checkpoint).use {
                // On failure, uuid and creatorParticipantId stay null and the result carries the
                // error code.
                if (sharedSession == null) {
                    val error = ErrorResult.from(result)
                    ClientLogger.error(TAG, "createSharedSessionAsync error value: ${error.code.value} msg: ${error.message}")
                    CreateSharedSessionResponseData(
                        requestId = requestId,
                        result = error.code.value,
                        uuid = null,
                        creatorParticipantId = null
                    )
                } else {
                    processCreateSessionSuccessfulResult(
                        requestId = requestId,
                        sharedSession = sharedSession,
                        clientApp = clientApp,
                        checkpoint = Checkpoint.create()
                    )
                }
            }
        }
    }

    /**
     * Returns null when the parameters pass, or a ready ERROR_MISSING_PARAMS response when they
     * fail.
     */
    private fun validateCreateSharedSessionParameters(
        requestId: String,
        displayName: String,
        clientApp: String
    )
    :CreateSharedSessionResponseData?{
        var errorMessage: String? = null
        // clientApp is checked first, so a request with both fields empty reports only the missing
        // client app.
        if (clientApp.isEmpty()) {
            errorMessage = "createSharedSessionAsync validation error Missing Required Client App in the Request "
        } else if (displayName.isEmpty()) {
            errorMessage = "createSharedSessionAsync validation error displayName is required attribute"
        }
        if (errorMessage != null) {
            ClientLogger.error(TAG, errorMessage)
            return CreateSharedSessionResponseData(
                requestId = requestId,
                result = ColocationServiceResultCode.ERROR_MISSING_PARAMS.value,
                uuid = null,
                creatorParticipantId = null
            )
        }
        return null
    }

    /**
     * Runs inside the main-dispatcher block of createSharedSessionAsync, so writes to
     * hostedSessionMap for a success happen on the main dispatcher.
     */
    internal suspend fun processCreateSessionSuccessfulResult(
        requestId: String,
        sharedSession: SharedSession,
        clientApp: String,
        checkpoint: Checkpoint,
    ): CreateSharedSessionResponseData {
        val uuid = sharedSession.uuid
        val participantId = sharedSession.participantId

        // A session already stored for this app is only logged and is then overwritten; nothing
        // else is done with it here.
        val oldSession = hostedSessionMap[clientApp]
        if (oldSession != null) {
            ClientLogger.warning(TAG,
                "Stop Advertising previously created session: $oldSession for packages: $clientApp")
        }
        hostedSessionMap[clientApp] = sharedSession

        // A null participant id becomes "", so a success always has a non-null creator id. That
        // means createSharedSession records "" as the viewer id for such a session.
        return CreateSharedSessionResponseData(
            requestId = requestId,
            result = SUCCESS.value,
            uuid = uuid,
            creatorParticipantId = participantId?:""
        )
    }

    companion object {
        private val TAG = "SharedSessionServer"
    }
}
