/*
 * Wraps an optional, reassignable HybridData handle in an open class that subclasses can extend.
 */
package com.facebook.tigon.iface

import com.facebook.jni.HybridData
import com.facebook.proguard.annotations.DoNotStripAny

@DoNotStripAny
open class HttpPriorityContext(var mHybridData: HybridData? = null)
