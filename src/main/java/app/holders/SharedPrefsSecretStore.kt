package app.holders

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64

class SharedPrefsSecretStore(context: Context, name: String) : SecretStore() {
    /**
     * Mode 0 is MODE_PRIVATE, so only this app's uid can read the file.
     */
    val prefs: SharedPreferences = context.getSharedPreferences(name, 0)
}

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
        if (label != 0) {
            throw Errors.badState()
        }
        ResultKt.throwOnFailure(result)
        val owner = store
        val data = value
        // DEFAULT inserts line breaks, and decoding with the same flag accepts them.
        val encoded = Base64.encodeToString(data, 0)
        // apply() writes to disk asynchronously, so the block returns before the value is on disk,
        // but later reads in this process already see it.
        owner.prefs.edit().putString("pepper", encoded).apply()
        return Done.instance
    }
}
