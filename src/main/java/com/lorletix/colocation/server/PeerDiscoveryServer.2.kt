package com.lorletix.colocation.server

import X.Logger
import androidx.annotation.VisibleForTesting
import com.lorletix.colocation.common.Base64Helper
import com.lorletix.colocation.common.ColocationServiceResultCode
import com.lorletix.colocation.common.DiscoverabilityMode
import com.lorletix.colocation.common.SharedSessionDiscoveryEndReason
import com.lorletix.colocation.common.Stopwatch
import com.lorletix.colocation.config.IColocationServiceConfig
import com.lorletix.colocation.data.datasource.IPeerQuerier
import com.lorletix.colocation.data.datasource.IPeerRegistry
import com.lorletix.colocation.discovery.ISessionDiscovery
import com.lorletix.colocation.discovery.StopAdvertisementReason
import com.lorletix.colocation.packageintegrity.IPackageIntegrityProvider
import com.lorletix.colocation.preferences.IPeerDiscoveryPreferencesManager
import com.lorletix.colocation.runtimeipc.nativecallbacks.IPeerDiscoveryResponseCallbacks
import com.lorletix.colocation.runtimeipc.nativecallbacks.PeerDiscoveryResponseCallbacks
import com.lorletix.colocation.telemetry.ITelemetryLogger
import com.lorletix.xrfury.Checkpoint
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Serves advertisement and discovery requests per client appId. It keeps at most one advertising
 * peer and one set of callbacks per appId.
 */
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
   * Pairs the advertised peer uuid with the requestId that started it, so the end-of-advertisement
   * callback can report which request ended.
   */
  private class AdvertisingPeer(val peerUuid: String, val advertisementRequestId: Int)

  private val ioScope = CoroutineScope(Dispatchers.IO)
  private val lockManager = PeerDiscoveryLockManager()

  // client (keyed by appId) --> AdvertisingPeer object
  private val appIdToPeerUuidMap = ConcurrentHashMap<String, AdvertisingPeer>()
  private val appIdToCallbacksMap = ConcurrentHashMap<String, IPeerDiscoveryResponseCallbacks>()

  init {
    peerDiscovery.registerDiscoveryCallbacks(
        this::onPeerDiscovered,
        this::onBluetoothDisabled,
        this::onPeerDiscoveryEnded,
        { error -> Logger.log(TAG, "Discovery error: $error") },
        this::onPeerAdvertisementEnded)

    /**
     * Preference changes are forwarded only when modes are enabled. Otherwise every advertisement
     * starts as EVERYONE and ignores the stored preference.
     */
    if (colocationServiceConfig.isDiscoverabilityModesEnabledForAllAdvertisments()) {
      preferencesManager.subscribeToPreferencesChanges { mode ->
        onDiscoverabilityUserPreferenceChanged(mode)
      }
    }
  }

  /**
   * This appId skips the package integrity check.
   */
  private fun isInternalClient(appId: String): Boolean = (appId == "SystemColocation")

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
   * Only stops the BLE advertisement. The appIdToPeerUuidMap entry stays, because
   * onPeerAdvertisementEnded is the only place that removes it.
   */
  private suspend fun killOngoingAdvertisement(
      appId: String,
      reason: StopAdvertisementReason
  ) {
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

  /**
   * The discovery lock is released before the advertising lock is taken, so this path never holds
   * both locks at once.
   */
  private suspend fun killOngoingAdvertisementAndDiscovery(
      appId: String,
      reason: StopAdvertisementReason
  ) {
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
    // requestId is the Int that startPeerDiscoveryImpl turned into a String, so toInt parses it
    // back. A non-numeric id would throw. Telemetry is logged even when the client has no
    // callbacks.
    callbacks?.onPeerDiscoveryEnded(requestId.toInt(), resultCode.value)
  }

  class StartPeerAdvertisementResponseData(
      val requestId: Int,
      val result: Int,
      val peerUuid: String
  )

  class StopPeerAdvertisementResponseData(
      val requestId: Int?,
      val result: Int,
      val peerUuid: String?
  )

  // Start peer advertisement (peer which will be discovered) on the IO scope. The caller gets a
  // Deferred that completes with the response data.
  suspend fun startPeerAdvertisement(
      requestId: Int,
      appId: String,
      peerIdKey: ByteArray
  ): Deferred<StartPeerAdvertisementResponseData> {
    /**
     * Started before async, so the logged duration includes time spent waiting for an IO thread.
     */
    val stopwatch = Stopwatch()
    return ioScope.async {
      val checkpoint = Checkpoint()
      val responseData = startPeerAdvertisementAsync(requestId, appId, peerIdKey, checkpoint)
      telemetryLogger.log(
          "start_peer_advertisement",
          responseData.result,
          appId,
          requestId.toString(),
          null,
          responseData.peerUuid,
          stopwatch.elapsedSecs())
      responseData
    }
  }

  private suspend fun startPeerAdvertisementAsync(
      requestId: Int,
      appId: String,
      peerIdKey: ByteArray,
      checkpoint: Checkpoint
  ): StartPeerAdvertisementResponseData {
    // Checks run in order: integrity, already advertising, discoverability mode, registry, BLE.
    // Every failure returns an empty peerUuid.
    val packageIntegrityResponse = isPackageTrusted(appId)
    if (!packageIntegrityResponse.success()) {
      return StartPeerAdvertisementResponseData(
          requestId, packageIntegrityResponse.value, "")
    }
    // If there is one, we return error advertisement already running
    val oldAdvertisingPeer = appIdToPeerUuidMap[appId]
    // A second start while advertising fails but still returns the uuid already in use.
    if (oldAdvertisingPeer?.peerUuid != null) {
      return StartPeerAdvertisementResponseData(
          requestId,
          ColocationServiceResultCode.ERROR_PEER_ADVERTISEMENT_ALREADY_ENABLED.value,
          oldAdvertisingPeer.peerUuid)
    }
    // With modes disabled, or no stored preference, the mode is EVERYONE. OFF and UNKNOWN both
    // refuse to advertise.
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

    return withContext(Dispatchers.Default) {
        if (createPeerResult.resultCode.success()) {
          // start advertising
          checkpoint.stamp("Start advertising on BLE with AltBeacon")
          val advertisingStartResult =
              peerDiscovery.startAdvertising(createPeerResult.peerUuid, appId, checkpoint)

          if (advertisingStartResult.success()) {
            val peerUuid = createPeerResult.peerUuid
            val responseData =
                StartPeerAdvertisementResponseData(
                    requestId, advertisingStartResult.value, peerUuid)
            // Recorded only after BLE advertising succeeds. A failed start leaves no entry, so a
            // retry is not rejected as already enabled.
            appIdToPeerUuidMap[appId] = AdvertisingPeer(peerUuid, requestId)
            return@withContext responseData
          } else {
            return@withContext StartPeerAdvertisementResponseData(
                requestId, advertisingStartResult.value, "")
          }
        } else {
          return@withContext StartPeerAdvertisementResponseData(
              requestId, createPeerResult.resultCode.value, "")
        }
      }
  }

  // Stop the peer advertisement on the IO scope. The caller gets a Deferred that completes with
  // the response data.
  suspend fun stopPeerAdvertisement(
      requestId: Int,
      appId: String
  ): Deferred<StopPeerAdvertisementResponseData> {
    val stopwatch = Stopwatch()
    return ioScope.async {
      val checkpoint = Checkpoint()
      val responseData = stopPeerAdvertisementAsync(requestId, appId, checkpoint)
      telemetryLogger.log(
          "stop_peer_advertisement",
          responseData.result,
          appId,
          requestId.toString(),
          null,
          responseData.peerUuid,
          stopwatch.elapsedSecs())
      responseData
    }
  }

  /**
   * If nothing is advertised, the result is SUCCESS with a null peerUuid. Otherwise it is the
   * registry removal result, and the stopAdvertising result is only logged. The map entry is not
   * removed here.
   */
  private suspend fun stopPeerAdvertisementAsync(
      requestId: Int?,
      appId: String,
      checkpoint: Checkpoint
  ): StopPeerAdvertisementResponseData {
    var packageIntegrityResponse = isPackageTrusted(appId)
    if (packageIntegrityResponse.success()) {
      val advertisingPeer = appIdToPeerUuidMap[appId]
      if (advertisingPeer != null) {
        val peerUuid = advertisingPeer.peerUuid
        if (peerUuid != null) {
          val stopAdvertisingResult =
              peerDiscovery.stopAdvertising(peerUuid, StopAdvertisementReason.CLIENT_STOP_REQUEST)
          Logger.log(TAG, "stopAdvertising result code: $stopAdvertisingResult")
          return withContext(Dispatchers.Default) {
              val removePeerResult = peerRegistry.removePeer(peerUuid)
              checkpoint.stamp("Removed peer from registry once advertisement has been stopped")
              val responseData =
                  StopPeerAdvertisementResponseData(requestId, removePeerResult.value, peerUuid)
              return@withContext responseData
            }
        }
        packageIntegrityResponse = ColocationServiceResultCode.SUCCESS
      }
      // Nothing is being advertised for this client
      packageIntegrityResponse = ColocationServiceResultCode.SUCCESS
    }
    return StopPeerAdvertisementResponseData(requestId, packageIntegrityResponse.value, null)
  }

  private suspend fun startPeerDiscoveryImpl(
      requestId: Int,
      appId: String
  ): ColocationServiceResultCode {
    val packageIntegrityResponse = isPackageTrusted(appId)
    if (packageIntegrityResponse.success()) {
      // requestId is passed as a String and later parsed back with toInt in onPeerDiscoveryEnded
      // and onPeerDiscovered.
      val startDiscoveryResult = peerDiscovery.startDiscovery(requestId.toString(), 0, appId)
      return startDiscoveryResult
    }
    return packageIntegrityResponse
  }

  suspend fun startPeerDiscovery(requestId: Int, appId: String): ColocationServiceResultCode {
    // This lock is shared with stopPeerDiscovery and killOngoingAdvertisementAndDiscovery, so
    // start and stop calls for one appId run one at a time. The stopwatch starts after the lock is
    // acquired, so lock wait is not in the duration.
    val lock = lockManager.getDiscoveryLock(appId)
    lock.lock()
    try {
      val stopwatch = Stopwatch()
      val result = startPeerDiscoveryImpl(requestId, appId)
      val duration = stopwatch.elapsedSecs()
      logTelemetryPeerDiscovery("start_peer_discovery", result, appId, duration)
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
    // Callbacks are removed only after both stops finish, so end events raised meanwhile can still
    // reach the client.
    return mainScope.async {
      killOngoingAdvertisementAndDiscovery(appId, StopAdvertisementReason.CLIENT_DISCONNECTED)
      // Remove the client callbacks
      appIdToCallbacksMap.remove(appId)
    }
  }

  fun subcribeToAsyncEvents(
      appId: String,
      onPeerDiscoveryEnded: ((requestId: Int, result: Int) -> Unit),
      onPeerAdvertisementEnded: ((requestId: Int, result: Int) -> Unit),
      onPeerDiscovered: ((requestId: Int, appId: String, peerIdKey: ByteArray) -> Unit)
  ) {
    // The first subscription wins. Later calls are ignored until clientDisconnected removes the
    // entry.
    if (appIdToCallbacksMap.containsKey(appId)) {
      Logger.log(TAG, "Client already connected: $appId")
      return
    }

    appIdToCallbacksMap[appId] =
        PeerDiscoveryResponseCallbacks(
            onPeerDiscoveryEnded, onPeerAdvertisementEnded, onPeerDiscovered)
  }

  // -------------------- Start of callback listeners --------------------//
  fun onPeerDiscovered(
      peerNetworkId: String,
      appId: String,
      discoveryRequestId: String,
      duration: Double?
  ): Job = mainScope.launch {
    val userSession = peerQuerier.getPeer(peerNetworkId, duration)
    val callbacks = appIdToCallbacksMap[appId]
    // The client gets the peer's localPeerId, looked up by network id, and not the network id
    // itself.
    callbacks?.onPeerDiscovered(
        discoveryRequestId.toInt(), appId, userSession.getUserSharedSession().localPeerId)
  }

  fun onPeerAdvertisementEnded(
      peerNetworkId: String,
      reason: StopAdvertisementReason
  ): Job {
    val stopwatch = Stopwatch()
    var advertisementRequestId: Int? = null
    var clientAppId: String? = null

    // Finds the client by matching peer uuid and stops at the first match. Iterating a
    // ConcurrentHashMap is weakly consistent and never throws on concurrent changes.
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
      // Unknown peer: an already completed Job is returned so callers can join it the same way
      // either way.
      return Job(null).apply { complete() }
    }
    // Registry removal runs on IO without being awaited here. The returned Job lets a caller wait
    // for it.
    val backgroundJob =
        ioScope.launch {
          Logger.log(
              TAG,
              "Removing peer $peerNetworkId of $clientAppId for request $advertisementRequestId")
          peerRegistry.removePeer(peerNetworkId)
        }
    // Client-initiated stops are reported as SUCCESS. Bluetooth and user-setting stops are
    // reported as errors.
    val stopReason = toColocationServiceResultCode(reason)
    telemetryLogger.log(
        "peer_advertisement_stopped",
        stopReason.value,
        clientAppId,
        advertisementRequestId.toString(),
        null,
        peerNetworkId,
        stopwatch.elapsedSecs())
    val callbacks = appIdToCallbacksMap[clientAppId]
    callbacks?.onPeerAdvertisementEnded(advertisementRequestId, stopReason.value)
    // Until this line, a new start for clientAppId is still rejected as already enabled.
    appIdToPeerUuidMap.remove(clientAppId)
    return backgroundJob
  }

  @VisibleForTesting
  fun onDiscoverabilityUserPreferenceChanged(mode: DiscoverabilityMode, resetToDefault: Boolean = false): Job {
    Logger.log(TAG, "onDiscoverabilityUserPreferenceChanged: $mode")
    // Applies the new mode to every peer, not per client.
    return mainScope.launch {
      peerDiscovery.updateDiscoverabilityForAllPeers(mode, resetToDefault)
    }
  }

  @VisibleForTesting
  fun onBluetoothDisabled() {
    Logger.log(TAG, "onBluetoothDisabled")
    // Only clients with registered callbacks are stopped. Each gets its own coroutine, and none is
    // awaited.
    appIdToCallbacksMap.keys.forEach { appId ->
      mainScope.async {
        killOngoingAdvertisementAndDiscovery(appId, StopAdvertisementReason.BLUETOOTH_DISABLED)
      }
    }
  }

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
