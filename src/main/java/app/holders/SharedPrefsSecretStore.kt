/*
 * Opens the named private SharedPreferences file that SecretStore reads and writes.
 */
package app.holders

import android.content.Context
import android.content.SharedPreferences

class SharedPrefsSecretStore(context: Context, name: String) : SecretStore() {
    val prefs: SharedPreferences = context.getSharedPreferences(name, 0)
}
