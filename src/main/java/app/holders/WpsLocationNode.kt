/*
 * GraphQL model that wraps a WPS location node's JSON and adds nothing to GraphQLNode.
 */
package app.holders

import com.facebook.graphql.modelutil.GeneratedGraphQL
import com.facebook.proguard.annotations.DoNotStrip
import javax.annotation.concurrent.ThreadSafe
import org.json.JSONObject

@GeneratedGraphQL
@ThreadSafe
class WpsLocationNode @DoNotStrip constructor(json: JSONObject) : GraphQLNode(json)
