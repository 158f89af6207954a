package app.holders

/** The backend's discoverability_mode enum of a shared session. */
enum class GqlDiscoverabilityMode {
  DISCOVERABLE,
  HIDDEN,
  UNSET_OR_UNRECOGNIZED_ENUM_VALUE,
}
