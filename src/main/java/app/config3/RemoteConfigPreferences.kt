/*
 * Persists the last fetched version and the force-fetch flag in a private SharedPreferences file,
 * so both survive restarts.
 */
package app.config3

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

/**
 * Simple wrapper around shared preferences that helps to store some additional RC data.
 */
class RemoteConfigPreferences(applicationContext: Context) {

    private val preferences: SharedPreferences =
        applicationContext.getSharedPreferences(
            PREFERENCES_NAME,
            Context.MODE_PRIVATE
        )

    /**
     * Null until first written, which the fetcher treats as a version change.
     */
    var latestFetchedVersion: String?
        get() = preferences.getString(KEY_LATEST_FETCHED_VERSION, null)
        set(value) {
            // commit = true writes synchronously, so the value is stored before the setter
            // returns. A null value removes the key.
            preferences.edit(commit = true) { putString(KEY_LATEST_FETCHED_VERSION, value) }
        }

    /**
     * Deem config as stale and force a fetch.
     */
    var shouldForceFetch: Boolean
        get() = preferences.getBoolean(KEY_SHOULD_FORCE_FETCH, false)
        set(value) {
            preferences.edit(commit = true) { putBoolean(KEY_SHOULD_FORCE_FETCH, value) }
        }

    companion object {
        /**
         * Renaming any of these orphans the stored values, and the next fetch is then forced
         * again.
         */
        private const val PREFERENCES_NAME = "RC_PREFERENCES"
        private const val KEY_LATEST_FETCHED_VERSION = "KEY_LATEST_FETCHED_VERSION"
        private const val KEY_SHOULD_FORCE_FETCH = "KEY_SHOULD_FORCE_FETCH"
    }
}
