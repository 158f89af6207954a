package com.lorletix.colocation.common

/** Who may discover the user's peers, as stored in the user's preference. */
enum class DiscoverabilityMode(val value: Int) {
  OFF(0),
  UNKNOWN(-1),
  EVERYONE(1),
  FOLLOWERS_ONLY(2);

  /** The backend's enum value of this mode. */
  fun toWWWEnum(): String = name

  companion object {
    /** The mode stored as [value]; UNKNOWN for a value no mode has. */
    @JvmStatic fun fromInt(value: Int): DiscoverabilityMode =
        entries.firstOrNull { it.value == value } ?: UNKNOWN
  }
}
