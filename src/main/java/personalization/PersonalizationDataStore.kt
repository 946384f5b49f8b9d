/*
 * Stores an integer variator and a list of contact groups in a Preferences DataStore and exposes
 * each as a flow. Writes go through suspend edit calls, and the observe flows emit again whenever
 * the stored preferences change.
 */
package personalization

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class PersonalizationDataStore(
    private val context: Context
) {
    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "personalization_datastore")

    private val miniRentaVariatorKey = intPreferencesKey("mini_renta_variator")
    private val contactGroupsKey = stringPreferencesKey("contact_groups_key")

    fun observeMiniRentaVariator(): Flow<Int> {
        return context.dataStore.data.map {
            // Falls back to 6 while no variator has been saved.
            it[miniRentaVariatorKey] ?: 6
        }
    }

    suspend fun saveMiniRentaVariator(variator: Int) {
        context.dataStore.edit { it[miniRentaVariatorKey] = variator }
    }

    // Contact groups are stored as a single "&"-separated string.
    fun observeContactGroups(): Flow<List<String>?> {
        // A key that was never written yields null. A saved empty list is stored as "", which
        // splits to [""] and is then filtered down to an empty list.
        return context.dataStore.data.map {
            it[contactGroupsKey]
                ?.split("&")
                ?.filter { it.isNotBlank() }
        }
    }

    suspend fun saveContactGroups(contactGroups: List<String>) {
        // For example, ["a", "b"] is stored as "a&b".
        context.dataStore.edit { it[contactGroupsKey] = contactGroups.joinToString("&") }
    }

}
