package app.holders

import com.facebook.graphql.calls.GraphQlCallInput

/** Sets the fields of a GraphQL call input. */
object CallInputBuilder {
  @JvmStatic
  fun put(input: GraphQlCallInput, name: String, value: Any?) {
    input.json.put(name, value)
  }
}
