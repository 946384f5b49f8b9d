/*
 * Decides whether a secondary location option may be offered, and checks coordinates against a
 * reverse-geocoding API. refreshSecondaryFlag saves a boolean from a remote API in preferences.
 * observeSecondaryAllowed combines that stored value with an in-memory flag set by
 * markSecondaryRequested, so once the option is requested it stays off for as long as this
 * repository instance lives.
 */
package app.geolocation

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import caldavex.locationPreferences
import app.defaults.update
import geolocation2.GeolocationApi
import geolocation2.SecondaryGeolocationApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import retrofit2.HttpException

class SecondaryLocationRepository(
    private val context: Context,
    private val locationApi: GeolocationApi,
    private val splashApi: SecondaryGeolocationApi
    ) {

    private val Context.dataStore get() = locationPreferences

    /**
     * In memory only: a new repository starts with false again.
     */
    private val requestedFlag = MutableStateFlow(false)

    /**
     * Emits the stored flag, `false` when nothing is stored.
     */
    private fun preferenceFlow(): Flow<Boolean> =
        context.dataStore.data.map { preferences -> preferences[secondaryLocationKey] ?: false }

    private suspend fun saveSecondaryFlag(enabled: Boolean) {
        context.dataStore.update { this[secondaryLocationKey] = enabled }
    }

    /**
     * An HTTP 403 maps to INVALID. Any other thrown error, including network failures, maps to
     * FAIL, so callers never see an exception.
     */
    suspend fun fetchSecondaryStatus(coords: Coordinates): ValidationResult {
        return try {
            locationApi.reverseGeocode(longitude = coords.longitude, latitude = coords.latitude)
        } catch (error: Throwable) {
            if (error is HttpException && error.code() == 403) {
                ValidationResult.INVALID
            } else {
                ValidationResult.FAIL
            }
        }
    }

    fun observeSecondaryAllowed(): Flow<Boolean> {
        // Example: stored true and not requested gives true; after markSecondaryRequested the
        // result is false whatever is stored.
        return combine(preferenceFlow(), requestedFlag) { enabled, blocked -> enabled && !blocked }
    }

    suspend fun refreshSecondaryFlag() {
        val remote = splashApi.getSecondaryGeolocation()
        saveSecondaryFlag(remote.isLocationButtonShown)
    }

    fun markSecondaryRequested() {
        requestedFlag.value = true
    }

    companion object {
        private val secondaryLocationKey = booleanPreferencesKey("SECONDARY_LOCATION_KEY")
    }
}
