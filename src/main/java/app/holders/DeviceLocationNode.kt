/*
 * GraphQL model that wraps the JSON of a response's device_location node; WpsLocationCallback
 * reads coordinates from it.
 */
package app.holders

import com.facebook.graphql.modelutil.GeneratedGraphQL
import com.facebook.proguard.annotations.DoNotStrip
import javax.annotation.concurrent.ThreadSafe
import org.json.JSONObject

@GeneratedGraphQL
@ThreadSafe
class DeviceLocationNode @DoNotStrip constructor(json: JSONObject) : GraphQLNode(json)
