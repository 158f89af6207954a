/*
 * Reads the peer discovery visibility setting from the OS preferences store and pushes the new
 * mode to registered callbacks whenever that key changes. On construction, the class registers one
 * listener that is filtered to that key. Each change re-reads the current value through
 * getDiscoverabilityMode and forwards it to every callback added so far. Callbacks are kept for
 * the object's lifetime and are never removed.
 */
package com.lorletix.colocation.preferences

import com.lorletix.colocation.common.DiscoverabilityMode
import com.lorletix.os.PreferencesManager

class PeerDiscoveryPreferencesManager :
    IPeerDiscoveryPreferencesManager {

    private val preferencesManager: PreferencesManager = PreferencesManager()
    private val preferenceChangeCallbacks: MutableList<(DiscoverabilityMode) -> Unit> = mutableListOf()

    init {
        subscribeToPreferencesManager()
    }

    private fun subscribeToPreferencesManager() {
        preferencesManager.setListener(object : PreferencesManager.PreferencesListener {
            override fun onConnectionEstablished() = Unit
            override fun onConnectionLost() = Unit

            override fun onChanged(change: Array<out String>) {
                // Changes to other keys in the batch are ignored, and the mode is re-read rather
                // than taken from the event.
                if (change.contains(DISCOVERABILITY_POLICY_USER_PREF_KEY).not()) {
                    return
                }
                val newMode = getDiscoverabilityMode()
                preferenceChangeCallbacks.forEach { it.invoke(newMode) }
            }
        }, arrayOf(DISCOVERABILITY_POLICY_USER_PREF_KEY))
    }

    override fun getDiscoverabilityMode(): DiscoverabilityMode {
        // first tells whether the preference is set, second holds its value
        val bitsetOpt =
            preferencesManager.getInteger(DISCOVERABILITY_POLICY_USER_PREF_KEY)
        // An unset preference maps to UNKNOWN, so the non-null assertion below runs only when
        // first is true.
        if (!bitsetOpt.first) {
            return DiscoverabilityMode.UNKNOWN
        }
        return DiscoverabilityMode.fromInt(bitsetOpt.second!!)
    }

    override fun subscribeToPreferencesChanges(callback: (DiscoverabilityMode) -> Unit) {
        preferenceChangeCallbacks.add(callback)
    }

    companion object {
        val TAG = "PeerDiscoveryPreferencesManager"
        val DISCOVERABILITY_POLICY_USER_PREF_KEY =
            "peer_discovery_visibility_policy"
    }
}
