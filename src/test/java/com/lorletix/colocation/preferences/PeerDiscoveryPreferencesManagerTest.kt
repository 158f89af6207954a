/*
 * Tests PeerDiscoveryPreferencesManager against the shared-preferences file
 * PreferencesManager.FILE. The test subscribes before any write, so changes records every
 * notification. It then checks the value that is read and that a write to another key raises no
 * notification.
 */
package com.lorletix.colocation.preferences

import android.content.Context
import com.lorletix.colocation.common.DiscoverabilityMode
import com.lorletix.os.PreferencesManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PeerDiscoveryPreferencesManagerTest {
  @Test
  fun readsAndFollowsTheVisibilityPolicy() {
    val prefs = RuntimeEnvironment.getApplication()
        .getSharedPreferences(PreferencesManager.FILE, Context.MODE_PRIVATE)
    val manager = PeerDiscoveryPreferencesManager()
    val changes = mutableListOf<DiscoverabilityMode>()
    manager.subscribeToPreferencesChanges { changes.add(it) }
    // Nothing is stored yet, so the mode reads as UNKNOWN.
    assertEquals(DiscoverabilityMode.UNKNOWN, manager.getDiscoverabilityMode())

    // commit() writes synchronously, so the read and the listener see the value before the
    // asserts.
    prefs.edit().putInt("peer_discovery_visibility_policy", 2).commit()
    prefs.edit().putInt("some_other_key", 1).commit()
    assertEquals(DiscoverabilityMode.FOLLOWERS_ONLY, manager.getDiscoverabilityMode())
    // Exactly one change: the write to some_other_key notified nothing.
    assertEquals(listOf(DiscoverabilityMode.FOLLOWERS_ONLY), changes)
  }
}
