/*
 * Keeps the rating prompt's state in a preferences DataStore: a login counter, a dismissal value
 * and a flag for whether the dialog was shown. Each setter writes one key through update, and each
 * observer maps the store's data Flow to that key, with a default when the key is missing. The
 * Flows re-emit on every change to the store, which lets a caller combine them into one live
 * decision.
 */
package app.rating2

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import app.defaults.update
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import java.time.LocalDate

class GooglePlayRatingDataStore(
    private val context: Context,
) {
    private val Context.dataStore by preferencesDataStore(name = "rating_data_store")
    private val LOGIN_COUNT = intPreferencesKey("user_login_count")
    private val DISMISS_TIME = longPreferencesKey("dismiss_timestamp")
    private val RATING_DIALOG_SHOWN = booleanPreferencesKey("rating_dialog_shown")

    fun observeLoginCount(): Flow<Int> = context.dataStore.data.map { it[LOGIN_COUNT] ?: 0 }

    /**
     * Reads and writes in one update block; a missing count is treated as 0, so the first call
     * stores 1.
     */
    suspend fun incrementLoginCount() {
        context.dataStore.update {
            val count = this[LOGIN_COUNT] ?: 0
            this[LOGIN_COUNT] = count + 1
        }
    }

    /**
     * Stores the value unchanged; observeLastDismissDate later reads it as a day count.
     */
    suspend fun saveDismissTimestamp(timestamp: Long) {
        context.dataStore.update {
            this[DISMISS_TIME] = timestamp
        }
    }

    // The stored dismiss timestamp is read as an epoch day; LocalDate.MAX means "never dismissed".
    fun observeLastDismissDate(): Flow<LocalDate> = context.dataStore.data
        .map { pref ->
            pref[DISMISS_TIME]
                ?.let { LocalDate.ofEpochDay(it) }
                ?: LocalDate.MAX
        }

    suspend fun markRatingDialogShown() {
        context.dataStore.update {
            this[RATING_DIALOG_SHOWN] = true
        }
    }

    /**
     * Stays false until markRatingDialogShown writes true; nothing here sets it back.
     */
    fun observeRatingDialogShown(): Flow<Boolean> = context.dataStore.data
        .map { it[RATING_DIALOG_SHOWN] ?: false }

    companion object
}
