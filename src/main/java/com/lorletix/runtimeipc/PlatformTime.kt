/*
 * Empty class with no fields or members, so its instances carry no state.
 */
package com.lorletix.runtimeipc

class PlatformTime() {}
