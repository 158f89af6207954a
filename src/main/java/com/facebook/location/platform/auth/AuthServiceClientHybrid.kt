package com.facebook.location.platform.auth

import android.annotation.SuppressLint
import com.facebook.jni.HybridData
import com.facebook.proguard.annotations.DoNotStrip
import java.util.concurrent.ScheduledExecutorService

/**
 * the purpose of AuthServiceClientHybrid is to let native code request an access token. the
 * result is passed back through the native callbacks.
 */
@DoNotStrip
internal abstract class AuthServiceClientHybrid {
  /**
   * Must be assigned before it is read, since lateinit throws otherwise; DoNotStrip keeps these
   * names for lookup from native code.
   */
  @SuppressLint("NoHungarianNotation") @DoNotStrip lateinit var mHybridData: HybridData

  // native callback for a failed token fetch
  @DoNotStrip external fun onFetchAccessTokenError(errorMessage: String?, errCode: Int)

  // native callback for a fetched access token
  @DoNotStrip external fun onFetchAccessTokenResponse(accessToken: String?)

  // creates the native peer
  @DoNotStrip external fun initHybrid(): HybridData

  /**
   * Implementations report the outcome through onFetchAccessTokenResponse or
   * onFetchAccessTokenError, not through a return value.
   */
  @DoNotStrip abstract fun fetchAccessToken()

  @DoNotStrip
  abstract fun newSingleBackgroundThreadScheduledExecutor(
      name: String
  ): ScheduledExecutorService
}
