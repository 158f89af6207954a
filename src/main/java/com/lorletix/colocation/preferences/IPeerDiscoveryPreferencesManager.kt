package com.lorletix.colocation.preferences

import com.lorletix.colocation.common.DiscoverabilityMode

interface IPeerDiscoveryPreferencesManager {
    /**
     * Reports UNKNOWN when the preference has never been set.
     */
    fun getDiscoverabilityMode(): DiscoverabilityMode

    /// The subscription will be persistent throughout the entire duration of the app.
    fun subscribeToPreferencesChanges(callback: (DiscoverabilityMode) -> Unit)
}
