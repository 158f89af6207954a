package app.holders

/**
 * The outcome of an access-token fetch: the token, or the error that kept it from being fetched.
 */
class AccessTokenResult private constructor(val value: String?, val error: TokenError?) {
    constructor(token: String) : this(token, null)

    constructor(error: TokenError) : this(null, error)
}

class TokenError(val code: TokenErrorCode, val message: String?)

enum class TokenErrorCode {
    VrAccountUnkownError,
    IOException,
    AuthApiReturnEmptyExcepton,
}
