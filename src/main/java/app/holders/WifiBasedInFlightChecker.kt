package app.holders

import android.content.Context
import com.facebook.location.platform.transitdetection.analytics.FalcoWifiSignal
import com.facebook.location.platform.transitdetection.datasource.InflightHeuristicDataSource
import com.facebook.location.platform.transitdetection.model.InFlightPredictionErrorCategory
import com.facebook.location.platform.transitdetection.model.ResolvedInFlightPrediction
import com.facebook.location.platform.transitdetection.model.WifiBasedInFlightPredictionBasis
import com.facebook.location.platform.transitdetection.model.WifiBasedInFlightPredictionConfig
import com.facebook.wearable.system.location.service.vros.common.WifiSignal
import com.lorletix.os.statsdstructuredlogger.events.oculusairplanemodeevent.OculusAirplaneModeEventBuilder
import com.lorletix.os.statsdstructuredlogger.events.oculusairplanemodeevent.OculusAirplaneModeEventLogger
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.contextual

/**
 * Decides from a Wi-Fi scan whether the device is in flight: the scan's SSIDs, lower-cased, are
 * matched against the heuristics config (exactly, and by its partial SSIDs) and the match counts
 * against the algorithm's thresholds. Each prediction goes to the registered callbacks and is
 * logged as the airplane-mode atom.
 */
class WifiBasedInFlightChecker(
    context: Context,
    modeStateFactory: ModeStateFactory,
    scanMetricsTracker: ScanMetricsTracker
) {
    /** Each registered client's InFlightPredictionCallback; every prediction reaches all of them. */
    @JvmField val callbacks: MutableList<(Any?) -> Any?> = CopyOnWriteArrayList()
    @JvmField val wifiScanner = IncrementalWifiScanner(context, null, scanMetricsTracker)
    /** How old, in ms, cached scan results may be and still be checked without a new scan. */
    @JvmField val scanResultsMaxAgeMs = 30_000L
    @JvmField val scanInProgress = AtomicBoolean(false)
    /** Set while a started scan waits for its check, by its outcome or by InFlightCheckRunnable. */
    @JvmField val scanRequested = AtomicBoolean(false)
    val dataSource: InflightHeuristicDataSource by lazy(modeStateFactory)
    /** Off the main thread: the config fetch reads the account's token only there. */
    val scope = CoroutineScope(Dispatchers.IO)
    val airplaneModeLogger = OculusAirplaneModeEventLogger()
    var config: WifiBasedInFlightPredictionConfig? = null
    var configFetchedAtMs = 0L

    init {
        wifiScanner.scan(ModeChangeListener(this), false)
    }

    /** The config while it is within its TTL, else a freshly fetched one; null when none can be had. */
    suspend fun currentConfig(): WifiBasedInFlightPredictionConfig? {
        val now = System.currentTimeMillis()
        config?.let { if (now - configFetchedAtMs < TimeUnit.DAYS.toMillis(it.ttlDays)) return it }
        config = dataSource.fetchPredictionConfig().onFailure { Logger.e(TAG, "No config: ${it.message}") }.getOrNull()
        configFetchedAtMs = now
        return config
    }

    fun predict(signals: List<WifiSignal>, config: WifiBasedInFlightPredictionConfig?): ResolvedInFlightPrediction {
        val uuid = UUID.randomUUID().toString()
        if (config == null) {
            val basis = WifiBasedInFlightPredictionBasis(-1, "", signals.size, null, null)
            return ResolvedInFlightPrediction(uuid, false, null, basis, InFlightPredictionErrorCategory.CONFIG_UNAVAILABLE)
        }
        val exact = signals.filter { it.ssid.lowercase() in config.lowerSsids }
        val like = signals.filter { signal -> config.lowerSsidPartials.any { signal.ssid.lowercase().contains(it) } }
        val params = config.algoParameters
        // A null threshold leaves its kind of match out of the decision.
        val inFlight = params.minNumberOfLowercaseSsidsExactMatched?.let { exact.size >= it } == true ||
            params.minNumberOfLowercaseSsidsLikeMatched?.let { like.size >= it } == true
        val basis = WifiBasedInFlightPredictionBasis(config.version, config.ds, signals.size, exact, like)
        return ResolvedInFlightPrediction(uuid, inFlight, if (inFlight) 1.0f else 0.0f, basis)
    }

    fun logPrediction(prediction: ResolvedInFlightPrediction, signals: List<WifiSignal>) {
        val builder = OculusAirplaneModeEventBuilder()
            .setUuid(prediction.uuid)
            .setIsInFlight(prediction.isInFlight)
            .setConfidenceScore(prediction.confidence?.toDouble())
            .setErrorCategory(prediction.errorCategory.name)
            .setApiCallSuccess(prediction.errorCategory == InFlightPredictionErrorCategory.NONE)
            .setPredictionBasisJson(JSON.encodeToString(WifiBasedInFlightPredictionBasis.serializer(), prediction.basis))
            .setDeviceScanJson(JSON.encodeToString(signals.map { FalcoWifiSignal(it.ssid, it.rssiDbm) }))
        airplaneModeLogger.log { builder }
    }

    companion object {
        private const val TAG = "WifiBasedInFlightChecker"
        private val JSON = Json { serializersModule = SerializersModule { contextual(WifiSignal.serializer()) } }

        /** Predicts from [signals], hands the prediction to every callback and logs it. */
        @JvmStatic
        fun notifyScanResults(checker: WifiBasedInFlightChecker, signals: List<WifiSignal>) {
            checker.scope.launch {
                val prediction = checker.predict(signals, checker.currentConfig())
                for (callback in checker.callbacks) {
                    callback(prediction)
                }
                checker.logPrediction(prediction, signals)
            }
        }

        /** Ends the pending scan and checks the scanner's latest results. */
        @JvmStatic
        fun startInFlightCheck(checker: WifiBasedInFlightChecker) {
            checker.scanInProgress.set(false)
            notifyScanResults(checker, checker.wifiScanner.scanResults)
        }

        /** A scan's outcome runs the pending check at once, before InFlightCheckRunnable's delay. */
        @JvmStatic
        fun handleModeEvent(checker: WifiBasedInFlightChecker, event: ModeEvent) {
            if (checker.scanRequested.getAndSet(false)) {
                startInFlightCheck(checker)
            }
        }
    }
}
