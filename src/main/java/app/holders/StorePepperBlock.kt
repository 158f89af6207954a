/*
 * Saves a byte value as Base64 under the "pepper" key of the store's shared preferences, as a
 * suspend block. invoke builds a fresh block for the completion through create, then runs
 * invokeSuspend once; the body never suspends, so it finishes and returns Done.instance on that
 * first run.
 */
package app.holders

import android.util.Base64

// Compiler-made suspend frame of SecretStore.storeValue for SharedPrefsSecretStore, kept as a copy
// out of the build: SecretStore.storeValue holds its logic.
class StorePepperBlock(
    @JvmField val store: SharedPrefsSecretStore,
    completion: Continuation<*>?,
    @JvmField val value: ByteArray
) : ContinuationImpl(2, completion as Continuation<Any?>?), SuspendBlock {

    @JvmField
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Done> =
        StorePepperBlock(store, completion, this.value) as Continuation<Done>

    override fun invoke(scope: Any?, completion: Any?): Any? =
        (ContinuationBase.recreate(completion, scope, this) as StorePepperBlock).invokeSuspend(Done.instance)

    override fun invokeSuspend(result: Any): Any? {
        // The body has no suspension point, so any label but 0 means a wrong resume.
        if (label != 0) {
            throw Errors.badState()
        }
        ResultKt.throwOnFailure(result)
        val owner = store
        val data = value
        // Flag 0 is Base64.DEFAULT, which adds line breaks, unlike Base64Helper's NO_WRAP.
        val encoded = Base64.encodeToString(data, 0)
        // apply writes to disk in the background.
        owner.prefs.edit().putString("pepper", encoded).apply()
        return Done.instance
    }
}
