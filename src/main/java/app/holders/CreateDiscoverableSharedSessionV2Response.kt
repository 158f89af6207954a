package app.holders

import com.facebook.graphql.modelutil.GeneratedGraphQL
import com.facebook.proguard.annotations.DoNotStrip
import javax.annotation.concurrent.ThreadSafe
import org.json.JSONObject

/**
 * Data of CreateDiscoverableSharedSessionV2, holding xr_discoverable_shared_session_create_mutation_v2.
 */
@GeneratedGraphQL
@ThreadSafe
class CreateDiscoverableSharedSessionV2Response @DoNotStrip constructor(json: JSONObject) : GraphQLNode(json)
