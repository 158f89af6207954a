package app.holders

import kotlinx.serialization.Serializable

/** Base of the analytics models that are logged as JSON. */
@Serializable
abstract class AnalyticsModel
