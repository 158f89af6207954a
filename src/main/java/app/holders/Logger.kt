package app.holders

import android.util.Log

/** The project's log facade over android.util.Log. */
object Logger {
    @JvmStatic fun debug(tag: String, msg: String) { Log.d(tag, msg) }
    @JvmStatic fun info(tag: String, msg: String) { Log.i(tag, msg) }
    @JvmStatic fun warn(tag: String, msg: String) { Log.w(tag, msg) }
    @JvmStatic fun error(tag: String, msg: String, t: Throwable?) { Log.e(tag, msg, t) }
}
