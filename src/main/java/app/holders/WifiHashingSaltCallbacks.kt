package app.holders

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

/** Resumes a salt download with the account's salt, null when it has none. */
class GetSaltSuccessCallback(private val cont: CancellableContinuation<String?>) : Consumer2 {
    override fun invoke(response: ResponseWrapper) {
        cont.resume((response.data as GetWifiHashingSaltResponse?)?.salt)
    }
}

/** Resumes a salt download with its failure. */
class GetSaltErrorCallback(private val cont: CancellableContinuation<String?>) : ErrorHandler {
    override fun invoke(bleServiceError: Throwable) {
        cont.resumeWithException(bleServiceError)
    }
}

/** Resumes a salt upload with the salt the backend stored. */
class CreateSaltSuccessCallback(private val cont: CancellableContinuation<String?>) : Consumer2 {
    override fun invoke(response: ResponseWrapper) {
        cont.resume((response.data as CreateWifiHashingSaltResponse?)?.salt)
    }
}

/** Resumes a salt upload with its failure. */
class CreateSaltErrorCallback(private val cont: CancellableContinuation<String?>) : ErrorHandler {
    override fun invoke(bleServiceError: Throwable) {
        cont.resumeWithException(bleServiceError)
    }
}
