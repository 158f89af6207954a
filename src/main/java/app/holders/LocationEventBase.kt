/*
 * Abstract base for location events that adds nothing to BaseLocationEvent.
 */
package app.holders

abstract class LocationEventBase : BaseLocationEvent()
