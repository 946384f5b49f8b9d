/*
 * Persists display flags and the last logged-in email in a Preferences DataStore. Each setter
 * writes one typed key through update. Each reader maps the store's data to that key, with a
 * default for a key never written. Flag readers return flows that emit again on every store
 * change, while the email reader suspends for one current value.
 */
package app.preferences

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import app.defaults.update
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class SettingsStore(private val context: Context) {

    /**
     * Declared inside the class, so only this class's members reach this extension; every key
     * below lives in this one named store.
     */
    private val Context.dataStore by preferencesDataStore(
        name = "preferences_data_store"
    )

    /**
     * The strings are the stored key names; renaming one orphans saved values, so readers fall
     * back to their defaults.
     */
    private val trackingInWidgetsKey = booleanPreferencesKey("tracking_in_widgets")
    private val showBalanceKey = booleanPreferencesKey("show_balance")
    private val showLoggedTimeKey = booleanPreferencesKey("show_logged_time")
    private val stopAnimationsKey = booleanPreferencesKey("stop_animations")
    private val lastLoggedEmailKey = stringPreferencesKey("last_logged_email")
    private val useNewHostpageKey = booleanPreferencesKey("use_new_hostpage")

    suspend fun setTrackingInWidgets(trackingInWidgets: Boolean) {
        context.dataStore.update {
            this[trackingInWidgetsKey] = trackingInWidgets
        }
    }

    suspend fun setUseNewHostpage(useNewHostpage: Boolean){
        context.dataStore.update {
            this[useNewHostpageKey] = useNewHostpage
        }
    }

    suspend fun setLastLoggedEmail(email: String){
        context.dataStore.update {
            this[lastLoggedEmailKey] = email
        }
    }
    /**
     * The skipPayslips argument is stored as the show_balance flag.
     */
    suspend fun setShowBalance(skipPayslips: Boolean) {
        context.dataStore.update {
            this[showBalanceKey] = skipPayslips
        }
    }

    /**
     * Likewise stored under show_logged_time.
     */
    suspend fun setShowLoggedTime(skipPayslips: Boolean) {
        context.dataStore.update {
            this[showLoggedTimeKey] = skipPayslips
        }
    }

    suspend fun setStopAnimations(stopAnimations: Boolean) {
        context.dataStore.update {
            this[stopAnimationsKey] = stopAnimations
        }
    }

    /**
     * Takes only the first emission, giving a snapshot rather than updates; an email never set
     * yields an empty string.
     */
    suspend fun getLastLoggedEmail(): String {
        return context.dataStore.data
            .map { preferences ->
                preferences[lastLoggedEmailKey] ?: ""
            }.first()
    }

    fun getTrackingInWidgetsFlow(): Flow<Boolean> {
        return context.dataStore.data
            .map { preferences ->
                preferences[trackingInWidgetsKey] ?: false
            }
    }

    /**
     * Defaults to true when unset, unlike the tracking, animation and hostpage flags, which
     * default to false.
     */
    fun getShowBalanceFlow(): Flow<Boolean> {
        return context.dataStore.data
            .map { preferences ->
                preferences[showBalanceKey] ?: true
            }
    }

    /**
     * Also defaults to true when unset.
     */
    fun getShowLoggedTimeFlow(): Flow<Boolean> {
        return context.dataStore.data
            .map { preferences ->
                preferences[showLoggedTimeKey] ?: true
            }
    }

    fun getStopAnimationsFlow(): Flow<Boolean> {
        return context.dataStore.data
            .map { preferences ->
                preferences[stopAnimationsKey] ?: false
            }
    }

    /**
     * Emits false until setUseNewHostpage has stored a value.
     */
    fun getUseNewHostpageFlow(): Flow<Boolean> {
        return context.dataStore.data.map { preferences ->
            preferences[useNewHostpageKey] ?: false
        }
    }
}
