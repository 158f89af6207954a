// Stand-in for the maker's infer annotation library (not pulled in): the marker and its modes.
package com.facebook.infer.annotation;

public @interface Nullsafe {
    Mode value();

    enum Mode {
        LOCAL
    }
}
