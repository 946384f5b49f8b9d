/*
 * Keeps one device token in encrypted shared preferences under a fixed key. Both the preference
 * names and the values are encrypted with an AES256-GCM master key, and a companion cache hands
 * out one shared store.
 */
package device.token

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

class DeviceTokenStore(context: Context) {

    private val encryptedPrefs = MasterKey.Builder(context)
        .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
        .build()

    private val preferences: SharedPreferences = EncryptedSharedPreferences.create(
        context,
        "device_token_prefs",
        encryptedPrefs,
        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
    )

    fun getToken(): String? = preferences.getString("trusted_device_token", null)

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background, so a
     * failed write is not reported to the caller.
     */
    fun saveToken(token: String) {
        preferences.edit().putString("trusted_device_token", token).apply()
    }

    companion object {

        private var instance: DeviceTokenStore? = null

        /**
         * The first caller's context builds the cached instance, and any context passed later is
         * ignored.
         */
        fun getInstance(context: Context): DeviceTokenStore {
            return instance ?: DeviceTokenStore(context).also {
                instance = it
            }
        }
    }
}
