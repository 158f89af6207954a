// Stand-in for fbjni's keep annotation (not pulled in): the marker alone.
package com.facebook.jni.annotations;

public @interface DoNotStripAny {}
