package app.holders

import com.facebook.graphql.modelutil.GeneratedGraphQL
import com.facebook.proguard.annotations.DoNotStrip
import javax.annotation.concurrent.ThreadSafe
import org.json.JSONObject

/**
 * Model for a session's viewer_participant_v2 node holding the viewer's participant id.
 */
@GeneratedGraphQL
@ThreadSafe
class GraphQLViewerNode @DoNotStrip constructor(json: JSONObject) : GraphQLNode(json)
