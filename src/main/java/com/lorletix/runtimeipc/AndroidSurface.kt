/*
 * Declares an empty class with no members or constructor parameters.
 */
package com.lorletix.runtimeipc

class AndroidSurface
