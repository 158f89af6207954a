package app.holders

import com.facebook.graphql.modelutil.GeneratedGraphQL
import com.facebook.proguard.annotations.DoNotStrip
import javax.annotation.concurrent.ThreadSafe
import org.json.JSONObject

/**
 * Model for a session's host node holding its id.
 */
@GeneratedGraphQL
@ThreadSafe
class GraphQLHostNode @DoNotStrip constructor(json: JSONObject) : GraphQLNode(json)
