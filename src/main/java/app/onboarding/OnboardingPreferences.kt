/*
 * Stores whether onboarding should show again in a private shared-preferences file.
 */
package app.onboarding

import android.content.Context
import androidx.core.content.edit

class OnboardingPreferences(private val context: Context) {

    /**
     * Because this is a getter, the preferences are fetched from the context on each access.
     */
    private val preferences
        get() = context.getSharedPreferences("VSECHNO_NEBO_NIC_ONBOARDING_PREFS", Context.MODE_PRIVATE)

    fun shouldShowAgain(): Boolean {
        // Returns false when nothing has been stored yet.
        return preferences.getBoolean("SHOW_AGAIN", false)
    }

    fun setShowAgain(showAgain: Boolean) {
        preferences.edit { putBoolean("SHOW_AGAIN", showAgain) }
    }
}
