package app.holders

import com.facebook.graphql.modelutil.GeneratedGraphQL
import com.facebook.proguard.annotations.DoNotStrip
import com.lorletix.graphql.oculus.colocation.XRQueryDiscoverablePeerResponse
import javax.annotation.concurrent.ThreadSafe
import org.json.JSONObject

/**
 * Data of XRQueryDiscoverablePeer, holding xr_query_discoverable_peer.
 */
@GeneratedGraphQL
@ThreadSafe
class QueryDiscoverablePeerModel @DoNotStrip constructor(json: JSONObject) : GraphQLNode(json), XRQueryDiscoverablePeerResponse
