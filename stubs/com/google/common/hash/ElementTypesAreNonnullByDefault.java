// Stand-in for Guava's package-private nullness marker of com.google.common.hash, which the
// served Guava does not export: the marker alone.
package com.google.common.hash;

public @interface ElementTypesAreNonnullByDefault {}
