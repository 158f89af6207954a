package com.lorletix.colocation.telemetry

/**
 * Logs one event per operation; only operationName, operationStatus and clientApp are required.
 */
interface ITelemetryLogger {
  /**
   * Used to log Pigeon events.
   *
   * @param operationName one of the values in [OperationNames]
   * @param durationSecs (optional) duration of the operation in seconds
   */
  fun log(
      operationName: String,
      operationStatus: Int,
      clientApp: String,
      requestId: String? = null,
      participantId: String? = null,
      sharedSessionUuid: String? = null,
      durationSecs: Double? = null
  )
}
