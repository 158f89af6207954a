package app.holders

/** A GraphQL response as the executor hands it to a [Consumer2]: the tree under "data". */
open class ResponseWrapper(@JvmField val mData: GraphQLNode?) {
  val data: GraphQLNode?
    get() = mData
}
