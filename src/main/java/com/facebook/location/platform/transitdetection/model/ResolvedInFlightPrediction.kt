package com.facebook.location.platform.transitdetection.model

import com.facebook.kotlin.compilerplugins.dataclassgenerate.annotation.DataClassGenerate
import app.holders.GenerateOption
import kotlinx.serialization.Serializable

/**
 * A single prediction result; confidence may be null, and errorCategory defaults to NONE when it
 * is not passed or is absent from serialized input.
 */
@DataClassGenerate(equalsHashCode = GenerateOption.OMIT, toString = GenerateOption.KEEP)
@Serializable
data class ResolvedInFlightPrediction(
    val uuid: String,
    /** Did the algorithm predict that the device is in-flight or not. */
    val isInFlight: Boolean,
    /** The level of confidence of the prediction. */
    val confidence: Float?,
    /** Basis used to make the prediction, which contains algorithm config & input data. */
    val basis: WifiBasedInFlightPredictionBasis,
    val errorCategory: InFlightPredictionErrorCategory = InFlightPredictionErrorCategory.NONE
)
