// Stand-in for the tigon HTTP library's interface types (the maker's, not pulled in) that
// TigonRequest names: the types alone.
package com.facebook.tigon.iface

interface TigonAuthHandler

open class TigonPropertyContainer
