/*
 * Drives a location check dialog. If the passed argument says permission is granted, it fetches
 * the device location, validates it through the repository and publishes the outcome as state.
 * Otherwise the state goes straight to permissions revoked. State starts as WAITING. Opening
 * settings sends the configured action to the view as a one-shot event.
 */
package geolocation.dialog

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di7.launchSafely
import app.common.event.Event
import app.geolocation.Coordinates
import app.geolocation.DeviceLocationSource
import app.geolocation.SecondaryLocationRepository
import app.geolocation.ValidationResult
import cz.garrimex.loterie.geolocation.dialog.LocationCheckArgument
import geolocation.LocationConfiguration

class LocationCheckViewModel(
    private val locationProvider: DeviceLocationSource,
    private val locationRepository: SecondaryLocationRepository,
    private val configuration: LocationConfiguration,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * Read from the saved-state arguments while the object is being built, before the init block
     * that depends on it.
     */
    private val locationCheckArgument: LocationCheckArgument =
        LocationCheckDialogArgs.fromSavedStateHandle(savedStateHandle).locationCheckArg

    private val mutableState = MutableStateFlow<LocationCheckResult>(LocationCheckResult.WAITING)
    val state = mutableState.asStateFlow()

    val events = MutableLiveData<Event<String>>()

    init {
        if (locationCheckArgument.isLocationPermissionGranted) {
            requestLocation()
        } else {
            mutableState.value = LocationCheckResult.LOCATION_PERMISSIONS_REVOKED
        }
    }

    private fun checkLocation(coordinates: Coordinates) {
        viewModelScope.launchSafely {
            val status = locationRepository.fetchSecondaryStatus(coordinates)
            // Any result other than VALID, including FAIL, records that a secondary request was
            // made before the state is published.
            if (status != ValidationResult.VALID) {
                locationRepository.markSecondaryRequested()
            }
            mutableState.value = when (status) {
                ValidationResult.VALID -> LocationCheckResult.LOCATION_VALID
                ValidationResult.INVALID -> LocationCheckResult.LOCATION_INVALID
                ValidationResult.FAIL -> LocationCheckResult.LOCATION_CHECK_FAIL
            }
        }
    }

    private fun requestLocation() {
        // Any failure while obtaining the device location marks the location as unavailable
        viewModelScope.launchSafely(onError = {
            mutableState.value = LocationCheckResult.LOCATION_UNAVAILABLE
        }) {
            locationProvider.fetchLocation().let {
                // Validation runs in a separate coroutine started by checkLocation, with its own
                // launchSafely call that lacks this onError handler.
                checkLocation(it)
            }
        }
    }

    fun openSettings() {
        // Wraps the configured settings action in an Event so that the view consumes it once.
        events.value = Event(configuration.settingsAction())
    }
}
