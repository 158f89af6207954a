/*
 * GraphQL model for the wps_anonymous_local_index node; WpsLocationCallback reads its
 * device_location child.
 */
package app.holders

import com.facebook.graphql.modelutil.GeneratedGraphQL
import com.facebook.proguard.annotations.DoNotStrip
import javax.annotation.concurrent.ThreadSafe
import org.json.JSONObject

@GeneratedGraphQL
@ThreadSafe
class WpsLocalIndexNode @DoNotStrip constructor(json: JSONObject) : GraphQLNode(json)
