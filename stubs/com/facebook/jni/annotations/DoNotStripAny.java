// Stand-in for the keep annotation of the maker's JNI library (not pulled in): the marker alone.
package com.facebook.jni.annotations;

public @interface DoNotStripAny {}
