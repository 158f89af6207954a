package app.holders

import com.facebook.graphql.modelutil.GeneratedGraphQL
import com.facebook.proguard.annotations.DoNotStrip
import javax.annotation.concurrent.ThreadSafe
import org.json.JSONObject

/**
 * Model for the xfb_xr_create_discoverable_peer node holding the new peer's uuid.
 */
@GeneratedGraphQL
@ThreadSafe
class CreateDiscoverablePeerNode @DoNotStrip constructor(json: JSONObject) : GraphQLNode(json)
