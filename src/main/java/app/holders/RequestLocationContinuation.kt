package app.holders

import com.facebook.wearable.system.location.service.vros.wps.VrosWpsServiceImpl

/**
 * Continuation frame for VrosWpsServiceImpl.requestLocation. On resume it stores the result, sets
 * the top bit of label (label 2 becomes -2147483646) and calls requestLocation again with a null
 * second argument and itself.
 */
class RequestLocationContinuation(
    @JvmField val service: VrosWpsServiceImpl,
    completion: ResultContinuation<*>?
) : ContinuationFrame(completion) {
    @JvmField
    var firstSpilled: Any? = null

    @JvmField
    var secondSpilled: Any? = null

    @JvmField
    var label: Int = 0

    @JvmField
    var result: Any? = null

    override fun invokeSuspend(result: Any): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return VrosWpsServiceImpl.requestLocation(service, null, this)
    }
}
