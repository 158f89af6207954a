/*
 * Implements the logger by first writing a debug line and then reporting an event under
 * PIGEON_EVENT_NAME. The operation name, status and client app are always set, and the optional
 * fields are added only when they are non-null.
 */
package com.lorletix.colocation.telemetry

import android.content.Context
import android.util.Log
import app.holders.EventFactory
import app.holders.EventReporter

class TelemetryLogger(
    val context: Context,
) : ITelemetryLogger {
  companion object {
    const val TAG: String = "TelemetryLogger"
  }

  override fun log(
      operationName: String,
      operationStatus: Int,
      clientApp: String,
      requestId: String?,
      participantId: String?,
      sharedSessionUuid: String?,
      durationSecs: Double?
  ) {
    // The debug line leaves out clientApp and participantId, so those appear only in the reported
    // event.
    Log.d(
        TAG,
        "Telemetry - " +
            "operationName: $operationName  " +
            "operationStatus: $operationStatus  " +
            "requestId: $requestId  " +
            "sharedSessionUuid: $sharedSessionUuid  " +
            "durationSecs: $durationSecs"
    )

    val reporter = EventReporter.getInstance(context)
    with(EventFactory.create(PIGEON_EVENT_NAME)) {
      // putParam takes the value first and the key second.
      putParam(operationName, "operation_name")
      putParam(operationStatus, "operation_status")
      putParam(clientApp, "client_app")
      // A null optional argument is skipped, so the event carries no key for it at all.
      requestId?.let { putParam(it, "request_id") }
      participantId?.let { putParam(it, "participant_id") }
      sharedSessionUuid?.let { putParam(it, "shared_session_uuid") }
      durationSecs?.let { putParam(it, "duration_secs") }
      // The report call sits inside the with block, so this is the event built above.
      reporter.report(this, false)
    }
  }
}
