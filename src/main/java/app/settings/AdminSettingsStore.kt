/*
 * Persists a single admin enabled flag in a Preferences DataStore: observeEnabled streams the
 * stored value as a Flow, and setEnabled writes it, which then re-emits to active collectors.
 */
package app.settings

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class AdminSettingsStore(private val context: Context) {
    private val Context.dataStore by preferencesDataStore(name = "admin_settings_datasotre")

    private companion object {
        val ENABLED_KEY = booleanPreferencesKey("ADMIN_SETTINGS_ENABLED_KEY")
    }

    fun observeEnabled(): Flow<Boolean> {
        return context.dataStore.data.map {
            // A key that was never written reads as false.
            it[ENABLED_KEY] ?: false
        }
    }

    suspend fun setEnabled(value: Boolean) {
        context.dataStore.edit {
            it[ENABLED_KEY] = value
        }
    }
}
