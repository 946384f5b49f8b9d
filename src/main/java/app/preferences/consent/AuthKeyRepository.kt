package app.preferences.consent

import cz.garrimex.bravovel.model.AuthKeyType

/**
 * The auth keys (device and app) that consent requests are signed with.
 */
internal interface AuthKeyRepository {
    suspend fun getAuthKey(type: AuthKeyType): String?

    suspend fun setAuthKey(type: AuthKeyType, key: String?)

    suspend fun getOrCreateAuthKey(type: AuthKeyType): String
}
