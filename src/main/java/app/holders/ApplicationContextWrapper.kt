package app.holders

import android.content.Context
import android.content.ContextWrapper

/** Stands for the application's context while it has none of its own yet. */
class ApplicationContextWrapper(base: Context) : ContextWrapper(base)
