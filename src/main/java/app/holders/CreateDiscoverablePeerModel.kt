package app.holders

import com.facebook.graphql.modelutil.GeneratedGraphQL
import com.facebook.proguard.annotations.DoNotStrip
import com.lorletix.graphql.oculus.colocation.XRCreateDiscoverablePeerResponse
import javax.annotation.concurrent.ThreadSafe
import org.json.JSONObject

/**
 * Data of XRCreateDiscoverablePeer, holding xfb_xr_create_discoverable_peer.
 */
@GeneratedGraphQL
@ThreadSafe
class CreateDiscoverablePeerModel @DoNotStrip constructor(json: JSONObject) : GraphQLNode(json), XRCreateDiscoverablePeerResponse
