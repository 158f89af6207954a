/*
 * Continuation frame for OcUserManager.refreshCurrentUser. On resume it stores the result, sets
 * the top bit of label (label 1 becomes -2147483647) and calls that method again with itself.
 */
package app.holders

import com.facebook.wearable.system.location.service.vros.ripc.OcUserManager

class RefreshUserContinuation(
    @JvmField val manager: OcUserManager,
    completion: ResultContinuation<*>?
) : ContinuationFrame(completion) {
    @JvmField
    var firstSpilled: Any? = null

    @JvmField
    var label: Int = 0

    @JvmField
    var result: Any? = null

    override fun invokeSuspend(result: Any): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return OcUserManager.refreshCurrentUser(manager, this)
    }
}
