/*
 * Constants naming the tracing span of each shared-session operation. Each value equals its
 * constant's name, so a span found in a trace carries the same identifier used in code.
 */
package app.holders

/** Names of the tracing spans the colocation service opens. */
object SpanName {
  const val SharedSessionCreateSession = "SharedSessionCreateSession"
  const val SharedSessionDiscover = "SharedSessionDiscover"
  const val SharedSessionPeerAdvertisementStopped = "SharedSessionPeerAdvertisementStopped"
  const val SharedSessionQueryDiscoveredPeer = "SharedSessionQueryDiscoveredPeer"
  const val SharedSessionStartPeerAdvertisement = "SharedSessionStartPeerAdvertisement"
  const val SharedSessionStopPeerAdvertisement = "SharedSessionStopPeerAdvertisement"
  const val SharedSessionUpdateDiscoverability = "SharedSessionUpdateDiscoverability"
}
