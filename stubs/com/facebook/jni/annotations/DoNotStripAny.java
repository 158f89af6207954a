// Stand-in for the maker's JNI annotation: keeps the class and all its members for native code; no effect here.
package com.facebook.jni.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface DoNotStripAny {}
