package app.holders

import com.facebook.graphql.modelutil.GeneratedGraphQL
import com.facebook.proguard.annotations.DoNotStrip
import com.lorletix.graphql.oculus.colocation.XRUpdateDiscoverablePeerDiscoverabilityMutationResponse
import javax.annotation.concurrent.ThreadSafe
import org.json.JSONObject

/**
 * Data of XRUpdateDiscoverablePeerDiscoverabilityMutation.
 */
@GeneratedGraphQL
@ThreadSafe
class UpdateDiscoverabilityModel @DoNotStrip constructor(json: JSONObject) : GraphQLNode(json), XRUpdateDiscoverablePeerDiscoverabilityMutationResponse
