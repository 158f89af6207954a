package app.holders

import android.util.Base64

// Compiler-made suspend frame of SecretStore.loadValue for SharedPrefsSecretStore, kept as a copy
// out of the build: SecretStore.loadValue holds its logic.
class LoadPepperBlock(
    @JvmField val store: SharedPrefsSecretStore,
    completion: Continuation<*>?
) : ContinuationImpl(2, completion as Continuation<Any?>?), SuspendBlock {

    @JvmField
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Done> =
        LoadPepperBlock(store, completion) as Continuation<Done>

    override fun invoke(scope: Any?, completion: Any?): Any? =
        LoadPepperBlock(store, completion as Continuation<*>).invokeSuspend(Done.instance)

    override fun invokeSuspend(result: Any): Any? {
        // There is only one entry state, because this block never suspends.
        if (label != 0) {
            throw Errors.badState()
        }
        ResultKt.throwOnFailure(result)
        val string = store.prefs.getString("pepper", null)
        // a missing or malformed value reads as empty
        return try {
            // Flag 0 is Base64.DEFAULT, which matches the flag used when the value is written.
            Base64.decode(string, 0)
        } catch (e: IllegalArgumentException) {
            ByteArray(0)
        } catch (e: NullPointerException) {
            ByteArray(0)
        }
    }
}
