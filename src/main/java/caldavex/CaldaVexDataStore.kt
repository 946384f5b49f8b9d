package caldavex

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The one store of the "LocationPreferences" file, which the 18+ warning and the location check share: two stores of
 * one file may not be active at once.
 */
val Context.locationPreferences: DataStore<Preferences> by preferencesDataStore(
    name = "LocationPreferences",
)

class CaldaVexDataStore(
    private val context: Context,
) {

    private val Context.dataStore: DataStore<Preferences> get() = locationPreferences

    private val showCaldaVexKey = booleanPreferencesKey("show_age_warning")

    /**
     * Suspends until the edit has been written, so readers see the new value afterwards.
     */
    suspend fun setShowCaldaVex(display: Boolean) {
        // Stored under "LocationPreferences", so other users of that file share this key.
        context.dataStore.edit { pref ->
            pref[showCaldaVexKey] = display
        }
    }

    // The warning is shown until a value has been stored.
    fun showCaldaVexFlow(): Flow<Boolean> =
        context.dataStore.data.map { preference ->
            preference[showCaldaVexKey] ?: true
        }
}
