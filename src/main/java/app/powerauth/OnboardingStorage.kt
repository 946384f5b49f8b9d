/*
 * Stores two boolean flags in a Preferences DataStore: whether onboarding should be shown, and
 * whether the legacy flag has already been migrated. Reads take the first emitted snapshot, and
 * writes go through edit.
 */
package app.powerauth

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.first

class OnboardingStorage(
    private val dataStore: DataStore<Preferences>
) {
    companion object {
        private val showOnboardingKey = booleanPreferencesKey("showOnboarding")
        private val oldStorageMigratedKey = booleanPreferencesKey("isOldStorageMigrated")
    }

    suspend fun isOldStorageMigrated(): Boolean {
        // A missing key means the migration has not run yet, so it reads as false.
        return dataStore.data.first()[oldStorageMigratedKey] ?: false
    }

    suspend fun markOldStorageMigrated() {
        dataStore.edit { preferences ->
            preferences[oldStorageMigratedKey] = true
        }
    }

    /**
     * Returns the preferences snapshot produced by the edit.
     */
    suspend fun setShowOnboarding(value: Boolean): Preferences {
        return dataStore.edit { preferences ->
            preferences[showOnboardingKey] = value
        }
    }

    suspend fun shouldShowOnboarding(): Boolean {
        // An unset flag defaults to true, so a fresh install shows onboarding.
        return dataStore.data.first()[showOnboardingKey] ?: true
    }
}
