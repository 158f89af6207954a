// Stand-in for the maker's GraphQL persisted-query provider (not pulled in), the base of
// PersistedQueryProvider: the type and its constructor alone.
package com.facebook.graphql.query

import android.content.Context

open class JSONPersistedQueryProvider(context: Context, name: String)
