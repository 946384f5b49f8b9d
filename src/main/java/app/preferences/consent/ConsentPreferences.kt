/*
 * Keeps the consent flags, the two auth keys, a migration flag and the consent bar redisplay time
 * in one Preferences DataStore. Reads take the first snapshot of dataStore.data. Every write goes
 * through editPreferences, which copies the current preferences, changes one entry and stores the
 * copy. A missing value reads as null, except for the migration flag, which reads as false.
 */
package app.preferences.consent

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import app.consent.TimeConversions.fromTimestamp
import app.consent.TimeConversions.toTimestamp
import kotlinx.coroutines.flow.first
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import cz.garrimex.bravovel.model.AuthKeyType
import cz.garrimex.bravovel.model.Purpose

internal class ConsentPreferences(
    private val dataStore: DataStore<Preferences>
) {
    /**
     * These names are the identifiers saved on disk, so renaming one makes its earlier value
     * unreadable.
     */
    companion object {
        private val migrationDoneKey = booleanPreferencesKey("isMigrationDoneKey")
        private val analyticsConsentKey = booleanPreferencesKey("isAnalyticsConsentedKey")
        private val marketingConsentKey = booleanPreferencesKey("isMarketingConsentedKey")
        private val thirdPartyConsentKey = booleanPreferencesKey("isThirdPartyConsentedKey")
        private val appKeyKey = stringPreferencesKey("appKeyKey")
        private val deviceKeyKey = stringPreferencesKey("deviceKeyKey")
        /**
         * The time is kept as epoch milliseconds and converted in both directions through
         * TimeConversions.
         */
        private val consentBarRedisplayedKey = longPreferencesKey("consentBarRedisplayedTimestamp")
    }

    private suspend fun getDeviceKey(): String? =
        dataStore.data.first()[deviceKeyKey]

    private suspend fun getAppKey(): String? =
        dataStore.data.first()[appKeyKey]

    /**
     * Only three purposes have a key, so setConsent throws IllegalStateException for any other
     * purpose.
     */
    private fun consentKeyFor(purpose: Purpose): Preferences.Key<Boolean> = when (purpose) {
        Purpose.ANALYTICS -> analyticsConsentKey
        Purpose.MARKETING -> marketingConsentKey
        Purpose.THIRD_PARTY_CONTENT -> thirdPartyConsentKey
        else -> throw IllegalStateException("$purpose not supported via data store")
    }

    // Applies the transform to a mutable copy of the stored preferences and stores the result.
    private suspend fun DataStore<Preferences>.editPreferences(transform: (MutablePreferences) -> Unit) {
        // DataStore's updateData runs the transform against the latest stored data and writes the
        // result in one step.
        updateData { preferences ->
            preferences.toMutablePreferences().also(transform)
        }
    }

    /**
     * Any type other than DEVICE reads the app key, which matches the split used in setAuthKey.
     */
    suspend fun getAuthKey(type: AuthKeyType): String? = when {
        type == AuthKeyType.DEVICE -> getDeviceKey()
        else -> getAppKey()
    }

    /**
     * This returns null when no time was ever stored. Otherwise the stored milliseconds become an
     * Instant and then pass through fromTimestamp.
     */
    suspend fun getConsentBarRedisplayedAt() =
        dataStore.data.first()[consentBarRedisplayedKey]
            ?.let { Instant.fromEpochMilliseconds(it) }
            ?.let { it.fromTimestamp() }

    suspend fun isMigrationDone(): Boolean = dataStore.data.first()[migrationDoneKey] ?: false

    suspend fun setAuthKey(type: AuthKeyType, key: String?) {
        // A null key writes nothing, so the stored key stays and cannot be cleared through this
        // method.
        if (key == null) return

        dataStore.editPreferences {
            it[if (type == AuthKeyType.DEVICE) deviceKeyKey else appKeyKey] = key
        }
    }

    suspend fun setConsentBarRedisplayedAt(date: LocalDateTime) {
        // The date goes through toTimestamp and is then stored as epoch milliseconds, the form
        // that getConsentBarRedisplayedAt reads back.
        val timestamp = date.toTimestamp().toEpochMilliseconds()
        dataStore.editPreferences {
            it[consentBarRedisplayedKey] = timestamp
        }
    }

    suspend fun setMigrationDone() {
        dataStore.editPreferences {
            it[migrationDoneKey] = true
        }
    }

    suspend fun setConsent(purpose: Purpose, consented: Boolean) {
        // The key is chosen before editing, so an unsupported purpose throws before anything is
        // written.
        val key = consentKeyFor(purpose)
        dataStore.editPreferences { it[key] = consented }
    }
}
