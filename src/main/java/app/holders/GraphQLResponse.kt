package app.holders

/** The response of one executed request, its data read as the request's model class. */
class GraphQLResponse(data: GraphQLNode?) : ResponseWrapper(data)
