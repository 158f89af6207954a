/*
 * Declares a closeable, disposable abstract base with one sorted map from Int keys to instances,
 * shared by every instance, plus a source-only annotation.
 */
package app.holders

import android.annotation.SuppressLint
import androidx.annotation.RestrictTo
import java.io.Closeable
import java.util.TreeMap

@SuppressLint("WrongConstant")
@RestrictTo
abstract class ResourceRegistry : Closeable, Disposable {

    companion object {
        @JvmField
        val registry: TreeMap<Int, ResourceRegistry> = TreeMap()
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class Binding
}
