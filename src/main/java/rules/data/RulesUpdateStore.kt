/*
 * Keeps the last rules update date as one string in a preferences DataStore file named
 * rules_update_store.
 */
package rules.data

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import app.defaults.collectLatestInto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class RulesUpdateStore(private val context: Context) {

    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
        name = "rules_update_store"
    )

    /**
     * The key's text is the stored name, so renaming it loses saved values.
     */
    private val updateDateKey = stringPreferencesKey("rules_update_date")

    fun getUpdateDateFlow(): Flow<String?> {
        // Emits null until a date is saved, then the stored string, and emits again on each
        // preference change.
        return context.dataStore.data.map { preferences ->
            preferences[updateDateKey]
        }
    }

    suspend fun saveUpdateDate(date: String) {
        context.dataStore.collectLatestInto {
            it[updateDateKey] = date
        }
    }
}
