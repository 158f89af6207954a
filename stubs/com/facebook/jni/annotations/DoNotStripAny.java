// Stand-in for fbjni's keep annotation (fbjni is not pulled in).
package com.facebook.jni.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface DoNotStripAny {}
