/*
 * Persists, in private shared preferences, whether the tutorial should still be shown. The flag
 * reads true until markTutorialShown stores false.
 */
package app.tutorial

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

class TutorialStore(private val applicationContext: Context) {

    /**
     * The preferences are fetched on every access rather than cached; getSharedPreferences returns
     * the same instance for a given name within a process.
     */
    private val preferences: SharedPreferences
        get() = applicationContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    fun shouldDisplayTutorial(): Boolean {
        return preferences.getBoolean(KEY_SHOULD_DISPLAY_TUTORIAL, true)
    }

    fun markTutorialShown() {
        // edit applies asynchronously by default, so the value may not be on disk yet when this
        // returns.
        preferences.edit {
            putBoolean(KEY_SHOULD_DISPLAY_TUTORIAL, false)
        }
    }

    companion object {

        private const val PREF_NAME = "TUTORIAL_PREFERENCES"
        private const val KEY_SHOULD_DISPLAY_TUTORIAL = "KEY_SHOULD_DISPLAY_TUTORIAL"

    }

}
