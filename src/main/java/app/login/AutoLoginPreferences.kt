/*
 * Persists the auto-login flag in a private SharedPreferences file; the preferences object is
 * looked up again on every access instead of being cached.
 */
package app.login

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

class AutoLoginPreferences(
    private val context: Context,
) {
    companion object {
        private const val NAME = "AUTO_LOGIN_PREFERENCES"
        private const val KEY_SHOW_AUTO_LOGIN = "KEY_SHOW_AUTO_LOGIN"
    }

    private val sharedPrefs: SharedPreferences
        get() = context.getSharedPreferences(NAME, Context.MODE_PRIVATE)

    var showAutoLogin: Boolean
        get() = sharedPrefs.getBoolean(KEY_SHOW_AUTO_LOGIN, true)
        set(value) {
            sharedPrefs.edit { putBoolean(KEY_SHOW_AUTO_LOGIN, value) }
        }
}
