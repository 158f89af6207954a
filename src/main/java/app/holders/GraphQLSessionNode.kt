package app.holders

import com.facebook.graphql.modelutil.GeneratedGraphQL
import com.facebook.proguard.annotations.DoNotStrip
import javax.annotation.concurrent.ThreadSafe
import org.json.JSONObject

/**
 * Model for a shared session node: uuid, names, modes, host and viewer_participant_v2.
 */
@GeneratedGraphQL
@ThreadSafe
class GraphQLSessionNode @DoNotStrip constructor(json: JSONObject) : GraphQLNode(json), GraphQLSessionFields
