/*
 * Builds a JSON persisted-query provider from a context and a string; construction may throw
 * IOException or JSONException.
 */
package app.holders

import android.content.Context
import com.facebook.graphql.query.JSONPersistedQueryProvider
import java.io.IOException
import org.json.JSONException

class PersistedQueryProvider @Throws(IOException::class, JSONException::class) constructor(
    context: Context,
    str: String
) : JSONPersistedQueryProvider(context, str)
