package app.holders

/** The GraphQL executor that sends requests with the fetched token (or the fallback). */
class FetchedToken(@JvmField val authServiceClient: GraphQlQueryExecutor)

/** The app's own token, used when no access token could be fetched. */
class FallbackToken {
    @JvmField val appToken = "APP_ID|CLIENT_TOKEN"
}

fun resolveFetchedToken(token: String?, fallback: FallbackToken): FetchedToken =
    FetchedToken(GraphQlQueryExecutor(AuthInterceptor(AppCredentials(token, fallback.appToken), RequestQueue())))
