package com.lorletix.colocation.model

/** A shared session hosted by this device, as the backend created it. */
class SharedSession(
    id: String,
    val displayName: String,
    val clientApp: String,
    val appInfo: String,
    val discoverabilityMode: DiscoverabilityMode,
    val hostId: String,
    val joinPolicy: JoinPolicy,
    hostParticipantId: String,
) {
  val uuid: String = id
  val participantId: String = hostParticipantId

  /** Who may join: PUBLIC is 0 and FRIENDS 1 in client requests. */
  enum class JoinPolicy {
    PUBLIC,
    FRIENDS;

    fun stringValue(): String = name

    companion object {
      /** The policy a client request names, or null for a number no policy has. */
      @JvmStatic fun from(value: Int): JoinPolicy? = entries.getOrNull(value)
    }
  }

  /** Whether nearby devices can discover the session: DISCOVERABLE is 0 and HIDDEN 1. */
  enum class DiscoverabilityMode {
    DISCOVERABLE,
    HIDDEN;

    fun stringValue(): String = name

    companion object {
      @JvmStatic fun from(value: Int): DiscoverabilityMode? = entries.getOrNull(value)
    }
  }
}
