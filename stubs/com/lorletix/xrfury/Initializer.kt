// Stand-in for the maker's xrfury tracing library: initialization installs the journal listener,
// which writes each closed span to the log.
package com.lorletix.xrfury

import android.util.Log

object Initializer {
  @Volatile private var journalListening = false

  /** Installs the journal callbacks; true once they are in place. */
  @JvmStatic
  fun initWithJournalCallbacksListener(): Boolean {
    journalListening = true
    return true
  }

  internal fun journal(entry: String) {
    if (journalListening) Log.d("XrFury", entry)
  }
}
