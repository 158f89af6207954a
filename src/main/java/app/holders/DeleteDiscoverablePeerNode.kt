package app.holders

import com.facebook.graphql.modelutil.GeneratedGraphQL
import com.facebook.proguard.annotations.DoNotStrip
import javax.annotation.concurrent.ThreadSafe
import org.json.JSONObject

/**
 * Model for the xfb_xr_delete_discoverable_peer node holding success.
 */
@GeneratedGraphQL
@ThreadSafe
class DeleteDiscoverablePeerNode @DoNotStrip constructor(json: JSONObject) : GraphQLNode(json)
