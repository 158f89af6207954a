package app.holders

/** The GraphQL client a subscription runs its request on. */
class SubscriptionContext(@JvmField val channel: GraphQlQueryExecutor)
