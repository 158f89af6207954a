package app.holders

import com.facebook.graphql.modelutil.GeneratedGraphQL
import com.facebook.proguard.annotations.DoNotStrip
import javax.annotation.concurrent.ThreadSafe
import org.json.JSONObject

/**
 * Model of the GetWifiHashingSalt response: the account's salt (Base64), or null when it has none.
 */
@GeneratedGraphQL
@ThreadSafe
class GetWifiHashingSaltResponse @DoNotStrip constructor(json: JSONObject) : GraphQLNode(json) {
    val salt: String?
        get() = getString("salt")
}

/**
 * Model of the CreateWifiHashingSalt response: the salt (Base64) stored for the account.
 */
@GeneratedGraphQL
@ThreadSafe
class CreateWifiHashingSaltResponse @DoNotStrip constructor(json: JSONObject) : GraphQLNode(json) {
    val salt: String?
        get() = getString("salt")
}
