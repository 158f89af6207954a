package app.holders

/** Root of the location events; holds nothing. */
abstract class BaseLocationEvent
