// Stand-in for the maker's GraphQL call-input class: the input object of one GraphQL call, as JSON.
package com.facebook.graphql.calls

import org.json.JSONObject

class GraphQlCallInput {
  @JvmField val json = JSONObject()

  class Factory {
    fun create(): GraphQlCallInput = GraphQlCallInput()

    fun newInput(): GraphQlCallInput = GraphQlCallInput()
  }

  companion object {
    @JvmField val FACTORY = Factory()
  }
}
