/*
 * Persists two notification settings in a Preferences DataStore: a flag saying onboarding has been
 * shown, and an optional postpone time. Writes go through edit. The flag is exposed as a flow that
 * keeps emitting, while the timestamp is read once per call.
 */
package app.notification

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId

class NotificationPreferences(private val context: Context) {

    private companion object

    private val Context.dataStore by preferencesDataStore(name = "NotificationPreferences")

    private val onboardingShownKey = booleanPreferencesKey("KEY_ONBOARDING_SHOWN")

    // Stored as epoch milliseconds in the system default time zone
    private val postponeTimestampKey = longPreferencesKey("KEY_POSTPONE_TIMESTAMP")

    /**
     * Emits false while the key has never been written, then re-emits on every change to the
     * store.
     */
    fun observeOnboardingShown() = context.dataStore.data.map { preferences ->
        preferences[onboardingShownKey] ?: false
    }

    /**
     * The flag can only be set to true here and is never cleared.
     */
    suspend fun setOnboardingShown() {
        context.dataStore.edit { preferences ->
            preferences[onboardingShownKey] = true
        }
    }

    suspend fun setPostponeTimestamp(time: LocalDateTime) {
        // If the local time falls in a daylight-saving gap, atZone shifts it forward. In an
        // overlap, it takes the earlier offset.
        context.dataStore.edit { preferences ->
            preferences[postponeTimestampKey] = time.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        }
    }

    suspend fun getPostponeTimestamp(): LocalDateTime? {
        // first() suspends until the current snapshot is available and then stops collecting. The
        // result is null if no timestamp was ever written.
        val t = context.dataStore.data.map { preferences ->
            preferences[postponeTimestampKey]
        }.first()
        // The zone is read again at this point, so the result shifts if the system zone changed
        // since the write.
        return t?.let { LocalDateTime.ofInstant(Instant.ofEpochMilli(it), ZoneId.systemDefault()) }
    }
}
