// Stand-in for the maker's proguard annotation library (not pulled in): the marker alone.
package com.facebook.proguard.annotations;

public @interface DoNotStripAny {}
