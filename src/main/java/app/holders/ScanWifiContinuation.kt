package app.holders

import com.facebook.wearable.system.location.service.vros.wps.VrosWpsServiceImpl

/**
 * Continuation frame for VrosWpsServiceImpl.scanWifi. On resume it stores the result, sets the top
 * bit of label (label 1 becomes -2147483647) and calls scanWifi again with itself.
 */
class ScanWifiContinuation(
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
        return VrosWpsServiceImpl.scanWifi(service, this)
    }
}
