/*
 * Reads and writes auth keys by type through ConsentPreferences. getOrCreateAuthKey returns the
 * stored key, or makes a random UUID key, saves it and returns it.
 */
package app.preferences.consent

import cz.garrimex.bravovel.model.AuthKeyType
import java.util.UUID

internal class AuthKeyRepositoryImpl(
    private val dataStoreWrapper: ConsentPreferences,
) : AuthKeyRepository {
    override suspend fun getAuthKey(type: AuthKeyType): String? = dataStoreWrapper.getAuthKey(type)

    override suspend fun setAuthKey(type: AuthKeyType, key: String?) {
        dataStoreWrapper.setAuthKey(type, key)
    }

    override suspend fun getOrCreateAuthKey(type: AuthKeyType): String =
        getAuthKey(type) ?: generateAuthKey(type)

    /**
     * The new key is saved before it is returned, so later getAuthKey calls for the same type read
     * this value.
     */
    private suspend fun generateAuthKey(type: AuthKeyType): String =
        UUID.randomUUID().toString().also { setAuthKey(type, it) }
}
