package app.holders

import org.json.JSONObject

/** The settings a GraphQL executor is built with: the interceptor that authenticates its requests. */
class ServiceConfig {
    @JvmField var interceptor: AuthInterceptor? = null
}

/** The user's access token, when one was fetched, and the app's own token. */
class AppCredentials(@JvmField val accessToken: String?, @JvmField val appToken: String)

/** The queue of an interceptor's requests; the executor sends each request at once, so it holds none. */
class RequestQueue

/** Sends each request with the user's access token, else the app's token. */
class AuthInterceptor(private val credentials: AppCredentials, private val requestQueue: RequestQueue) {
    fun intercept(request: JSONObject) {
        request.put("access_token", credentials.accessToken ?: credentials.appToken)
    }
}
