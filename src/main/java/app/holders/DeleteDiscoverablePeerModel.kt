package app.holders

import com.facebook.graphql.modelutil.GeneratedGraphQL
import com.facebook.proguard.annotations.DoNotStrip
import com.lorletix.graphql.oculus.colocation.XRDeleteDiscoverablePeerResponse
import javax.annotation.concurrent.ThreadSafe
import org.json.JSONObject

/**
 * Data of XRDeleteDiscoverablePeer, holding xfb_xr_delete_discoverable_peer.
 */
@GeneratedGraphQL
@ThreadSafe
class DeleteDiscoverablePeerModel @DoNotStrip constructor(json: JSONObject) : GraphQLNode(json), XRDeleteDiscoverablePeerResponse
