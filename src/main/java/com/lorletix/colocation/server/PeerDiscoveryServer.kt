/*
 * Connects client apps to the BLE session-discovery layer and to the peer registry. To advertise,
 * it checks the package, registers a peer in the registry and starts BLE advertising for that
 * peer; discovery scans run per app. Events from the discovery layer go back to the per-app
 * callbacks. Two concurrent maps keyed by app id hold the shared state: the peer each app is
 * advertising (with the request id that started it) and the callbacks registered through
 * subcribeToAsyncEvents. Per-app advertising and discovery locks from the lock manager keep start
 * and stop calls for one app in order. When an advertisement ends, the discovery layer's callback
 * notifies the client, clears the map entry and deletes the peer from the registry in the
 * background.
 */
package com.lorletix.colocation.server

import androidx.annotation.VisibleForTesting
import app.holders.ClientLogger
import app.holders.Logger
import app.holders.SpanName
import com.lorletix.colocation.common.Base64Helper
import com.lorletix.colocation.common.ColocationServiceResult
import com.lorletix.colocation.common.ColocationServiceResultCode
import com.lorletix.colocation.common.DiscoverabilityMode
import com.lorletix.colocation.common.SharedSessionDiscoveryEndReason
import com.lorletix.colocation.common.Stopwatch
import com.lorletix.colocation.config.IColocationServiceConfig
import com.lorletix.colocation.data.datasource.IPeerQuerier
import com.lorletix.colocation.data.datasource.IPeerRegistry
import com.lorletix.colocation.discovery.ISessionDiscovery
import com.lorletix.colocation.discovery.StopAdvertisementReason
import com.lorletix.colocation.model.Peer
import com.lorletix.colocation.packageintegrity.IPackageIntegrityProvider
import com.lorletix.colocation.preferences.IPeerDiscoveryPreferencesManager
import com.lorletix.colocation.runtimeipc.nativecallbacks.IPeerDiscoveryResponseCallbacks
import com.lorletix.colocation.runtimeipc.nativecallbacks.PeerDiscoveryResponseCallbacks
import com.lorletix.colocation.telemetry.ITelemetryLogger
import com.lorletix.xrfury.Checkpoint
import com.lorletix.xrfury.Span
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

// No-op callback.
val EmptyFunction: () -> Unit = {}

class PeerDiscoveryServer(
    private val mainScope: CoroutineScope,
    private val peerRegistry: IPeerRegistry,
    private val peerQuerier: IPeerQuerier,
    private val peerDiscovery: ISessionDiscovery,
    private val telemetryLogger: ITelemetryLogger,
    private val packageIntegrityProvider: IPackageIntegrityProvider,
    private val colocationServiceConfig: IColocationServiceConfig,
    private val preferencesManager: IPeerDiscoveryPreferencesManager
) {

  companion object {
    private const val TAG = "PeerDiscoveryServer"
  }

  /**
   * Keeps the request id with the peer uuid so that onPeerAdvertisementEnded can report the end to
   * the client under the request id that started the advertisement.
   */
  private class AdvertisingPeer(val peerUuid: String, val advertisementRequestId: Int)

  /**
   * Advertisement bodies, registry deletion and discoverability updates run here, apart from
   * mainScope, so a blocking registry or BLE call does not hold up the callback listeners.
   */
  private val ioScope = CoroutineScope(Dispatchers.IO)
  private val lockManager = PeerDiscoveryLockManager()

  // client (keyed by appId) --> AdvertisingPeer object
  private val appIdToPeerUuidMap = ConcurrentHashMap<String, AdvertisingPeer>()
  /**
   * Filled by subcribeToAsyncEvents and emptied for an app by clientDisconnected. Its key set also
   * picks which apps onBluetoothDisabled shuts down and which app ids go into discoverability
   * telemetry.
   */
  private val appIdToCallbacksMap = ConcurrentHashMap<String, IPeerDiscoveryResponseCallbacks>()

  init {
    /**
     * The callbacks are passed by position: discovered, discovery ended, advertisement ended, the
     * no-op EmptyFunction in the fourth slot, then Bluetooth disabled.
     */
    peerDiscovery.registerDiscoveryCallbacks(
        this::onPeerDiscovered,
        this::onPeerDiscoveryEnded,
        this::onPeerAdvertisementEnded,
        EmptyFunction,
        this::onBluetoothDisabled)

    /**
     * Without this flag no subscription is made, so preference changes are never seen, and every
     * start uses EVERYONE.
     */
    if (colocationServiceConfig.isDiscoverabilityModesEnabledForAllAdvertisments()) {
      preferencesManager.subscribeToPreferencesChanges { mode ->
        onDiscoverabilityUserPreferenceChanged(mode)
      }
    }
  }

  /**
   * Only the literal app id "SystemColocation" counts as internal, and it skips the package
   * integrity check.
   */
  private fun isInternalClient(appId: String): Boolean = (appId == "SystemColocation")

  /**
   * Returns a result code rather than a Boolean, so callers can hand the provider's failure code
   * straight back to the client.
   */
  private fun isPackageTrusted(appId: String): ColocationServiceResultCode {
    return if (isInternalClient(appId)) {
      ColocationServiceResultCode.SUCCESS
    } else {
      packageIntegrityProvider.isPackageTrusted(appId)
    }
  }

  private fun logTelemetryPeerDiscovery(
      methodName: String,
      resultCode: ColocationServiceResultCode,
      appId: String,
      duration: Double?,
      peerUuid: String? = null
  ) {
    telemetryLogger.log(methodName, resultCode.value, appId, null, null, peerUuid, duration)
  }

  private fun logUpdateDiscoverabilityTelemetry(
      resultCode: ColocationServiceResultCode,
      appId: String,
      stopwatch: Stopwatch
  ) {
    telemetryLogger.log(
        "update_discoverability", resultCode.value, appId, null, null, null, stopwatch.elapsedSecs())
  }

  /**
   * Only stops the BLE advertisement. The appIdToPeerUuidMap entry stays here, because
   * onPeerAdvertisementEnded removes it.
   */
  private suspend fun killOngoingAdvertisement(
      appId: String,
      reason: StopAdvertisementReason
  ) {
    // Takes the advertising lock so this stop cannot interleave with a start or stop for the same
    // app.
    val lock = lockManager.getAdvertisingLock(appId)
    lock.lock()
    try {
      val advertisingPeer = appIdToPeerUuidMap[appId]
      if (advertisingPeer != null && advertisingPeer.peerUuid != null) {
        peerDiscovery.stopAdvertising(advertisingPeer.peerUuid, reason)
      }
    } finally {
      lock.unlock()
    }
  }

  private suspend fun killOngoingAdvertisementAndDiscovery(
      appId: String,
      reason: StopAdvertisementReason
  ) {
    // The discovery lock is released before killOngoingAdvertisement takes the advertising lock,
    // so this path never holds both locks at once.
    val discoveryLock = lockManager.getDiscoveryLock(appId)
    discoveryLock.lock()
    try {
      peerDiscovery.stopDiscovery(appId)
    } finally {
      discoveryLock.unlock()
    }
    killOngoingAdvertisement(appId, reason)
  }

  private fun onPeerDiscoveryEnded(
      requestId: String,
      appId: String,
      reason: SharedSessionDiscoveryEndReason,
      duration: Double?
  ) {
    // The when is exhaustive over the end reasons, so a new reason needs a branch here before this
    // compiles.
    val resultCode =
        when (reason) {
          SharedSessionDiscoveryEndReason.TIMEOUT ->
              ColocationServiceResultCode.ERROR_DISCOVERY_TIMEOUT
          SharedSessionDiscoveryEndReason.CANCELLED ->
              ColocationServiceResultCode.ERROR_DISCOVERY_CANCELLED
          SharedSessionDiscoveryEndReason.NO_ONGOING_SCAN ->
              ColocationServiceResultCode.ERROR_PEER_DISCOVERY_NO_ONGOING_DISCOVERY
        }
    telemetryLogger.log("peer_discovery_stopped", resultCode.value, appId, null, null, null, duration)
    val callbacks = appIdToCallbacksMap[appId]
    // Discovery was started with requestId.toString(), so toInt recovers the client's numeric id.
    // If the app has no registered callbacks, the end is logged but not delivered.
    callbacks?.onPeerDiscoveryEnded(requestId.toInt(), resultCode.value)
  }

  /**
   * Returned by startPeerAdvertisement. peerUuid is the empty string whenever the request fails
   * before the registry creates a peer.
   */
  class StartPeerAdvertisementResponseData(
      val requestId: Int,
      val result: Int,
      val peerUuid: String
  )

  /**
   * requestId and peerUuid are nullable; peerUuid is null when the app had no active advertisement
   * or failed the integrity check.
   */
  class StopPeerAdvertisementResponseData(
      val requestId: Int?,
      val result: Int,
      val peerUuid: String?
  )

  // Start peer advertisement (peer which will be discovered) on the IO scope. The caller gets a
  // Deferred that completes with the response data.
  suspend fun startPeerAdvertisement(
      requestId: Int,
      clientApp: String,
      appMetadata: ByteArray
  ): Deferred<StartPeerAdvertisementResponseData> {
    /**
     * The stopwatch starts before the async block, so the telemetry duration includes time queued
     * on the IO scope and time waiting for the advertising lock.
     */
    val stopwatch = Stopwatch()
    return ioScope.async { startPeerAdvertisementBody(clientApp, requestId, appMetadata, stopwatch) }
  }

  private suspend fun startPeerAdvertisementBody(
      clientApp: String,
      requestId: Int,
      appMetadata: ByteArray,
      stopwatch: Stopwatch
  ): StartPeerAdvertisementResponseData =
      lockManager.getAdvertisingLock(clientApp).withLock {
        // The advertising lock is held through the whole start. Two concurrent starts for one app
        // therefore cannot both pass the already-advertising check.
        Span.openWithImplicitParent(SpanName.SharedSessionStartPeerAdvertisement).use {
          val checkpoint = Checkpoint.create()
          val startPeerAdvertisementResult =
              startPeerAdvertisementAsync(requestId, clientApp, appMetadata, checkpoint)
          // Logged for every outcome, including the early integrity, duplicate and discoverability
          // failures.
          telemetryLogger.log(
              "start_peer_advertisement",
              startPeerAdvertisementResult.result,
              clientApp,
              requestId.toString(),
              null,
              startPeerAdvertisementResult.peerUuid,
              stopwatch.elapsedSecs())
          startPeerAdvertisementResult
        }
      }

  private suspend fun startPeerAdvertisementAsync(
      requestId: Int,
      appId: String,
      peerIdKey: ByteArray,
      checkpoint: Checkpoint
  ): StartPeerAdvertisementResponseData {
    // Checks run in order: integrity, already advertising, discoverability mode, registry, BLE.
    // Every failure before the registry returns an empty peerUuid.
    val packageIntegrityResponse = isPackageTrusted(appId)
    if (!packageIntegrityResponse.success()) {
      return StartPeerAdvertisementResponseData(
          requestId, packageIntegrityResponse.value, "")
    }
    // If there is one, we return error advertisement already running
    val oldAdvertisingPeer = appIdToPeerUuidMap[appId]
    // The existing uuid goes back with the error code, so the caller learns which peer is already
    // being advertised.
    if (oldAdvertisingPeer?.peerUuid != null) {
      return StartPeerAdvertisementResponseData(
          requestId,
          ColocationServiceResultCode.ERROR_PEER_ADVERTISEMENT_ALREADY_ENABLED.value,
          oldAdvertisingPeer.peerUuid)
    }
    // Example: if modes are disabled, the result is EVERYONE whatever is stored. If modes are
    // enabled and no preference is stored, it is also EVERYONE. A stored OFF or UNKNOWN stops the
    // start below.
    val discoverabilityMode: DiscoverabilityMode =
        when {
          !colocationServiceConfig.isDiscoverabilityModesEnabledForAllAdvertisments() ->
              DiscoverabilityMode.EVERYONE
          else -> preferencesManager.getDiscoverabilityMode() ?: DiscoverabilityMode.EVERYONE
        }
    if (discoverabilityMode == DiscoverabilityMode.OFF ||
        discoverabilityMode == DiscoverabilityMode.UNKNOWN) {
      Logger.warn(
          TAG,
          "User has disabled discoverability through the device settings. Not starting peer advertisement")

      return StartPeerAdvertisementResponseData(
          requestId, ColocationServiceResultCode.ERROR_USER_DISABLED_DISCOVERABILITY.value, "")
    }
    // cache the peerIdKey <-> appId
    val peerIdKeyAsString = Base64Helper.encode(peerIdKey)
    val createPeerResult =
        peerRegistry.createPeer(appId, peerIdKeyAsString, discoverabilityMode, checkpoint)

    // Moves to the Default dispatcher for the BLE start. The caller's advertising lock is still
    // held across the context switch.
    return withContext(Dispatchers.Default) {
      startPeerAdvertisementAsyncBody(checkpoint, createPeerResult, requestId, appId)
    }
  }

  private suspend fun startPeerAdvertisementAsyncBody(
      ck: Checkpoint,
      createPeerResult: ColocationServiceResult<Peer>,
      requestId: Int,
      clientApp: String
  ): StartPeerAdvertisementResponseData {
    Span.openWithExplicitParent(ck).use {
      val resultCode = createPeerResult.code
      if (!resultCode.success()) {
        // A registry failure passes the registry's code through and no BLE advertising is started.
        return StartPeerAdvertisementResponseData(requestId, resultCode.getValue(), "")
      }
      val peer = createPeerResult.value()
      // start advertising
      ck.stamp("Start advertising on BLE with AltBeacon")
      val startAdvertisingResult = peerDiscovery.startAdvertising(peer.uuid)
      // The app is recorded as advertising only on success, yet the response carries the peer
      // UUID either way. A failed start leaves no entry, so a retry is not rejected as already
      // enabled.
      if (startAdvertisingResult.success()) {
        appIdToPeerUuidMap[clientApp] = AdvertisingPeer(peer.uuid, requestId)
      }
      return StartPeerAdvertisementResponseData(
          requestId, startAdvertisingResult.getValue(), peer.uuid)
    }
  }

  // Stop the peer advertisement on the IO scope. The caller gets a Deferred that completes with
  // the response data.
  suspend fun stopPeerAdvertisement(
      requestId: Int,
      clientApp: String
  ): Deferred<StopPeerAdvertisementResponseData> {
    val stopwatch = Stopwatch()
    return ioScope.async { stopPeerAdvertisement(clientApp, requestId, stopwatch) }
  }

  private suspend fun stopPeerAdvertisement(
      clientApp: String,
      requestId: Int,
      stopwatch: Stopwatch
  ): StopPeerAdvertisementResponseData {
    val lock = lockManager.getAdvertisingLock(clientApp)
    // Passing null is the same as the no-owner lock() used elsewhere; unlock(null) must match it.
    lock.lock(null)
    try {
      val response: StopPeerAdvertisementResponseData =
          Span.openWithImplicitParent(SpanName.SharedSessionStopPeerAdvertisement).use { parentSpan ->
            val stopPeerAdvertisementCheckpoint = Checkpoint.create()

            val resp = stopPeerAdvertisementAsync(requestId, clientApp, stopPeerAdvertisementCheckpoint)

            telemetryLogger.log(
                "stop_peer_advertisement",
                resp.result,
                clientApp,
                requestId.toString(),
                null,
                resp.peerUuid,
                stopwatch.elapsedSecs())
            // Returns from the use lambda rather than the function, so the span is closed before
            // the response leaves the try block.
            return@use resp
          }
      return response
    } finally {
      lock.unlock(null)
    }
  }

  /**
   * Reports success even when the app was not advertising; the uuid in the response is then
   * null. An untrusted package gets its integrity code. The BLE stop calls
   * onPeerAdvertisementEnded, which deletes the peer from the registry; the stopAdvertising result
   * is only logged.
   */
  private suspend fun stopPeerAdvertisementAsync(
      requestId: Int?,
      clientApp: String,
      ck: Checkpoint
  ): StopPeerAdvertisementResponseData {
    val packageIntegrityResponse = isPackageTrusted(clientApp)
    if (!packageIntegrityResponse.success()) {
      return StopPeerAdvertisementResponseData(requestId, packageIntegrityResponse.value, null)
    }
    // The response reports the uuid that was advertised before the entry is removed.
    val existingPeerUuid = appIdToPeerUuidMap[clientApp]?.peerUuid
    Span.openWithExplicitParent(ck).use { stopPeerAdvertisementSpan ->
      if (existingPeerUuid != null) {
        val stopAdvertisingResult =
            peerDiscovery.stopAdvertising(existingPeerUuid, StopAdvertisementReason.CLIENT_STOP_REQUEST)
        Logger.log(TAG, "stopAdvertising result code: $stopAdvertisingResult")
      }
      // The entry is removed whether or not stopAdvertising succeeded, so a later start for this
      // app is not rejected as already enabled.
      appIdToPeerUuidMap.remove(clientApp)
      val result = ColocationServiceResultCode.SUCCESS.getValue()
      return StopPeerAdvertisementResponseData(requestId, result, existingPeerUuid)
    }
  }

  private suspend fun startPeerDiscoveryImpl(
      requestId: Int,
      appId: String
  ): ColocationServiceResultCode {
    val packageIntegrityResponse = isPackageTrusted(appId)
    if (packageIntegrityResponse.success()) {
      // The request id travels as a string; onPeerDiscovered and onPeerDiscoveryEnded convert it
      // back with toInt.
      val startDiscoveryResult = peerDiscovery.startDiscovery(requestId.toString(), 0, appId)
      return startDiscoveryResult
    }
    return packageIntegrityResponse
  }

  /**
   * The discovery lock keeps start and stop discovery for one app in order. The stopwatch starts
   * after the lock is acquired, so the duration excludes lock waiting.
   */
  suspend fun startPeerDiscovery(requestId: Int, clientApp: String): ColocationServiceResultCode {
    val lock = lockManager.getDiscoveryLock(clientApp)
    lock.lock()
    try {
      val stopwatch = Stopwatch()
      val result = startPeerDiscoveryImpl(requestId, clientApp)
      val duration = stopwatch.elapsedSecs()
      logTelemetryPeerDiscovery("start_peer_discovery", result, clientApp, duration)
      return result
    } finally {
      lock.unlock()
    }
  }

  private suspend fun stopPeerDiscoveryImpl(appId: String): ColocationServiceResultCode {
    val packageIntegrityResponse = isPackageTrusted(appId)
    if (packageIntegrityResponse.success()) {
      val stopDiscoveryResult = peerDiscovery.stopDiscovery(appId)
      return stopDiscoveryResult
    }
    return packageIntegrityResponse
  }

  /**
   * Same locking and timing as startPeerDiscovery, with the result logged as stop_peer_discovery.
   */
  suspend fun stopPeerDiscovery(appId: String): ColocationServiceResultCode {
    val lock = lockManager.getDiscoveryLock(appId)
    lock.lock()
    try {
      val stopwatch = Stopwatch()
      val result = stopPeerDiscoveryImpl(appId)
      val duration = stopwatch.elapsedSecs()
      logTelemetryPeerDiscovery("stop_peer_discovery", result, appId, duration)
      return result
    } finally {
      lock.unlock()
    }
  }

  // Stops the client's discovery and advertisement and drops its callbacks
  fun clientDisconnected(appId: String): Job {
    Logger.log(TAG, "clientDisconnected: $appId")
    // The callbacks are removed only after both stops return, so an advertisement-ended
    // notification raised during the stop can still reach the client.
    return mainScope.async {
      killOngoingAdvertisementAndDiscovery(appId, StopAdvertisementReason.CLIENT_DISCONNECTED)
      // Remove the client callbacks
      appIdToCallbacksMap.remove(appId)
    }
  }

  fun subcribeToAsyncEvents(
      clientAppString: String,
      onPeerAdvertisementEndedResponse: ((requestId: Int, result: Int) -> Unit),
      onPeerDiscoveryEndedResponse: ((requestId: Int, result: Int) -> Unit),
      onPeerDiscoveryEventResponse: ((requestId: Int, peerUuid: String, appMetadata: ByteArray) -> Unit)
  ) {
    // The first registration wins. Later calls for the same app are ignored until
    // clientDisconnected removes the entry.
    if (appIdToCallbacksMap.containsKey(clientAppString)) {
      Logger.log(TAG, "Client already connected: $clientAppString")
      return
    }

    appIdToCallbacksMap[clientAppString] =
        PeerDiscoveryResponseCallbacks(
            onPeerAdvertisementEndedResponse, onPeerDiscoveryEndedResponse, onPeerDiscoveryEventResponse)
  }

  // -------------------- Start of callback listeners --------------------//
  fun onPeerDiscovered(
      peerUuid: String,
      requestId: String,
      clientApp: String,
      elapsedSecs: Double?
  ): Job = mainScope.launch { onPeerDiscoveredScope(peerUuid, clientApp, elapsedSecs, requestId) }

  private suspend fun onPeerDiscoveredScope(
      peerUuid: String,
      clientApp: String,
      elapsedSecs: Double?,
      requestId: String
  ) {
    // The listener itself returns at once with the launched Job; the registry query runs off the
    // main dispatcher.
    withContext(context = Dispatchers.IO) {
      onPeerDiscoveredQuery(peerUuid, clientApp, elapsedSecs, requestId)
    }
  }

  private suspend fun onPeerDiscoveredQuery(
      peerUuid: String,
      clientApp: String,
      elapsedSecs: Double?,
      requestId: String
  ) {
    val stopwatch = Stopwatch()
    Span.openWithImplicitParent(SpanName.SharedSessionQueryDiscoveredPeer).use {
      val checkpoint = Checkpoint.create()
      val queryPeerResult = withContext(context = Dispatchers.IO) {
        peerQueryResult(checkpoint, peerUuid, clientApp)
      }
      val resultCode = queryPeerResult.code
      Logger.log(TAG, "queryPeer result: $resultCode")
      // Both events carry the same query code: peer_discovered uses the discovery layer's elapsed
      // time, and query_peer uses the time this query took.
      logTelemetryPeerDiscovery(
          "peer_discovered",
          resultCode,
          clientApp,
          elapsedSecs,
          peerUuid,
      )
      logTelemetryPeerDiscovery(
          "query_peer",
          resultCode,
          clientApp,
          stopwatch.elapsedSecs(),
          peerUuid,
      )
      // On success the metadata is decoded and delivered. On a retryable error the uuid is
      // forgotten so discovery can report it again and the query can be retried. Other errors do
      // neither.
      if (resultCode.success()) {
        val peer = queryPeerResult.value()
        val peerDiscoveryResponseCallbacks = appIdToCallbacksMap[clientApp]
        peerDiscoveryResponseCallbacks?.onPeerDiscoveryEvent(
            requestId.toInt(),
            peerUuid,
            Base64Helper.decode(peer.metadata)
        )
      } else if (peerQuerier.isErrorRetryable(resultCode)) {
        peerDiscovery.forgetDiscoveredUUID(peerUuid, clientApp)
      }
    }
  }

  private suspend fun peerQueryResult(
      explicitParent: Checkpoint,
      peerUuid: String,
      clientApp: String
  ): ColocationServiceResult<Peer> =
      Span.openWithExplicitParent(explicitParent).use {
        peerQuerier.queryPeer(peerUuid, clientApp, Checkpoint.create())
      }

  /**
   * Runs on the caller's thread and searches the map linearly for the app whose advertised uuid
   * matches. The first match is taken.
   */
  fun onPeerAdvertisementEnded(
      peerNetworkId: String,
      reason: StopAdvertisementReason
  ): Job {
    val stopwatch = Stopwatch()
    var advertisementRequestId: Int? = null
    var clientAppId: String? = null

    val iterator = appIdToPeerUuidMap.entries.iterator()
    while (iterator.hasNext()) {
      val (appIdKey, advertisingPeer) = iterator.next()
      if (advertisingPeer.peerUuid == peerNetworkId) {
        advertisementRequestId = advertisingPeer.advertisementRequestId
        clientAppId = appIdKey
        break
      }
    }
    if (advertisementRequestId == null || clientAppId == null) {
      Logger.log(TAG, "onPeerAdvertisementEnded: advertisementRequestId is null")
      // Returns an already completed Job so callers can join the result either way, for example
      // when stopPeerAdvertisementAsync has already removed the entry.
      return Job(null).apply { complete() }
    }
    val foundClientApp: String = clientAppId
    val foundAdvertisementRequestId: Int = advertisementRequestId
    // Deleting the peer from the registry runs in the background; the telemetry, client callback
    // and map removal below do not wait for it.
    val backgroundJob =
        ioScope.launch {
          Logger.log(
              TAG,
              "Removing peer $peerNetworkId of $foundClientApp for request $foundAdvertisementRequestId")
          peerAdvertisementEnded(peerNetworkId, foundClientApp, foundAdvertisementRequestId)
        }
    // Example: BLUETOOTH_DISABLED reaches the client as ERROR_BLUETOOTH_NOT_AVAILABLE, while
    // client stop and disconnect reach it as SUCCESS.
    val stopReason = toColocationServiceResultCode(reason)
    telemetryLogger.log(
        "peer_advertisement_stopped",
        stopReason.value,
        foundClientApp,
        foundAdvertisementRequestId.toString(),
        null,
        peerNetworkId,
        stopwatch.elapsedSecs())
    val callbacks = appIdToCallbacksMap[foundClientApp]
    callbacks?.onPeerAdvertisementEnded(foundAdvertisementRequestId, stopReason.value)
    // Removing the entry lets the app start a new advertisement.
    appIdToPeerUuidMap.remove(foundClientApp)
    return backgroundJob
  }

  private suspend fun peerAdvertisementEnded(
      peerUuid: String,
      foundClientApp: String,
      foundAdvertisementRequestId: Int,
  ) =
      Span.openWithImplicitParent(SpanName.SharedSessionPeerAdvertisementStopped).use {
        val codeStopwatch = Stopwatch()
        // The delete code is only logged; a failed delete does not change what the client was
        // told.
        val code = peerRegistry.deletePeer(peerUuid, foundClientApp, Checkpoint.create())
        Logger.log(TAG, "Delete peer code: $code")
        telemetryLogger.log(
            "delete_peer",
            code.value,
            foundClientApp,
            foundAdvertisementRequestId.toString(),
            null,
            peerUuid,
            codeStopwatch.elapsedSecs())
      }

  /**
   * When waitForBackgroundJobsForTests is true, the launched job also waits for the stop or update
   * tasks it starts.
   */
  @VisibleForTesting
  fun onDiscoverabilityUserPreferenceChanged(
      mode: DiscoverabilityMode,
      waitForBackgroundJobsForTests: Boolean = false
  ): Job {
    Logger.log(TAG, "onDiscoverabilityUserPreferenceChanged: $mode")
    return mainScope.launch { onDiscoverabilityChanged(mode, waitForBackgroundJobsForTests) }
  }

  private suspend fun onDiscoverabilityChanged(
      mode: DiscoverabilityMode,
      waitForBackgroundJobsForTests: Boolean
  ) {
    Span.openWithImplicitParent(SpanName.SharedSessionUpdateDiscoverability).use {
      val stopwatch = Stopwatch()
      // A limit of -1 means no truncation, so every registered app id is joined, e.g. "a,b". The
      // joined list is sent as the app id field of each discoverability telemetry event.
      val clientApps = appIdToCallbacksMap.keys.joinToString(",", "", "", -1, "...")
      val checkpoint = Checkpoint.create()
      when (mode) {
        // UNKNOWN only logs an error code; running advertisements and the registry are left
        // untouched.
        DiscoverabilityMode.UNKNOWN -> {
          ClientLogger.log(TAG, "onDiscoverabilityUserPreferenceChanged: UNKNOWN")
          logUpdateDiscoverabilityTelemetry(
              ColocationServiceResultCode.ERROR_UNKNOWN_USER_PREFERENCE_DISCOVERABILITY_VALUE,
              clientApps,
              stopwatch)
        }
        DiscoverabilityMode.OFF -> {
          // Iterating a ConcurrentHashMap key set does not throw if advertisement-ended callbacks
          // remove entries meanwhile. The check inside the task skips apps whose entry has already
          // gone.
          appIdToPeerUuidMap.keys.forEach { appId ->
            val task =
                mainScope.async {
                  appIdToPeerUuidMap[appId]?.let {
                    discoverabilityDisabled(appId, clientApps, stopwatch)
                  }
                }
            // Without waiting, each stop runs in the background and this function returns before
            // it finishes.
            if (waitForBackgroundJobsForTests) {
              task.await()
            }
          }
        }
        // These modes send one registry update for the new mode. Running advertisements are
        // neither stopped nor restarted.
        DiscoverabilityMode.EVERYONE,
        DiscoverabilityMode.FOLLOWERS_ONLY -> {
          val task =
              ioScope.async {
                Span.openWithExplicitParent(checkpoint).use {
                  applyDiscoverabilityUpdate(mode, Checkpoint.create(), clientApps, stopwatch)
                }
              }
          if (waitForBackgroundJobsForTests) {
            task.await()
          }
        }
      }
    }
  }

  /**
   * Each stopped app produces one SUCCESS telemetry event that carries the whole joined app list.
   */
  private suspend fun discoverabilityDisabled(
      clientApp: String,
      clientAppIds: String,
      stopwatch: Stopwatch,
  ) {
    // Stops advertisement only, not discovery; the BLE stop calls onPeerAdvertisementEnded,
    // which deletes the peer.
    killOngoingAdvertisement(clientApp, StopAdvertisementReason.USER_DISABLED_DISCOVERABILITY)
    logUpdateDiscoverabilityTelemetry(ColocationServiceResultCode.SUCCESS, clientAppIds, stopwatch)
  }

  private suspend fun applyDiscoverabilityUpdate(
      discoverabilityMode: DiscoverabilityMode,
      checkpoint: Checkpoint,
      clientAppIds: String,
      stopwatch: Stopwatch,
  ) {
    // Takes no app id, so one call covers the registry update for every client.
    val resultCode = peerRegistry.updateDiscoverability(discoverabilityMode, checkpoint)
    // Logs the code the registry returned, whatever it is.
    // The stopwatch started on entry, so the elapsed time includes time spent queued.
    logUpdateDiscoverabilityTelemetry(resultCode, clientAppIds, stopwatch)
  }

  @VisibleForTesting
  fun onBluetoothDisabled() {
    Logger.log(TAG, "onBluetoothDisabled")
    // Only apps that registered callbacks are stopped. Each stop runs in its own mainScope task,
    // and none is awaited, so this returns at once.
    appIdToCallbacksMap.keys.forEach { appId ->
      mainScope.async {
        killOngoingAdvertisementAndDiscovery(appId, StopAdvertisementReason.BLUETOOTH_DISABLED)
      }
    }
  }

  /**
   * Client-initiated reasons count as success; the system-caused reasons map to distinct error
   * codes.
   */
  fun toColocationServiceResultCode(reason: StopAdvertisementReason): ColocationServiceResultCode {
    return when (reason) {
      StopAdvertisementReason.CLIENT_DISCONNECTED -> ColocationServiceResultCode.SUCCESS
      StopAdvertisementReason.CLIENT_STOP_REQUEST -> ColocationServiceResultCode.SUCCESS
      StopAdvertisementReason.BLUETOOTH_DISABLED ->
          ColocationServiceResultCode.ERROR_BLUETOOTH_NOT_AVAILABLE
      StopAdvertisementReason.USER_DISABLED_DISCOVERABILITY ->
          ColocationServiceResultCode.ERROR_USER_DISABLED_DISCOVERABILITY
    }
  }
}
