package app.holders

import com.facebook.graphql.modelutil.GeneratedGraphQL
import com.facebook.proguard.annotations.DoNotStrip
import javax.annotation.concurrent.ThreadSafe
import org.json.JSONObject

/**
 * Model for the xr_mark_system_colocation_peer_as_discovered_v2 node holding the peer's uuid.
 */
@GeneratedGraphQL
@ThreadSafe
class MarkPeerAsDiscoveredField @DoNotStrip constructor(json: JSONObject) : GraphQLNode(json)
