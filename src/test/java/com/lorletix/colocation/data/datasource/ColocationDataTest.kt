/*
 * Tests of the colocation data layer against the fake GraphQL backend, whose stored peers,
 * sessions and discovered pairs the tests inspect directly. A CloudPeerRegistry over a
 * PeerDiscoveryGQLDataSource creates, deletes and updates peers; a CachedPeerQuerier on the same
 * source caches successful lookups; GQDataSource creates shared sessions;
 * SystemColocationGQLClient marks peers discovered. The last two tests check the result code
 * values and how backend errors map to them. setUp resets the backend and the app context before
 * each test.
 */
package com.lorletix.colocation.data.datasource

import app.holders.AppContextHolder
import app.holders.GraphQLException
import app.holders.MinimalGraphQLError
import com.lorletix.colocation.common.ColocationServiceResultCode
import com.lorletix.colocation.common.ColocationServiceResultCode.ERROR_CLOUD_PEER_NOT_FOUND
import com.lorletix.colocation.common.ColocationServiceResultCode.ERROR_MISSING_PARAMS
import com.lorletix.colocation.common.ColocationServiceResultCode.ERROR_PEER_DISCOVERY_QUERY_APP_MISMATCH
import com.lorletix.colocation.common.ColocationServiceResultCode.SUCCESS
import com.lorletix.colocation.common.ColocationServiceResultCodeHelper
import com.lorletix.colocation.common.DiscoverabilityMode
import com.lorletix.colocation.common.ErrorResult
import com.lorletix.colocation.common.SharedSessionException
import com.lorletix.colocation.model.SharedSession
import com.lorletix.colocation.peerdiscoverymanager.SystemColocationGQLClient
import com.lorletix.graphql.backend.ColocationOperations
import com.lorletix.graphql.backend.GraphQLBackend
import com.lorletix.xrfury.Checkpoint
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ColocationDataTest {
  private val source = PeerDiscoveryGQLDataSource()
  private val registry = CloudPeerRegistry(source)
  /**
   * A getter, so each use creates a new checkpoint rather than sharing one.
   */
  private val cp get() = Checkpoint.create()

  @Before
  fun setUp() {
    GraphQLBackend.reset()
    AppContextHolder.context = RuntimeEnvironment.getApplication()
  }

  @Test
  fun createPeerGetsBackendUuid() = runBlocking<Unit> {
    val result = registry.createPeer("app", "meta", DiscoverabilityMode.EVERYONE, cp)
    assertEquals(SUCCESS, result.code)
    val stored = ColocationOperations.peers.getValue(result.value().uuid)
    assertEquals("app", stored.clientApp)
    assertEquals("EVERYONE", stored.mode)
    // An empty client app is rejected with missing parameters.
    assertEquals(ERROR_MISSING_PARAMS, registry.createPeer("", "meta", DiscoverabilityMode.EVERYONE, cp).code)
  }

  @Test
  fun deletePeerRemovesIt() = runBlocking<Unit> {
    val uuid = registry.createPeer("app", "meta", DiscoverabilityMode.EVERYONE, cp).value().uuid
    assertEquals(SUCCESS, registry.deletePeer(uuid, "app", cp))
    assertFalse(uuid in ColocationOperations.peers)
    // Deleting the same uuid twice: the second call finds no peer.
    assertEquals(ERROR_CLOUD_PEER_NOT_FOUND, registry.deletePeer(uuid, "app", cp))
  }

  @Test
  fun updateDiscoverabilityReachesOnlyTheCallersPeers() = runBlocking<Unit> {
    val mine = registry.createPeer("app", "m", DiscoverabilityMode.EVERYONE, cp).value().uuid
    // Switching the backend's viewer creates a peer owned by someone else; the update then changes
    // only the current viewer's peer.
    ColocationOperations.viewer = "someone else"
    val theirs = registry.createPeer("app", "m", DiscoverabilityMode.EVERYONE, cp).value().uuid
    ColocationOperations.viewer = "viewer"
    assertEquals(SUCCESS, registry.updateDiscoverability(DiscoverabilityMode.OFF, cp))
    assertEquals("OFF", ColocationOperations.peers.getValue(mine).mode)
    assertEquals("EVERYONE", ColocationOperations.peers.getValue(theirs).mode)
  }

  @Test
  fun queryPeerCachesSuccessesOnlyAndChecksTheApp() = runBlocking<Unit> {
    val querier = CachedPeerQuerier(source)
    val uuid = registry.createPeer("app", "meta", DiscoverabilityMode.EVERYONE, cp).value().uuid
    // An unknown uuid fails, and a peer queried with a different app than its own gets the
    // app-mismatch code.
    assertEquals(ERROR_CLOUD_PEER_NOT_FOUND, querier.queryPeer("unknown", "app", cp).code)
    assertEquals("meta", querier.queryPeer(uuid, "app", cp).value().metadata)
    assertEquals(ERROR_PEER_DISCOVERY_QUERY_APP_MISMATCH, querier.queryPeer(uuid, "other", cp).code)
    // Cached: the backend no longer needs to hold it.
    ColocationOperations.peers.clear()
    assertEquals(uuid, querier.queryPeer(uuid, "app", cp).value().uuid)
    // Hidden peers are not found, and the failure is not cached.
    val hidden = registry.createPeer("app", "m", DiscoverabilityMode.OFF, cp).value().uuid
    assertEquals(ERROR_CLOUD_PEER_NOT_FOUND, querier.queryPeer(hidden, "app", cp).code)
    // Once the peer is made visible on the backend, the next query succeeds, which shows the
    // earlier not-found result was not cached.
    ColocationOperations.peers.getValue(hidden).mode = "EVERYONE"
    assertEquals(SUCCESS, querier.queryPeer(hidden, "app", cp).code)
    // Not-found is not retryable.
    assertFalse(querier.isErrorRetryable(ERROR_CLOUD_PEER_NOT_FOUND))
  }

  @Test
  fun createSharedSessionReturnsTheBackendsSession() = runBlocking<Unit> {
    val dataSource = GQDataSource()
    val session =
        dataSource
            .createSharedSession(
                "Room", "app", SharedSession.JoinPolicy.PUBLIC, "info",
                SharedSession.DiscoverabilityMode.DISCOVERABLE, null, cp)
            .getOrThrow()
    val stored = ColocationOperations.sessions.getValue(session.uuid)
    assertEquals("Room", session.displayName)
    assertEquals(SharedSession.JoinPolicy.PUBLIC, session.joinPolicy)
    assertEquals(SharedSession.DiscoverabilityMode.DISCOVERABLE, session.discoverabilityMode)
    // The session's participant id comes from the backend's stored viewer participant, and its
    // host is the current viewer.
    assertEquals(stored.getJSONObject("viewer_participant_v2").getString("id"), session.participantId)
    assertEquals("viewer", session.hostId)

    // An empty display name fails, and both the exception and ErrorResult.from give the
    // missing-parameters code.
    val failed = dataSource.createSharedSession("", "app", null, null, null, null, cp)
    assertEquals(ERROR_MISSING_PARAMS, (failed.exceptionOrNull() as SharedSessionException).code)
    assertEquals(ERROR_MISSING_PARAMS, ErrorResult.from(failed).code)
  }

  @Test
  fun markPeerAsDiscoveredNeedsAKnownPeer() = runBlocking<Unit> {
    val uuid = registry.createPeer("app", "meta", DiscoverabilityMode.EVERYONE, cp).value().uuid
    val client = SystemColocationGQLClient()
    assertEquals(SUCCESS, client.markPeerAsDiscovered(uuid))
    assertTrue(("viewer" to uuid) in ColocationOperations.discovered)
    assertEquals(ERROR_CLOUD_PEER_NOT_FOUND, client.markPeerAsDiscovered("unknown"))
  }

  @Test
  fun resultCodesAreZeroForSuccessAndDistinctNegativesOtherwise() {
    // All codes except SUCCESS must be negative, and the set size equal to the list size shows no
    // two share a value.
    val errors = ColocationServiceResultCode.values().filter { it != SUCCESS }.map { it.value }
    assertEquals(0, SUCCESS.value)
    assertTrue(errors.all { it < 0 })
    assertEquals(errors.size, errors.toSet().size)
  }

  @Test
  fun backendErrorsMapToResultCodes() {
    // Builds a GraphQL exception whose error code is set only when the JSON has a "code" key, and
    // null otherwise.
    fun gql(error: JSONObject) = GraphQLException(listOf(MinimalGraphQLError(error.optInt("code").takeIf { error.has("code") }, error)))
    val codeOf = ColocationServiceResultCodeHelper::getErrorCode
    // A known backend code maps to not-found, an unknown code to the unknown GraphQL error, no
    // code to the empty-code error, and a non-GraphQL exception to the unknown error as well.
    assertEquals(ERROR_CLOUD_PEER_NOT_FOUND, codeOf(gql(JSONObject().put("code", 1_675_001))))
    assertEquals(ColocationServiceResultCode.ERROR_UNKNOWN_GQL_EXCEPTION, codeOf(gql(JSONObject().put("code", 7))))
    assertEquals(ColocationServiceResultCode.ERROR_CLOUD_EMPTY_GRAPHQL_ERROR_CODE, codeOf(gql(JSONObject())))
    assertEquals(ColocationServiceResultCode.ERROR_UNKNOWN_GQL_EXCEPTION, codeOf(IllegalStateException()))
  }
}
