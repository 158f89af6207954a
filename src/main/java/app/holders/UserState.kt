package app.holders

import com.facebook.wearable.system.location.service.vros.ripc.UserHybrid

/**
 * A user state pushed to native code: its status and the user (with its pepper).
 */
class UserState(val status: Int, val user: UserHybrid)
