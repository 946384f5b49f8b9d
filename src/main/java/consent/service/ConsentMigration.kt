/*
 * Copies three consent flags and the device auth key from the legacy SharedPreferences file into
 * ConsentPreferences once, guarded by a flag written after the copy.
 */
package consent.service

import android.content.Context
import android.content.Context.MODE_PRIVATE
import app.preferences.consent.ConsentPreferences
import cz.garrimex.bravovel.model.AuthKeyType
import cz.garrimex.bravovel.model.Purpose

/**
 * Migration class to read values from previous implementation of consent and migrate them to new DataStore implementation
 */
internal class ConsentMigration(
    context: Context,
    private val dataStore: ConsentPreferences,
) {
    private companion object {
        const val PREFERENCES = "PRIVACY_POLICY_PREFS"
        const val CONSENT_ANALYTICS = "ARG_ANALYTICS_CONSENTED"
        const val CONSENT_MARKETING = "ARG_MARKETING_CONSENTED"
        const val CONSENT_THIRD_PARTY = "ARG_THIRD_PARTY_CONTENT"
        const val AUTH_KEY = "ARG_APP_KEY"
    }

    private val preferences = context.getSharedPreferences(PREFERENCES, MODE_PRIVATE)

    /**
     * A missing legacy key reads as false, so an absent flag migrates as no consent.
     */
    private fun readConsent(key: String) = preferences.getBoolean(key, false)

    suspend fun migrate() {
        // Returning early keeps later launches from overwriting consent that changed after the
        // first migration.
        if (dataStore.isMigrationDone()) return

        dataStore.setConsent(Purpose.ANALYTICS, readConsent(CONSENT_ANALYTICS))
        dataStore.setConsent(Purpose.MARKETING, readConsent(CONSENT_MARKETING))
        dataStore.setConsent(Purpose.THIRD_PARTY_CONTENT, readConsent(CONSENT_THIRD_PARTY))
        // A missing key passes null to setAuthKey.
        dataStore.setAuthKey(AuthKeyType.DEVICE, preferences.getString(AUTH_KEY, null))
        // The flag is written last, so if an earlier write throws, the next launch runs the whole
        // migration again.
        dataStore.setMigrationDone()
    }
}
