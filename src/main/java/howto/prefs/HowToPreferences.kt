/*
 * Stores one private SharedPreferences flag for the how-to: it reads true until markHowToShown
 * writes false, which then persists.
 */
package howto.prefs

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

class HowToPreferences(applicationContext: Context) {

    private val context = applicationContext

    private fun prefs(): SharedPreferences = context.getSharedPreferences("HOW_TO_PREFERENCES", Context.MODE_PRIVATE)

    fun shouldShowHowTo(): Boolean = prefs().getBoolean(KEY_SHOULD_DISPLAY_HOW_TO, true)

    fun markHowToShown() {
        // edit applies asynchronously by default; the in-memory value changes at once.
        prefs().edit {
            putBoolean(KEY_SHOULD_DISPLAY_HOW_TO, false)
        }
    }

    private companion object {
        private const val KEY_SHOULD_DISPLAY_HOW_TO = "KEY_SHOULD_DISPLAY_HOW_TO"
    }
}
