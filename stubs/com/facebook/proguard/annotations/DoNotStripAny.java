// Stand-in for the maker's keep annotation (proguard annotations are not pulled in).
package com.facebook.proguard.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface DoNotStripAny {}
