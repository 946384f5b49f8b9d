/*
 * Persists a single boolean flag in a Preferences DataStore. Writes go through a suspending edit,
 * and readers observe each stored value as a Flow.
 */
package app.splash.types

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ToolbarLogoDataStore(private val context: Context) {

    /**
     * The name identifies the backing preferences file, so renaming it would leave previously
     * stored values behind.
     */
    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
        name = "toolbar_logo_store"
    )

    private val enabledKey = booleanPreferencesKey("is_enabled")

    fun observeSwitchEnabled(): Flow<Boolean> {
        // Emits false until the key has been written, for example on a first run.
        return context.dataStore.data.map { preferences ->
            preferences[enabledKey] ?: false
        }
    }

    suspend fun setSwitchEnabled(v: Boolean) {
        // edit applies the change as one transaction and suspends until it is written.
        context.dataStore.edit { preferences ->
            preferences[enabledKey] = v
        }
    }

}
