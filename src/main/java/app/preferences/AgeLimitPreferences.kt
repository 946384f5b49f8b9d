/*
 * Keeps a one-way flag in private shared preferences: the age limit dialog is shown by default
 * until disableAgeLimitDialog stores false.
 */
package app.preferences

import android.content.Context
import androidx.core.content.edit

class AgeLimitPreferences(private val applicationContext: Context) {

    fun shouldShowAgeLimitDialog(): Boolean = getPreferences().getBoolean(
        KEY_SHOULD_SHOW_AGE_LIMIT_DIALOG,
        true
    )

    /**
     * The edit extension uses apply rather than commit, so the write finishes in the background.
     */
    fun disableAgeLimitDialog() = getPreferences().edit {
        putBoolean(KEY_SHOULD_SHOW_AGE_LIMIT_DIALOG, false)
    }

    private fun getPreferences() = applicationContext.getSharedPreferences(
        PREFERENCES_NAMESPACE,
        Context.MODE_PRIVATE
    )

    private companion object {
        const val PREFERENCES_NAMESPACE = "AGE_LIMIT_PREFERENCES"
        const val KEY_SHOULD_SHOW_AGE_LIMIT_DIALOG = "KEY_SHOULD_SHOW_AGE_LIMIT_DIALOG"
    }
}
