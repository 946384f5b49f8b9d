package app.valrelor

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class ValreLorPreferences(private val context: Context) {

    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "win_notification_preferences")

    private val showValreLorKey = booleanPreferencesKey("show_win_notification_key")

    /**
     * Stores false, so showValreLor returns false from then on for this store.
     */
    suspend fun resetShowValreLor() {
        // edit applies the change atomically and suspends until it has been written.
        context.dataStore.edit { preferences ->
            preferences[showValreLorKey] = false
        }
    }

    // Shown by default until the flag has been stored.
    suspend fun showValreLor(): Boolean = context.dataStore.data
        .map { preferences -> preferences[showValreLorKey] ?: true }
        .first()

    companion object
}
