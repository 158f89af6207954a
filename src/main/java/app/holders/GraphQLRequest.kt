package app.holders

/**
 * One GraphQL operation: its name, variables and the model class its data is read as. The other
 * four options of the call are taken and not sent.
 */
class GraphQLRequest<T>(
    @JvmField val mName: String,
    @JvmField val variables: GraphQlVariables,
    @JvmField val modelClass: Class<out T>,
    cacheKey: String?,
    callerContext: Any?,
    persisted: Boolean,
    token: String,
) : Subscriber
