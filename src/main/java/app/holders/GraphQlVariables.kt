package app.holders

import com.facebook.graphql.calls.GraphQlCallInput
import org.json.JSONObject

/** The variables of a GraphQL request; a call input goes in as the "input" variable. */
class GraphQlVariables {
  @JvmField val json = JSONObject()

  fun put(name: String, value: Any?): GraphQlVariables {
    json.put(name, if (value is GraphQlCallInput) value.json else value)
    return this
  }

  companion object {
    /** The call input as "input", and [value] under [name]. */
    @JvmStatic
    fun create(input: GraphQlCallInput, value: Any?, name: String): GraphQlVariables =
        GraphQlVariables().put("input", input).put(name, value)

    @JvmStatic
    fun of(input: GraphQlCallInput, value: Any?, name: String): GraphQlVariables =
        create(input, value, name)
  }
}
