package app.holders

import android.app.Application
import android.content.Context

/** The process's application and its context, set by the service that starts first. */
object AppContextHolder {
  @Volatile @JvmStatic var application: Application? = null
  @Volatile @JvmStatic var context: Context? = null

  /** The context set by the service; before that, the application's. */
  @JvmStatic
  fun get(): Context =
      context ?: checkNotNull(application) { "AppContextHolder: no context set yet" }
}
