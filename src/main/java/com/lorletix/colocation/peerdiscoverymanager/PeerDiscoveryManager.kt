/*
 * Drives peer advertisement and periodic peer discovery for one client app through a
 * PeerDiscoveryServer. On construction it subscribes to server async events and to preference
 * changes, then starts two timers: one retries starting advertisement every 5 s until it succeeds,
 * the mode is OFF, or the retry cap is hit; the other restarts discovery every 60 s. Ids from one
 * shared counter tag each start and stop request, so async server responses can be matched to the
 * current request, and an id of 0 means no request is tracked. Server callbacks reset these ids
 * and record discovered peers, which are reported through the GQL client.
 */
package com.lorletix.colocation.peerdiscoverymanager

import androidx.annotation.VisibleForTesting
import app.holders.ClientLogger
import app.holders.Outlines
import com.lorletix.colocation.common.ColocationServiceResultCode
import com.lorletix.colocation.common.DiscoverabilityMode
import com.lorletix.colocation.preferences.PeerDiscoveryPreferencesManager
import com.lorletix.colocation.server.PeerDiscoveryServer
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * PeerDiscoveryManager handles peer discovery & advertisement.
 */
class PeerDiscoveryManager(
    private val mainScope: CoroutineScope,
    private val server: PeerDiscoveryServer,
    private val preferencesManager: PeerDiscoveryPreferencesManager,
    private val coloGQLClient: ISystemColocationGQLClient
) {
  /**
   * Only getNextRequestId pre-increments this, so issued ids start at 1 and 0 stays free to mean
   * "none".
   */
  private var nextRequestId = 0
  private var startAdvertisementRequestId = 0
  private var stopAdvertisementRequestId = 0

  private var peerDiscoveryRequestId = 0
  // Retry counter that tracks number of retries before advertisement was first
  // successfully started.
  private var advertisementOnInitRetryCount = 0
  /**
   * Set by a matching discovery event and cleared after discovery is stopped; the restart timer
   * reads it to decide whether a restart is worthwhile.
   */
  private var hasCurrentDiscoveryDiscoveredPeer = false
  /**
   * java.util.Timer runs its tasks on its own background thread, apart from mainScope, so the
   * state above is read and written from both.
   */
  private val restartDiscoveryTimer = Timer()
  private val retryAdvertisementInitTimer = Timer()

  init {
    server.subcribeToAsyncEvents(
        clientAppString = clientAppString,
        onPeerAdvertisementEndedResponse = ::onPeerAdvertisementEndedResponse,
        onPeerDiscoveryEndedResponse = ::onPeerDiscoveryEndedResponse,
        onPeerDiscoveryEventResponse = ::onPeerDiscoveryEventResponse)

    // Retry starting advertisement until it succeeds or the retry limit is reached
    retryAdvertisementInitTimer.scheduleAtFixedRate(
        object : TimerTask() {
          override fun run() {
            // The first run happens immediately, because the delay is 0.
            retryAdvertisementOnInit()
          }
        },
        0,
        retryInitializationIntervalMs)

    // Periodically restart peer discovery
    restartDiscoveryTimer.scheduleAtFixedRate(
        object : TimerTask() {
          override fun run() {
            // With a 0 delay, the first tick sees id 0 and starts discovery at once. Later ticks
            // skip a running discovery that has found nothing yet.
            if (peerDiscoveryRequestId == 0 || hasCurrentDiscoveryDiscoveredPeer) {
              restartPeerDiscovery()
            }
          }
        },
        0,
        restartPeerDiscoveryIntervalMs)
    // Preference changes start or stop advertisement directly, separately from the retry timer.
    preferencesManager.subscribeToPreferencesChanges(::handleDiscoveryPreferenceChange)
  }

  private fun disablePeerDiscovery() {
    mainScope.launch {
      server.stopPeerDiscovery(clientAppString)
      // Cleared so the next discovery cycle starts as "no peer found yet".
      hasCurrentDiscoveryDiscoveredPeer = false
    }
  }

  private fun enablePeerDiscovery() {
    mainScope.launch {
      // The id returns to 0 only when the server reports that discovery with that id has ended.
      if (peerDiscoveryRequestId == 0) {
        peerDiscoveryRequestId = getNextRequestId()
        server.startPeerDiscovery(
            requestId = peerDiscoveryRequestId, clientApp = clientAppString)
      } else {
        ClientLogger.warn(TAG, "startPeerDiscovery already called")
      }
    }
  }

  @Synchronized
  private fun getNextRequestId(): Int {
    return ++nextRequestId
  }

  /**
   * Clearing both ids when the current start request ends lets startAdvertisement run again.
   */
  internal fun onPeerAdvertisementEndedResponse(requestId: Int, state: Int) {
    if (requestId == startAdvertisementRequestId) {
      startAdvertisementRequestId = 0
      stopAdvertisementRequestId = 0
    }
  }

  internal fun onPeerDiscoveryEndedResponse(requestId: Int, state: Int) {
    if (requestId == peerDiscoveryRequestId) {
      peerDiscoveryRequestId = 0
    }
  }

  internal fun onPeerDiscoveryEventResponse(requestId: Int, peerUuid: String, appMetadata: ByteArray) {
    // Events tagged with an old or unknown request id are logged and dropped.
    if (requestId != peerDiscoveryRequestId) {
      ClientLogger.warn(
          TAG,
          "onPeerDiscoveryEvent requestId: ${requestId}, peerDiscoveryRequestId: ${peerDiscoveryRequestId}")
      return
    }
    Outlines.logWithValue(
        appMetadata,
        ", appMetadata: ",
        TAG,
        StringBuilder().append("onPeerDiscoveryEvent peerUuid: ").append(peerUuid))

    hasCurrentDiscoveryDiscoveredPeer = true
    // The GQL call runs on Dispatchers.Default in its own scope, not on mainScope.
    CoroutineScope(Dispatchers.Default).launch {
      coloGQLClient.markPeerAsDiscovered(peerUuid)
    }
  }

  private fun restartPeerDiscovery() {
    // The intention is to restart peer stuff, to pick up any
    // missed discoveries.
    if (peerDiscoveryRequestId != 0) {
      disablePeerDiscovery()
    }
    enablePeerDiscovery()
  }

  private fun startAdvertisement() {
    if (startAdvertisementRequestId != 0) {
      ClientLogger.warn(
          TAG, "StartAdvertisement request already in progress requestId: $startAdvertisementRequestId")
      return
    }
    // The id is set before the coroutine is launched, so a second call made right away sees a
    // nonzero id and returns early.
    startAdvertisementRequestId = getNextRequestId()
    mainScope.launch {
          val response =
              server.startPeerAdvertisement(
                  requestId = startAdvertisementRequestId,
                  clientApp = clientAppString,
                  appMetadata = byteArrayOf())
          val responseData = response.await()
          ClientLogger.debug(
              TAG,
              "startPeerAdvertisement response.result: ${responseData.result}, ${responseData.peerUuid}")
          // Success or "already enabled" only counts if a non-empty peerUuid came back. Example:
          // success on the 3rd retry sets the count to 10, and the next tick cancels the retry
          // timer.
          if ((responseData.result == ColocationServiceResultCode.SUCCESS.value ||
              responseData.result ==
                  ColocationServiceResultCode.ERROR_PEER_ADVERTISEMENT_ALREADY_ENABLED.value) && responseData.peerUuid.length > 0) {
            // If we have successfully advertised, we can stop timers.
            advertisementOnInitRetryCount = maxAdvertisementOnInitRetryCount
          } else {
            // Resetting the id lets the next retry tick or preference change try again.
            startAdvertisementRequestId = 0
          }
        }
  }

  private fun stopAdvertisement() {
    // Stopping needs a start id, so a stop before any start is only logged.
    if (startAdvertisementRequestId == 0) {
      ClientLogger.warn(TAG, "Advertisment not yet started")
      return
    }
    // This only logs; a new stop request is still sent.
    if (stopAdvertisementRequestId != 0) {
      ClientLogger.warn(TAG, "stopAdvertisement already in progress requestId: $stopAdvertisementRequestId")
    }
    mainScope.launch {
      // The stop id is taken inside the coroutine, unlike the start id.
      stopAdvertisementRequestId = getNextRequestId()
      val response = server.stopPeerAdvertisement(requestId = stopAdvertisementRequestId, clientApp = clientAppString)
      val responseData = response.await()
      Outlines.logWithValue(
          responseData,
          " response: ",
          TAG,
          StringBuilder().append("stopPeerAdvertisement requestId: ").append(stopAdvertisementRequestId))
    }
  }

  /**
   * Triggers advertisement start/stop based on discoverability mode
   */
  fun handleDiscoveryPreferenceChange(preference: DiscoverabilityMode) {
    // OFF and UNKNOWN both stop advertisement; the other two modes start it.
    when (preference) {
      DiscoverabilityMode.OFF,
      DiscoverabilityMode.UNKNOWN -> {
        stopAdvertisement()
      }
      DiscoverabilityMode.FOLLOWERS_ONLY,
      DiscoverabilityMode.EVERYONE -> {
        startAdvertisement()
      }
    }
  }

  @VisibleForTesting
  /**
   * Attempt advertisement creation for up to a maximum number of retries
   * until it gets a positive response.
   */
  fun retryAdvertisementOnInit() {
    // OFF cancels the timer for good. UNKNOWN still uses up a retry but starts nothing.
    val mode = preferencesManager.getDiscoverabilityMode()
    if (mode == DiscoverabilityMode.OFF) {
      retryAdvertisementInitTimer.cancel()
      return
    }
    // Example: 10 ticks at 0 s to 45 s use all 10 retries, and the tick at 50 s cancels the timer.
    if (advertisementOnInitRetryCount < maxAdvertisementOnInitRetryCount) {
      ++advertisementOnInitRetryCount
    } else {
      retryAdvertisementInitTimer.cancel()
      return
    }
    when (mode) {
      DiscoverabilityMode.OFF,
      DiscoverabilityMode.UNKNOWN -> {}
      DiscoverabilityMode.FOLLOWERS_ONLY,
      DiscoverabilityMode.EVERYONE -> {
        startAdvertisement()
      }
    }
  }

  companion object {
    private val TAG = "PeerDiscoveryManager"
    /**
     * Together with the cap of 10, the init retries span about 50 s.
     */
    private val retryInitializationIntervalMs = 5000L
    // This is measured in multiples of retryInitializationIntervalMs
    val maxAdvertisementOnInitRetryCount = 10
    private val restartPeerDiscoveryIntervalMs = 60000L

    /**
     * Passed to every server call and to the event subscription, identifying this client to the
     * server.
     */
    val clientAppString = "SystemColocation"
  }
}
