package app.holders

import android.annotation.SuppressLint
import android.os.SystemClock
import com.facebook.wearable.system.location.service.vros.ripc.WifiHashStorageImpl
import com.facebook.wearable.system.location.service.vros.ripc.`WifiHashStorageImpl$retrieveValue$2`
import com.facebook.wearable.system.location.service.vros.ripc.`WifiHashStorageImpl$storeValue$2`
import java.security.SecureRandom
import java.util.Arrays

/**
 * Only WifiHashStorageImpl and SharedPrefsSecretStore are handled; any other subclass throws
 * ClassCastException in loadValue and storeValue.
 */
abstract class SecretStore {

    @JvmField
    val random: SecureRandom = SecureRandom()

    /**
     * Held across the load and the store in SecretInitBlock, so two callers cannot both see a
     * missing secret and write different ones.
     */
    @JvmField
    val mutex: ValueCollector = MutexImpl()

    companion object {
        @SuppressLint("AvoidVanillaCoroutineDispatcherOnWearables")
        @JvmStatic
        fun ensureSecret(store: SecretStore, continuation: Continuation<*>) {
            // The read-or-create sequence runs on the wrapped base dispatcher, not on the caller's
            // thread.
            Builders.withContext(Dispatchers.wrap(Dispatchers.base), SecretInitBlock(store, null), continuation)
        }
    }

    fun loadValue(continuation: Continuation<in ByteArray>): Any? {
        val context: CoroutineDispatcher
        val block: SuspendBlock
        if (this is WifiHashStorageImpl) {
            val storage: WifiHashStorageImpl = this
            val slots = SlotHolder(0)
            slots.first = null
            slots.second = null
            slots.third = null
            // The start time is taken before the dispatcher switch and handed to the retrieve
            // block.
            val elapsedRealtime = SystemClock.elapsedRealtime()
            context = Dispatchers.wrap(Dispatchers.base)
            block = `WifiHashStorageImpl$retrieveValue$2`(slots, storage, null, elapsedRealtime)
        } else {
            val prefsStore = this as SharedPrefsSecretStore
            // The prefs read runs unconfined, without moving to another dispatcher.
            context = UnconfinedContext.instance
            block = LoadPepperBlock(prefsStore, null)
        }
        return Builders.withContext(context, block, continuation)
    }

    fun storeValue(data: ByteArray, continuation: Continuation<in Done>): Any? {
        val context: CoroutineDispatcher
        val block: SuspendBlock
        if (this is WifiHashStorageImpl) {
            val storageImpl: WifiHashStorageImpl = this
            context = Dispatchers.wrap(Dispatchers.base)
            block = `WifiHashStorageImpl$storeValue$2`(storageImpl, null, data)
        } else {
            val secretStore = this as SharedPrefsSecretStore
            context = Dispatchers.wrap(Dispatchers.base)
            block = StorePepperBlock(secretStore, null, data)
        }
        val result = Builders.withContext(context, block, continuation)
        // Any result that is not a suspension becomes Done, so callers never see the block's own
        // return value.
        return if (result !== CoroutineSingletons.COROUTINE_SUSPENDED) Done.instance else result
    }
}

/**
 * Reads the stored secret while holding the store's lock and replaces it with
 * 32 fresh random bytes when it is missing or has the wrong length.
 */
class SecretInitBlock(
    @JvmField val store: SecretStore,
    completion: Continuation<*>?
) : ContinuationImpl(2, completion as Continuation<Any?>?), SuspendBlock {

    @JvmField
    var savedLock: Any? = null

    @JvmField
    var savedValue: Any? = null

    @JvmField
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Done> =
        SecretInitBlock(store, completion) as Continuation<Done>

    override fun invoke(scope: Any?, completion: Any?): Any? =
        SecretInitBlock(store, completion as Continuation<*>).invokeSuspend(Done.instance)

    /**
     * savedValue holds the store until the new bytes are being written; from then on it holds
     * those bytes, which step 3 returns.
     */
    override fun invokeSuspend(result: Any): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        var value: Any? = result
        val lock: ValueCollector
        lateinit var owner: SecretStore
        var stored: Any? = null
        // resumption point: 1 = lock held, 2 = value loaded, 3 = new value stored
        val step: Int
        when (label) {
            0 -> {
                ResultKt.throwOnFailure(value)
                owner = store
                lock = owner.mutex
                savedLock = lock
                savedValue = owner
                label = 1
                // Once the lock is held, every exit path below must release it with tryEmit,
                // including failures.
                if (lock.emit(null, this) === suspended) {
                    return suspended
                }
                step = 1
            }
            1 -> {
                owner = savedValue as SecretStore
                lock = savedLock as ValueCollector
                ResultKt.throwOnFailure(value)
                step = 1
            }
            2 -> {
                owner = savedValue as SecretStore
                lock = savedLock as ValueCollector
                try {
                    ResultKt.throwOnFailure(value)
                } catch (e: Throwable) {
                    // A failure delivered on resume still releases the lock before it is rethrown.
                    lock.tryEmit(null)
                    throw e
                }
                step = 2
            }
            3 -> {
                stored = savedValue
                lock = savedLock as ValueCollector
                try {
                    ResultKt.throwOnFailure(value)
                } catch (e: Throwable) {
                    lock.tryEmit(null)
                    throw e
                }
                step = 3
            }
            else -> throw Errors.badState()
        }
        if (step == 1) {
            try {
                savedLock = lock
                savedValue = owner
                label = 2
                value = owner.loadValue(this)
                if (value === suspended) {
                    return suspended
                }
            } catch (e: Throwable) {
                lock.tryEmit(null)
                throw e
            }
        }
        if (step != 3) {
            var current: ByteArray? = null
            try {
                current = value as ByteArray?
                if (current == null || current.size != 32) {
                    // The empty array that LoadPepperBlock returns for a missing value also lands
                    // here, so a fresh secret is generated.
                    val fresh = ByteArray(32)
                    owner.random.nextBytes(fresh)
                    Arrays.toString(fresh)
                    savedLock = lock
                    savedValue = fresh
                    label = 3
                    if (owner.storeValue(fresh, this) === suspended) {
                        return suspended
                    }
                    // When the store finishes without suspending, the new bytes become the result.
                    stored = fresh
                }
            } catch (e: Throwable) {
                lock.tryEmit(null)
                throw e
            }
            // An existing 32-byte secret is returned unchanged and nothing is written.
            if (stored == null) {
                lock.tryEmit(null)
                return current
            }
        }
        // Reached after resuming from the store; returns the freshly generated bytes.
        lock.tryEmit(null)
        return stored
    }
}
