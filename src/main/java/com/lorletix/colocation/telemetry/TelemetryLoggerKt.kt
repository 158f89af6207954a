/*
 * Defines the event name under which TelemetryLogger reports its events.
 */
@file:JvmName("TelemetryLoggerKt")

package com.lorletix.colocation.telemetry

const val PIGEON_EVENT_NAME = "xr_shared_session_device"
