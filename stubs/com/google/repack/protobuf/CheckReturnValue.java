// Stand-in for the maker's repackaged protobuf runtime (not pulled in; the served protobuf keeps its
// own CheckReturnValue package-private): the marker alone.
package com.google.repack.protobuf;

public @interface CheckReturnValue {}
