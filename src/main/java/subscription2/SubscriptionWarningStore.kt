/*
 * Stores whether the subscription warning has been dismissed as one boolean in a Preferences
 * DataStore. It is read as a flow and written through a suspend setter.
 */
package subscription2

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import app.defaults.update
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class SubscriptionWarningStore(private val context: Context) {

    private val Context.dataStore by preferencesDataStore(name = DATASTORE_PREFERENCES_NAME)

    private val dismissedKey = booleanPreferencesKey("is_subscription_warning_dismissed")

    /**
     * Emits false until a value has been written, so the warning counts as not dismissed by
     * default.
     */
    fun observeDismissed(): Flow<Boolean> = context.dataStore.data.map { it[dismissedKey] ?: false }

    suspend fun setDismissed(dismissed: Boolean) {
        context.dataStore.update { this[dismissedKey] = dismissed }
    }

    private companion object {
        const val DATASTORE_PREFERENCES_NAME = "preferences_subscription_warning"
    }
}
