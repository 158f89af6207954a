// Stand-in for the OS preferences service: the user's system preferences, kept in the
// SharedPreferences file "os_preferences" of the running application; a listener hears changes of
// the keys it subscribed to.
package com.lorletix.os

import android.app.ActivityThread
import android.content.Context
import android.content.SharedPreferences

class PreferencesManager {
  interface PreferencesListener {
    fun onConnectionEstablished()

    fun onConnectionLost()

    fun onChanged(change: Array<out String>)
  }

  private val preferences: SharedPreferences =
      ActivityThread.currentApplication().getSharedPreferences(FILE, Context.MODE_PRIVATE)

  // SharedPreferences holds its listeners weakly, so this one is kept here.
  private var changeListener: SharedPreferences.OnSharedPreferenceChangeListener? = null

  fun setListener(listener: PreferencesListener, keys: Array<String>) {
    changeListener =
        SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
          if (key in keys) listener.onChanged(arrayOf(key!!))
        }
    preferences.registerOnSharedPreferenceChangeListener(changeListener)
    listener.onConnectionEstablished()
  }

  /** Whether the preference is set, and its value. */
  fun getInteger(key: String): Pair<Boolean, Int?> =
      if (preferences.contains(key)) true to preferences.getInt(key, 0) else false to null

  companion object {
    const val FILE = "os_preferences"
  }
}
