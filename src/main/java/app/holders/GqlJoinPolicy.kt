package app.holders

/** The backend's join_policy enum. */
enum class GqlJoinPolicy {
  PUBLIC,
  FRIENDS,
  UNSET_OR_UNRECOGNIZED_ENUM_VALUE,
}
