package app.holders

import com.facebook.graphql.modelutil.GeneratedGraphQL
import com.facebook.proguard.annotations.DoNotStrip
import javax.annotation.concurrent.ThreadSafe
import org.json.JSONObject

/**
 * Model for the xr_discoverable_shared_session_create_mutation_v2 node: the created session's fields.
 */
@GeneratedGraphQL
@ThreadSafe
class CreateDiscoverableSharedSessionMutationV2 @DoNotStrip constructor(json: JSONObject) : GraphQLNode(json)
