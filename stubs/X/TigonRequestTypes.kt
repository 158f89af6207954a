// Stand-in for the tigon HTTP library's request types (the maker's, not pulled in) that
// com/facebook/tigon/iface names: the types alone.
package X

open class RequestInfoBase(type: Int)

class HttpPriority

class LayerInfoKey<T>

class RequestCategory

class RequestPurpose
