/*
 * Drives a map screen of nearby branches. It fetches one current location, then loads the branches
 * near it and exposes them, the screen state and one-shot events as LiveData. Location permission
 * and the last location are kept as state. When permission exists but no location is known, a
 * refresh event is emitted instead of loading, which leaves the location fetch to whoever observes
 * refreshEvent.
 */
package app.branches.map

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.branches.BranchesConfiguration
import app.branches.BranchesRepository
import app.common.event.Event
import app.di7.launchSafely
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.maps.model.Marker
import cz.garrimex.branches.model.response.BranchResponse
import app.state.ContentState
import app.state.ErrorState
import app.state.LifecycleScreen
import app.state.LoadingState
import app.state.ScreenStateViewModel

class BranchesMapViewModel(
    private val branchesRepository: BranchesRepository,
    private val branchesConfiguration: BranchesConfiguration,
    private val singleLocationProvider: SingleLocationProvider
) : ViewModel(),
    LifecycleScreen {

    /**
     * Stays null until loadCurrentLocation succeeds. While it is null, loadBranchesNearLocation
     * does nothing and requestBranchesIfPermitted emits a refresh instead.
     */
    private var lastLocation: Location? = null
    /**
     * Set to true by onPermissionGranted, or to either value by setLocationPermissionGranted.
     * While it is false, requestBranchesIfPermitted does nothing.
     */
    private var hasLocationPermission = false

    val uiState = ScreenStateViewModel(LoadingState)

    val branchesData: MutableLiveData<List<BranchResponse>?> = MutableLiveData()
    val errorEvent: MutableLiveData<Event<Throwable>> = MutableLiveData()
    val refreshEvent: MutableLiveData<Event<Unit>> = MutableLiveData()
    val bannerEvent: MutableLiveData<Event<String>> = MutableLiveData()
    val mapReadyEvent: MutableLiveData<Boolean> = MutableLiveData()
    val locationErrorEvent: MutableLiveData<Event<ResolvableApiException>> = MutableLiveData()
    val markerSelectedEvent: MutableLiveData<Event<Long>> = MutableLiveData()

    override val errorVisible: LiveData<*> get() = uiState.isError

    override val errorState: LiveData<Throwable?> get() = uiState.error

    fun onPermissionGranted() {
        hasLocationPermission = true
        requestBranchesIfPermitted()
    }

    fun onBannerClicked() {
        bannerEvent.value = Event(branchesConfiguration.appId)
    }

    override fun onRetry() {
        refreshEvent.value = Event(Unit)
    }

    fun onScreenResumed() {
        requestBranchesIfPermitted()
    }

    fun onMarkerClicked(marker: Marker) {
        // A marker whose tag is null or not a Long makes this cast throw.
        markerSelectedEvent.value = Event(marker.tag as Long)
    }

    /**
     * Unlike onPermissionGranted, this only records the value and triggers no loading.
     */
    fun setLocationPermissionGranted(hasPermission: Boolean) {
        hasLocationPermission = hasPermission
    }

    fun showError(throwable: Throwable) {
        uiState.setState(ErrorState((throwable)))
    }

    fun onMapReady() {
        mapReadyEvent.value = true
    }

    fun loadBranchesNearLocation() {
        viewModelScope.launchSafely(
            onError = { error -> errorEvent.value = Event(error) }
        ) {
            // Loads only when a location is known. Errors reported here go to errorEvent rather
            // than uiState, so a failed branch load leaves the screen state as it was.
            lastLocation?.let { location ->
                branchesData.value = branchesRepository.getNearbyBranches(location)
            }
        }
    }

    fun loadCurrentLocation() {
        // A ResolvableApiException, such as one from the settings check in SingleLocationProvider,
        // is passed on as locationErrorEvent. Any other error puts the screen into ErrorState.
        viewModelScope.launchSafely(
            onError = { error ->
                if (error is ResolvableApiException) {
                    locationErrorEvent.value = Event(error)
                } else {
                    uiState.postState(ErrorState(error))
                }
            }
        ) {
            uiState.setState(LoadingState)
            lastLocation = singleLocationProvider.getCurrentLocation()
            uiState.postState(ContentState)
            // This runs after lastLocation is assigned, so the nested load sees the new location.
            // It starts its own coroutine with its own error handling.
            loadBranchesNearLocation()
        }
    }

    // Without a known location a refresh is requested first; otherwise branches are loaded directly.
    private fun requestBranchesIfPermitted() {
        if (hasLocationPermission && lastLocation == null) {
            refreshEvent.value = Event(Unit)
        } else if (hasLocationPermission) {
            loadBranchesNearLocation()
        }
    }
}
