package app.holders

import com.facebook.wearable.system.location.service.vros.ripc.OcUserManager

/**
 * State machine that calls refreshCurrentUser once; label 1 marks the resume after that call
 * suspended.
 */
class UserChangeTask(
    @JvmField val manager: OcUserManager,
    completion: ResultContinuation<*>?
) : SuspendBlock(2, completion), BlockFunction {
    @JvmField
    var label: Int = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: ResultContinuation<*>): ResultContinuation<UnitValue> {
        return UserChangeTask(manager, completion) as ResultContinuation<UnitValue>
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        // Builds a fresh frame directly and starts it with Unit.
        return UserChangeTask(manager, completion as ResultContinuation<*>).invokeSuspend(UnitValue.INSTANCE)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        if (label != 0) {
            if (label != 1) {
                throw Helpers.illegalResumeState()
            }
            ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            // Set before the call so a later resume takes the label 1 branch and only checks the
            // result.
            label = 1
            if (OcUserManager.refreshCurrentUser(manager, this) === suspended) {
                return suspended
            }
        }
        return UnitValue.INSTANCE
    }
}
