package app.holders

import com.facebook.graphql.modelutil.GeneratedGraphQL
import com.facebook.proguard.annotations.DoNotStrip
import com.lorletix.graphql.oculus.colocation.XRMarkSystemColocationPeerAsDiscoveredResponse
import javax.annotation.concurrent.ThreadSafe
import org.json.JSONObject

/**
 * Data of XRMarkSystemColocationPeerAsDiscovered, holding xr_mark_system_colocation_peer_as_discovered_v2.
 */
@GeneratedGraphQL
@ThreadSafe
class MarkPeerAsDiscoveredResponse @DoNotStrip constructor(json: JSONObject) : GraphQLNode(json), XRMarkSystemColocationPeerAsDiscoveredResponse
