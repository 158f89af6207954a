/*
 * Keeps the suspended state of WifiHashStorageImpl.fetchSalt for a storage instance, and requires
 * a non-null caller continuation. On resume, it stores the result, sets the sign bit of label and
 * calls fetchSalt again with itself.
 */
package app.holders

import com.facebook.wearable.system.location.service.vros.ripc.WifiHashStorageImpl

class WifiHashResumeTwo(
    @JvmField val wc: WifiHashStorageImpl,
    continuation: Continuation<Any?>
) : ContinuationImpl2(continuation) {

    @JvmField
    public var savedLocal: Any? = null

    @JvmField
    public var label: Int = 0

    @JvmField
    public var result: Any? = null

    public override fun invokeSuspend(result: Any): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return WifiHashStorageImpl.fetchSalt(wc, this)
    }
}
