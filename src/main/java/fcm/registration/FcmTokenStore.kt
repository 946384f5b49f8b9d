/*
 * Keeps one token string in a Preferences DataStore and exposes it as a Flow. A missing key reads
 * as an empty string, and saving null writes an empty string, so readers never get null.
 */
package fcm.registration

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal class FcmTokenStore(private val context: Context){
    /**
     * The delegate creates the DataStore backed by the fcm_token_datastore file on first access.
     */
    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "fcm_token_datastore")

    private val tokenKey = stringPreferencesKey(TOKEN_KEY_NAME)

    companion object {
        private const val TOKEN_KEY_NAME = "fcm_token_key"
    }

    /**
     * Emits the stored token again on each preferences change, or an empty string if the key has
     * never been written.
     */
    fun getTokenFlow(): Flow<String> =
        context.dataStore.data.map { preferences ->
            preferences[tokenKey] ?: ""
        }

    // A null token is stored as an empty string
    suspend fun saveToken(token: String?) =
        context.dataStore.edit { preferences ->
            preferences[tokenKey] = token.orEmpty()
        }
}
