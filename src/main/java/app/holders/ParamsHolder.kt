package app.holders

/** One RL-drive salt fetch: its outcome, duration and error. */
class ParamsHolder {
    @JvmField var success: Boolean? = null
    @JvmField var durationMs: Long? = null
    @JvmField var errorMessage: String? = null
}
