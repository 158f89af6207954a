/*
 * Publishes the current user state as a shared flow. On construction it registers a receiver for
 * ACTION_USER_BACKGROUND. After refreshDelayMs it reads user data from the secret store on the IO
 * dispatcher and emits state 1 carrying a UserHybrid. The scope and receiver are public so that
 * LocationRuntimeIPCModule.cleanup can cancel and unregister them.
 */
package com.facebook.wearable.system.location.service.vros.ripc

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import app.holders.SecretStore
import app.holders.UserManagerReceiver
import app.holders.UserState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OcUserManager(
  val context: Context,
  private val secretStore: SecretStore,
  private val refreshDelayMs: Long,
) : UserManager {

  private val intentFilter: IntentFilter = IntentFilter().apply {
    addAction(Intent.ACTION_USER_BACKGROUND)
  }

  val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

  // Flow to emit user events
  private val userStateFlow = MutableSharedFlow<UserState>(replay = 1)
  /**
   * With replay of 1, a collector that subscribes late still receives the most recent state.
   */
  val userState: SharedFlow<UserState> = userStateFlow

  val userSwitchReceiver = UserManagerReceiver(this)

  init {
    // The receiver stays registered until cleanup unregisters it.
    context.registerReceiver(userSwitchReceiver, intentFilter)
    scope.launch {
      delay(refreshDelayMs)
      fetchAndEmitUser()
    }
  }

  internal suspend fun fetchAndEmitUser() {
    val initData = withContext(Dispatchers.IO) {
      secretStore.getUserData()
    }

    val userHybrid = UserHybrid(initData)

    // Status 1 is the state that carries a user
    userStateFlow.emit(UserState(1, userHybrid))
  }

}
