package app.tracking3

import android.content.Context
import android.content.SharedPreferences

/**
 * A missing key counts as a first visit, so clearing app data makes the next visit a first visit
 * again.
 */
class FirstVisitStore(applicationContext: Context) {
    private val appContext = applicationContext

    private val prefs: SharedPreferences
        get() = appContext.getSharedPreferences("TRACKING_SETTINGS", Context.MODE_PRIVATE)

    fun isFirstVisit(): Boolean = prefs.getBoolean("IS_FIRST_VISIT", true)

    /**
     * apply() writes to disk in the background, but isFirstVisit() reads false straight after.
     */
    fun markVisited() {
        prefs.edit().apply {
            putBoolean("IS_FIRST_VISIT", false)
            apply()
        }
    }

    /**
     * The tracking store keeps only the first-visit flag: analytics tokens that older versions kept
     * beside it are removed.
     */
    fun deleteOldAnalyticsTokens() {
        val oldKeys = prefs.all.keys - "IS_FIRST_VISIT"
        if (oldKeys.isEmpty()) return
        prefs.edit().apply {
            oldKeys.forEach { remove(it) }
            apply()
        }
    }
}
