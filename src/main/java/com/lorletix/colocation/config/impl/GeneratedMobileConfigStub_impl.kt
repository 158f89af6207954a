/*
 * Empty marker interface with no members, so implementers provide nothing.
 */
package com.lorletix.colocation.config.impl

interface GeneratedMobileConfigStub_impl
