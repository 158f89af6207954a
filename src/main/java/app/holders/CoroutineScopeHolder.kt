package app.holders

interface CoroutineScopeHolder {
    /**
     * The context must hold a job for cancelScope to cancel it.
     */
    fun getCoroutineContext(): ExecutionContext
}
