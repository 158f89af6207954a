// Stand-in for the maker's secure-intent logging library (not pulled in): the logger type alone.
package com.facebook.secure.logger;

public interface IntentLogger {}
