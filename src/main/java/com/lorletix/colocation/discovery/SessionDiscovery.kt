/*
 * Keeps one shared scan running for many client apps and advertises a set of session UUIDs over a
 * single connection. startDiscovery registers a SubscribedApp and starts the scan coroutine if
 * none is running. Each scan result is deserialized into UUIDs, and every UUID is passed to every
 * subscribed app, which reports a UUID only once through the event callback. stopDiscovery removes
 * the app, fires the ended callback and kills the scan once no apps remain. discoveryMutex guards
 * the subscribers and the job, while advertisingMutex guards the advertised set; any change to
 * that set stops the advertisement and restarts it with the whole set serialized again.
 */
package com.lorletix.colocation.discovery

import app.holders.Logger
import app.holders.SpanName
import com.facebook.proguard.annotations.DoNotStrip
import com.lorletix.colocation.common.ColocationServiceResultCode
import com.lorletix.colocation.common.SharedSessionDiscoveryEndReason
import com.lorletix.colocation.common.Stopwatch
import com.lorletix.colocation.discovery.connections.IConnection
import com.lorletix.colocation.discovery.serializer.Serializer
import com.lorletix.xrfury.Checkpoint
import com.lorletix.xrfury.Span
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class SessionDiscovery(private val connection: IConnection) : ISessionDiscovery {

  companion object {
    private val TAG = "SessionDiscovery"
  }

  /**
   * The SupervisorJob keeps a failing scan child from cancelling the scope, so later scans can
   * still be launched.
   */
  private val scanContext = SupervisorJob() + Dispatchers.IO

  private val scanScope by lazy { CoroutineScope(scanContext + CoroutineName("Discovery Scan Context")) }

  private val serializer: Serializer = Serializer()
  val discoveryMutex: Mutex = Mutex()
  // This variable only holds the currently active job
  private var activeDiscoverJob: DiscoveryJob? = null
  private var onDiscoveryEventCallback: Function4<
      String, String, String, Double, kotlin.Unit>? = null
  private var onDiscoveryEndedCallback: Function4<String,
      String, SharedSessionDiscoveryEndReason, Double, kotlin.Unit>? = null
  private var onAdvertisementEndedCallback: Function2<String,
      StopAdvertisementReason, kotlin.Unit>? = null
  private val subscribedApps: HashMap<String, SubscribedApp> = hashMapOf()
  val advertisingMutex: Mutex = Mutex()
  private val advertisingUuids: HashSet<String> = hashSetOf()

  /**
   * Expects discoveryMutex to be held by the caller, as startDiscovery does. A second subscriber
   * gets SUCCESS and shares the scan that is already running.
   */
  private suspend fun startDiscoveryJobIfNotActive(): ColocationServiceResultCode {
    if (activeDiscoverJob != null) {
      Logger.d(TAG, "Discovery job already active")
      return ColocationServiceResultCode.SUCCESS
    }

    if (!connection.isAvailable()) {
      Logger.d(TAG, "Connection is not available")
      return ColocationServiceResultCode.ERROR_BLUETOOTH_NOT_AVAILABLE
    }

    Logger.d(TAG, "Starting discovery job")
    // This span is closed either by DiscoveryJob.kill or by the scan-failure branch below. The
    // checkpoint carries it into the coroutine as the explicit parent.
    val discoverJobSP = Span.openWithImplicitParent(SpanName.SharedSessionDiscover)
    val checkpoint = Checkpoint.create()

    val discoverJob = scanScope.launch {
      Span.openWithExplicitParent(checkpoint).use {
        val scanResult = connection.scan()
        if (!scanResult.code.success()) {
          Logger.e(TAG, "Failed to start scan")
          discoveryMutex.withLock {
            val failedJob = activeDiscoverJob
            // The identity check stops a stale failing job from clearing a newer job that replaced
            // it after a kill. The lock also makes this wait until startDiscovery releases the
            // mutex, so the assignment below is already visible.
            if (failedJob != null && failedJob.discoverJob === coroutineContext[Job]) {
              failedJob.discoverSessionSP.close()
              activeDiscoverJob = null
            }
          }
          return@use
        }

        // The rssi value is ignored. Each emission takes discoveryMutex, so deliveries are
        // serialized with subscribe, stop and forget calls.
        scanResult.value().cancellable().collect { (bytes, rssi) ->
          discoveryMutex.withLock {
            serializer.deserialize(bytes).forEach { uuid ->
              subscribedApps.values.forEach { subscribedApplication ->
                subscribedApplication.onDiscoveryEvent(uuid, onDiscoveryEventCallback)
              }
            }
          }
        }
      }
    }

    // Assigned after launch. This is still consistent because the launched coroutine cannot read
    // it without the mutex, which the caller holds.
    activeDiscoverJob = DiscoveryJob(
      discoverJob = discoverJob,
      discoverSessionSP = discoverJobSP
    )
    return ColocationServiceResultCode.SUCCESS
  }

  /**
   * Not suspending and takes no lock, so it must run under discoveryMutex.
   */
  private fun stopDiscoveryImpl(
    clientApp: String,
    reason: SharedSessionDiscoveryEndReason
  ): Boolean {
    Logger.d(TAG, "Stopping discovery")

    val subscribedApp = subscribedApps.remove(clientApp)
    subscribedApp?.stopDiscovery(reason, onDiscoveryEndedCallback)

    // If no more apps are subscribed to discovery, stop the job.
    if (subscribedApps.isEmpty()) {
      // kill cancels the coroutine and closes its span. Nulling the field lets the next
      // startDiscovery launch a fresh scan.
      activeDiscoverJob?.kill()
      activeDiscoverJob = null
    }

    // Return whether the app was actually subscribed to discovery.
    return subscribedApp != null
  }

  /**
   * Removing the UUID lets the next scan hit report it again for this app. Nothing happens if the
   * app is not subscribed.
   */
  override suspend fun forgetDiscoveredUUID(
    discoveredUuid: String,
    clientApp: String
  ): kotlin.Unit = discoveryMutex.withLock {
    subscribedApps[clientApp]?.let {
      it.previouslyReturnedUuids.remove(discoveredUuid)
    }
  }

  /**
   * These are plain assignments without a lock. Events that arrive before this runs reach null
   * callbacks and are dropped.
   */
  override fun registerDiscoveryCallbacks(
    discoveryEventCallback: Function4<String, String, String, Double, kotlin.Unit>,
    discoveryEndedCallback: Function4<String,
        String, SharedSessionDiscoveryEndReason, Double, kotlin.Unit>,
    advertisementEndedCallback: Function2<String,
        StopAdvertisementReason, kotlin.Unit>,
    onEnabledCallback: Function0<kotlin.Unit>,
    onDisabledCallback: Function0<kotlin.Unit>
  ) {
    onDiscoveryEventCallback = discoveryEventCallback
    onDiscoveryEndedCallback = discoveryEndedCallback
    onAdvertisementEndedCallback = advertisementEndedCallback
    connection.registerStateChangeCallbacks(onEnabledCallback, onDisabledCallback)
  }

  /**
   * All advertised UUIDs go out in one serialized payload. For example, advertising {A} and then
   * starting B stops the advertisement, stores {A, B} and starts advertising serialize({A, B}). A
   * duplicate UUID leaves the set unchanged but still restarts the advertisement. If the stop
   * fails, the set is not modified.
   */
  override suspend fun startAdvertising(uuid: String): ColocationServiceResultCode =
    advertisingMutex.withLock {
      if (!connection.isAvailable()) {
        Logger.d(TAG, "Connection is not available")
        return ColocationServiceResultCode.ERROR_BLUETOOTH_NOT_AVAILABLE
      }

      // If already advertising, stop first
      if (advertisingUuids.isNotEmpty()) {
        val stopResult = connection.stopAdvertising()
        if (!stopResult.success()) {
          Logger.e(TAG, "Failed to stop advertising with code: ${stopResult.value}")
          return stopResult
        }
      }

      advertisingUuids.add(uuid)
      Logger.d(TAG, "Start advertising session: $uuid")

      val bytes = serializer.serialize(advertisingUuids)
      return connection.startAdvertising(bytes)
    }

  override suspend fun startDiscovery(
    discoverRequestId: String,
    scanMaxTimeSec: Int,
    clientApp: String
  ): ColocationServiceResultCode = discoveryMutex.withLock {
    // Each client app may hold only one subscription at a time.
    if (subscribedApps[clientApp] != null) {
      Logger.d(TAG, "Already subscribed to discovery")
      return ColocationServiceResultCode.ERROR_PEER_DISCOVERY_ALREADY_ENABLED
    }

    val startDiscoveryStopWatch = Stopwatch()
    val previouslyReturnedUuids = hashSetOf<String>()

    subscribedApps[clientApp] = SubscribedApp(
      clientApp = clientApp,
      discoverRequestId = discoverRequestId,
      discoverJobStopwatch = startDiscoveryStopWatch,
      scanMaxTimeSec = scanMaxTimeSec,
      previouslyReturnedUuids = previouslyReturnedUuids
    )

    // The subscription is rolled back on failure, so a retry is not rejected as a duplicate.
    val startResult = startDiscoveryJobIfNotActive()
    if (!startResult.success()) {
      Logger.e(TAG, "Failed to start discovery with code: $startResult")
      subscribedApps.remove(clientApp)
      return startResult
    }

    // scanMaxTimeSec is stored in SubscribedApp but only logged here, and no timeout is started.
    if (scanMaxTimeSec != 0) {
      Logger.w(TAG, "We no longer support scanMaxTimeSec. Ignoring: $scanMaxTimeSec")
    }

    return ColocationServiceResultCode.SUCCESS
  }

  override suspend fun stopAdvertising(
    uuid: String,
    stopConnectionReason: StopAdvertisementReason
  ): ColocationServiceResultCode = advertisingMutex.withLock {
    Logger.d(TAG, "Stop advertising session: $uuid")

    if (!advertisingUuids.contains(uuid)) {
      Logger.d(TAG, "Not currently advertising session: $uuid")
      return ColocationServiceResultCode.SUCCESS
    }

    // The ended callback fires before the stop result is checked. It therefore fires even when the
    // stop fails, and in that case the UUID stays in the set.
    val result = connection.stopAdvertising()
    onAdvertisementEndedCallback?.invoke(uuid, stopConnectionReason)

    if (!result.success()) {
      Logger.e(TAG, "Failed to stop advertising with code: ${result.value}")
      return result
    }

    advertisingUuids.remove(uuid)

    // Any remaining UUIDs are advertised again without the removed one.
    if (advertisingUuids.isNotEmpty()) {
      val bytes = serializer.serialize(advertisingUuids)
      return connection.startAdvertising(bytes)
    }

    return ColocationServiceResultCode.SUCCESS
  }

  /**
   * Returns SUCCESS whether or not the app was subscribed, and reports CANCELLED as the end
   * reason.
   */
  @DoNotStrip
  override suspend fun stopDiscovery(clientApp: String): ColocationServiceResultCode {
    // App is no longer interested in discovery
    discoveryMutex.withLock {
      // No point in checking result here, as we don't care if the app was not subscribed
      stopDiscoveryImpl(clientApp, SharedSessionDiscoveryEndReason.CANCELLED)
    }

    return ColocationServiceResultCode.SUCCESS
  }

  /**
   * Pairs the scan coroutine with its span so both end together.
   */
  class DiscoveryJob(
    val discoverJob: Job,
    val discoverSessionSP: Span
  ) {
    fun kill() {
      discoverJob.cancel()

      discoverSessionSP.close()
    }
  }

  /**
   * Holds one client's discovery state. previouslyReturnedUuids suppresses repeat reports until
   * forgetDiscoveredUUID removes an entry.
   */
  class SubscribedApp(
    val clientApp: String,
    val discoverRequestId: String,
    val discoverJobStopwatch: Stopwatch,
    val scanMaxTimeSec: Int,
    val previouslyReturnedUuids: HashSet<String> = hashSetOf()
  ) {
    fun onDiscoveryEvent(
      discoveredUuid: String,
      onDiscoveryEndedCallback: Function4<String, String, String, Double, kotlin.Unit>?
    ) {
      // HashSet.add returns true only the first time, so each UUID is reported once with the
      // request id, the app and the seconds elapsed on this app's stopwatch. The caller passes the
      // event callback here, despite the parameter name.
      if (previouslyReturnedUuids.add(discoveredUuid)) {
        onDiscoveryEndedCallback?.invoke(
          discoveredUuid,
          this.discoverRequestId,
          this.clientApp,
          this.discoverJobStopwatch.elapsedSecs()
        )
      }
    }

    /**
     * Reports the request id, the app, the reason and the elapsed seconds. The caller removes the
     * app from the map itself.
     */
    fun stopDiscovery(
      endReason: SharedSessionDiscoveryEndReason,
      onDiscoveryEndedCallback: Function4<
          String, String, SharedSessionDiscoveryEndReason, Double, kotlin.Unit>?
    ) {
      val elapsedTimeSecs = discoverJobStopwatch.elapsedSecs()
      Logger.d(TAG, "Cancelling the scan after: $elapsedTimeSecs")
      onDiscoveryEndedCallback?.invoke(
        this.discoverRequestId,
        this.clientApp,
        endReason,
        elapsedTimeSecs
      )
    }
  }
}
