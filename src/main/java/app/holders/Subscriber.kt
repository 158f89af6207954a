package app.holders

/** A request that a [GraphQlQueryExecutor] can run; [GraphQLRequest] is the one kind. */
interface Subscriber
