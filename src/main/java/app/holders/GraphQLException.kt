package app.holders

/** A GraphQL request that the server answered with errors. */
class GraphQLException(@JvmField val mErrors: List<MinimalGraphQLError>) :
    Exception(mErrors.firstOrNull()?.json?.optString("description"))
