package app.preferences.consent

import Lr.i_2
import Lr.m_2
import T1.c_2
import T1.f_2
import app.consent.fromTimestamp
import app.consent.toTimestamp
import cz.garrimex.bravovel.model.AuthKeyType
import cz.garrimex.bravovel.model.Purpose

internal class ConsentPreferences(
    private val dataStore: P1.h_2<f_2>
) {
    companion object {
        /**
         * These names are the stored identifiers, so renaming one loses values already saved under
         * it.
         */
        private val migrationDoneKey = T1.h_2.a("isMigrationDoneKey")
        private val analyticsConsentKey = T1.h_2.a("isAnalyticsConsentedKey")
        private val marketingConsentKey = T1.h_2.a("isMarketingConsentedKey")
        private val thirdPartyConsentKey = T1.h_2.a("isThirdPartyConsentedKey")
        private val appKeyKey = T1.h_2.g("appKeyKey")
        private val deviceKeyKey = T1.h_2.g("deviceKeyKey")
        private val consentBarRedisplayedKey = T1.h_2.f("consentBarRedisplayedTimestamp")
    }

    private suspend fun getDeviceKey(): String? =
        Cr.h_2.D(dataStore.data).b(deviceKeyKey)

    private suspend fun getAppKey(): String? =
        Cr.h_2.D(dataStore.data).b(appKeyKey)

    /**
     * Only these three purposes have stored flags; any other purpose throws here.
     */
    private fun consentKeyFor(purpose: Purpose): f_2.a_2<Boolean> = when (purpose) {
        Purpose.ANALYTICS -> analyticsConsentKey
        Purpose.MARKETING -> marketingConsentKey
        Purpose.THIRD_PARTY_CONTENT -> thirdPartyConsentKey
        else -> throw IllegalStateException("$purpose not supported via data store")
    }

    // Applies the transform to a mutable copy of the stored preferences and stores the result.
    private suspend fun P1.h_2<f_2>.editPreferences(transform: (c_2) -> Unit) {
        a { preferences ->
            preferences.c().also(transform)
        }
    }

    /**
     * Every type other than DEVICE reads and writes the app key.
     */
    suspend fun getAuthKey(type: AuthKeyType): String? = when {
        type == AuthKeyType.DEVICE -> getDeviceKey()
        else -> getAppKey()
    }

    /**
     * Returns null when no timestamp was ever saved.
     */
    suspend fun getConsentBarRedisplayedAt() =
        Cr.h_2.D(dataStore.data).b(consentBarRedisplayedKey)
            ?.let { i_2.Companion.a(it) }
            ?.let { fromTimestamp(it) }

    /**
     * A missing flag counts as false, so a fresh store reports migration as not done.
     */
    suspend fun isMigrationDone(): Boolean = Cr.h_2.D(dataStore.data).b(migrationDoneKey) ?: false

    suspend fun setAuthKey(type: AuthKeyType, key: String?) {
        // A null key returns without writing, so a stored key is never cleared here.
        if (key == null) return

        dataStore.editPreferences {
            it.i(if (type == AuthKeyType.DEVICE) deviceKeyKey else appKeyKey, key)
        }
    }

    suspend fun setConsentBarRedisplayedAt(date: m_2) {
        val timestamp = toTimestamp(date).m()
        dataStore.editPreferences {
            it.i(consentBarRedisplayedKey, timestamp)
        }
    }

    suspend fun setMigrationDone() {
        dataStore.editPreferences {
            it.i(migrationDoneKey, true)
        }
    }

    suspend fun setConsent(purpose: Purpose, consented: Boolean) {
        val key = consentKeyFor(purpose)
        dataStore.editPreferences { it.i(key, consented) }
    }
}
