package app.holders

/** Ends a WPS request that the backend failed, with the error's message. */
class WpsLocationErrorCallback(@JvmField val request: WpsLocationRequest) : ErrorHandler {
    override fun invoke(bleServiceError: Throwable) {
        request.onFailure(bleServiceError)
    }
}
