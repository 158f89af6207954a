package app.holders

/**
 * One GraphQL operation: its name, variables and the model class its data is read as. The two
 * unnamed slots are unused options of the call and are always passed null.
 */
class GraphQLRequest<T>(
    @JvmField val mName: String,
    @JvmField val variables: GraphQlVariables,
    @JvmField val modelClass: Class<out T>,
    cacheKey: String?,
    callerContext: Any?,
    @JvmField val persisted: Boolean,
    @JvmField val token: String,
) : Subscriber
