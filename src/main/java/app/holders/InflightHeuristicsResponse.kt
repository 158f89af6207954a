package app.holders

import com.facebook.location.platform.transitdetection.model.WifiBasedInFlightPredictionConfig
import kotlinx.serialization.json.Json
import org.json.JSONObject

/** The data of the InflightAutoDetectionHeuristics query. */
class InflightHeuristicsResponse(json: JSONObject) : GraphQLNode(json) {
  /** The config under "inflight_auto_detection_heuristics", or null when it is missing. */
  val config: WifiBasedInFlightPredictionConfig?
    get() =
        json.optJSONObject("inflight_auto_detection_heuristics")?.let {
          Json.decodeFromString(WifiBasedInFlightPredictionConfig.serializer(), it.toString())
        }
}

/** A failed in-flight heuristics request, with the server's or the failure's description. */
class GraphQlException(message: String) : Exception(message)
