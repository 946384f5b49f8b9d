/*
 * Splash screen view model that decides where the app goes after startup. The constructor starts
 * three coroutines: a one-time caldaVex gate read, the startup load, and banner collection. They
 * share loadingState: the gate can hold it true for four seconds, and the startup load posts its
 * navigation event only once it is false. The startup load runs the geolocation, update and rules
 * fetches in parallel, then posts a force-update, no-update or update-available event; a failure
 * posts an error or no-update event instead.
 */
package app.splash

import caldavex.CaldaVexRepository
import app.common.event.Event
import app.di7.DispatcherSet
import app.di7.launchSafely
import app.geolocation2.GeoLocationService
import app.rules.RulesRepository
import app.update.UpdateRepository
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import banners.repository.SplashBannerRepository
import cz.garrimex.loterie.update.model.NoUpdate
import cz.garrimex.loterie.update.model.Update
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import kotlin.time.Duration.Companion.seconds

class SplashFragmentViewModel(
    private val bannersRepository: SplashBannerRepository,
    private val geoLocationRepository: GeoLocationService,
    private val updateRepository: UpdateRepository,
    private val rulesRepository: RulesRepository,
    private val caldaVexRepository: CaldaVexRepository,
    private val dispatchersProvider: DispatcherSet
) : ViewModel() {

    /**
     * Shared gate between checkCaldaVex, dismissAgeLimitWarning and the startup collector; while
     * true, no navigation event is posted.
     */
    val loadingState = MutableStateFlow(false)

    /**
     * Starts with no banner until collectBanners emits its first combined value.
     */
    val bannerState = MutableStateFlow(SplashScreenState(false))

    val closeEvent = MutableLiveData<Event<Unit>>()
    val noUpdateEvent = MutableLiveData<Event<Unit>>()
    val forceUpdateEvent = MutableLiveData<Event<Unit>>()
    val errorEvent = MutableLiveData<Event<Unit>>()
    val bannerClickEvent = MutableLiveData<Event<String>>()
    val updateAvailableEvent = MutableLiveData<Event<Update>>()

    /**
     * All three launch in viewModelScope, so they are cancelled when the view model is cleared.
     */
    init {
        checkCaldaVex()
        loadStartup()
        collectBanners()
    }

    fun loadStartup() {
        viewModelScope.launchSafely(
            onError = { throwable ->
                // Retryable failures show an error, any other failure continues without an update
                if (UpdateRepository.getRetryableExceptions().any { it == throwable::class })
                    errorEvent.value = Event(Unit) else noUpdateEvent.value = Event(Unit)
            }
        ) {
            // awaitAll throws if any job fails, so the onError handler then picks errorEvent or
            // noUpdateEvent.
            val geoLocationJob = viewModelScope.async { fetchGeoLocation() }
            val updateJob = viewModelScope.async { fetchUpdate() }
            val rulesJob = viewModelScope.async { rulesRepository.updateRulesFromServer() }

            awaitAll(geoLocationJob, updateJob, rulesJob)

            // collectLatest restarts on every loadingState change, so a new true value cancels a
            // pending banner delay. Because a StateFlow never completes, the same events are
            // posted again each time the flag goes from true back to false.
            loadingState.collectLatest {
                if (it) return@collectLatest // await last splash end
                // A loaded banner stays on screen for two more seconds before navigation.
                if (bannerState.value.banner != null) delay(2.seconds)

                // A location that is not allowed posts only forceUpdateEvent and skips the update result.
                if (!geoLocationJob.await()) {
                    forceUpdateEvent.postValue(Event(Unit))
                    return@collectLatest
                }

                val update = updateJob.await()
                if (update is NoUpdate) {
                    noUpdateEvent.postValue(Event(Unit))
                } else {
                    updateAvailableEvent.postValue(Event(updateJob.await()))
                }
            }
        }
    }

    /**
     * Clearing the gate here lets the startup collector post its result.
     */
    fun dismissAgeLimitWarning() {
        closeEvent.value = Event(Unit)
        loadingState.value = false
    }

    /**
     * Does nothing when no banner is loaded.
     */
    fun onBannerClicked() {
        bannerState.value.banner?.let {
            bannerClickEvent.value = Event(it.link)
        }
    }

    /**
     * The Boolean result is false when the location is not allowed, which leads to
     * forceUpdateEvent.
     */
    private suspend fun fetchGeoLocation() = withContext(dispatchersProvider.default) {
        geoLocationRepository.checkAllowed()
    }

    private suspend fun fetchUpdate() = withContext(dispatchersProvider.default) {
        updateRepository.checkForUpdate(13550)
    }

    /**
     * Only the first emitted value is read, and later changes are ignored. When it is true,
     * loading stays true for four seconds and is then cleared.
     */
    private fun checkCaldaVex() {
        viewModelScope.launchSafely {
            val gate = caldaVexRepository.observeCaldaVex().first()
            loadingState.value = gate
            if (gate) {
                delay(4.seconds)
                loadingState.value = false
            }
        }
    }

    /**
     * combine waits until both sources have emitted, then rebuilds the state whenever the loading
     * flag or the banner changes.
     */
    private fun collectBanners() {
        viewModelScope.launchSafely {
            combine(loadingState, bannersRepository.loadSplashBanner(), ::SplashScreenState)
                .collectLatest { bannerState.value = it }
        }
    }
}
