// Stand-in for fbjni's HybridData (not pulled in): the handle a Java peer keeps of its native part.
package com.facebook.jni;

public class HybridData {}
