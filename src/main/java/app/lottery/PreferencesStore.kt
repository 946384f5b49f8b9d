package app.lottery

import android.content.Context
import app.defaults.collectLatestInto
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import java.math.BigDecimal

/**
 * Renaming this file name leaves previously saved settings unread. One store per process: the draw screen and its
 * dialogs each hold a PreferencesStore, and a second DataStore over the same file refuses to run.
 */
private val Context.dataStore by preferencesDataStore(name = "vnn_data_store")

class PreferencesStore(private val context: Context) {

    private val soundKey = booleanPreferencesKey("vnn_sound_is_turned_on")

    /**
     * Stored as text so the BigDecimal round-trips exactly through toString and
     * BigDecimal(String).
     */
    private val multiplierKey = stringPreferencesKey("vnn_last_amount_multiplier")

    /**
     * returns the amount multiplier, which user has set in the settings (2 if none was set)
     */
    fun getAmountMultiplierFlow(): Flow<BigDecimal> {
        // A stored string that is not a valid number makes the constructor throw inside the flow.
        return context.dataStore.data
            .map { preferences ->
                BigDecimal(preferences[multiplierKey] ?: "2")
            }
    }

    fun getSoundOnFlow(): Flow<Boolean> {
        // Sound stays on until the user turns it off.
        return context.dataStore.data
            .map { preferences ->
                preferences[soundKey] ?: true
            }
    }

    /**
     * saves the amount multiplier in the settings
     */
    suspend fun setAmountMultiplier(amountMultiplier: BigDecimal) {
        context.dataStore.collectLatestInto {
            it[multiplierKey] = amountMultiplier.toString()
        }
    }

    suspend fun setSoundOn(isTurnedOn: Boolean) {
        context.dataStore.collectLatestInto {
            it[soundKey] = isTurnedOn
        }
    }

    companion object
}
