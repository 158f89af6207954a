package app.holders

import com.facebook.graphql.modelutil.GeneratedGraphQL
import com.facebook.proguard.annotations.DoNotStrip
import javax.annotation.concurrent.ThreadSafe
import org.json.JSONObject

/**
 * Model for the xr_query_discoverable_peer node holding client_app and metadata.
 */
@GeneratedGraphQL
@ThreadSafe
class QueryDiscoverablePeerNode @DoNotStrip constructor(json: JSONObject) : GraphQLNode(json)
