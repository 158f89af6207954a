// Stand-in for the tigon HTTP library's request types (the maker's, not pulled in) that
// TigonRequest and FacebookLoggingRequestInfo name: the types alone.
package com.facebook.tigon.iface

open class RequestInfoBase(type: Int)

class HttpPriority

class LayerInfoKey<T>

class RequestCategory

class RequestPurpose
