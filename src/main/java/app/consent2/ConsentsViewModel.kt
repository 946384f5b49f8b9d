/*
 * Backs the consents screen: it observes the user's consent states into a state flow, saves single
 * toggles and bulk choices through the consent repository, and mirrors those choices to the
 * consent synchronizer. Each repository call first fetches the current user from the user sync
 * repository. URLs for the screen to open go out through consentBarLiveData, and a failed save
 * puts the consent's purpose on consentsLiveData. Progress and reload requests on resume are
 * forwarded to a delegate that receives this view model's scope at construction.
 */
package app.consent2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics4.ConsentSynchronizer
import app.common.event.Event
import app.consents.ConsentsFragmentArgs
import app.consents.ConsentsUiState
import app.di7.launchSafely
import app.ids.UserSyncRepository
import consent.service.ConsentRepository
import cz.garrimex.bravovel.model.Consent
import cz.garrimex.bravovel.model.Purpose
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine

class ConsentsViewModel(
    private val bravoVel: ConsentRepository,
    private val userRepository: UserSyncRepository,
    private val linkBuilder: PrivacyUrlResolver,
    private val showConsentsBarHelper: ConsentBarHelper,
    private val consentsDelegateImpl: ConsentViewModel,
    private val consentTracker: ConsentSynchronizer,
    savedStateHandle: SavedStateHandle,
) : ViewModel(),
    BravoVelCallbacks {

    /**
     * Holds the running observation so loadConsents can cancel it before starting another one.
     */
    private var consentsJob: Job? = null

    /**
     * Taken from the navigation arguments and passed to [ConsentBarHelper.showConsentBar]
     * as its forceShow flag.
     */
    private val consentsBarShown = ConsentsFragmentArgs.fromSavedStateHandle(savedStateHandle).fromConsentsBar
    /**
     * Carries the URLs to open: the privacy link, the consent rules link and any selected category
     * link.
     */
    val consentBarLiveData = MutableLiveData<Event<String>>()
    /**
     * Receives the purpose of a consent whose change failed to save.
     */
    val consentsLiveData = MutableLiveData<Event<Purpose>>()

    /**
     * Starts as Loading and becomes Loaded only once the combined flow in loadConsents first
     * emits.
     */
    private val _consentsStateFlow = MutableStateFlow<ConsentsUiState>(ConsentsUiState.Loading)
    val consentsStateFlow = _consentsStateFlow.asStateFlow()

    init {
        // The delegate launches in this view model's scope (ConsentViewModel.setScope comes before its other calls).
        consentsDelegateImpl.setScope(viewModelScope)
    }

    override fun onDataProcessingClicked() {
        viewModelScope.launchSafely {
            consentBarLiveData.value = Event(linkBuilder.resolvePrivacyUrl())
        }
    }

    /**
     * Handles the user toggling a consent.
     *
     * Flow:
     * 1. Report the change to [consentTracker].
     * 2. Save it for the current user via [ConsentRepository.updateConsentWithDependants].
     * 3. On failure, emit the consent's purpose to [consentsLiveData].
     */
    override fun onConsentChanged(item: Consent, isAccepted: Boolean) {
        viewModelScope.launchSafely(onError = {
            consentsLiveData.value = Event(item.purpose)
        }) {
            // The tracker is updated before the save runs, so it already holds the new choice if
            // the save then fails.
            consentTracker.updatePurpose(item.purpose, isAccepted)
            bravoVel.updateConsentWithDependants(
                authenticationDataVerification = userRepository.getCurrentUser(),
                purpose = item.purpose,
                shouldUpdateAll = isAccepted
            )
        }
    }

    fun showProgress() {
        consentsDelegateImpl.showProgress()
    }

    override fun onAgreedWithOnlyMandatoryClicked() {
        viewModelScope.launchSafely {
            // The repository call runs first, so if it throws, the tracker never revokes
            // preferences.
            bravoVel.loadAllConsents(userRepository.getCurrentUser())
            consentTracker.revokePreferences()
        }
    }

    fun showConsentBar() {
        viewModelScope.launchSafely {
            showConsentsBarHelper.showConsentBar(userRepository.getCurrentUser(), consentsBarShown)
        }
    }

    /**
     * The resume reload goes through the delegate, not through this class's loadConsents.
     */
    fun onResume() {
        consentsDelegateImpl.loadConsents()
    }

    fun loadConsents() {
        // Cancelling the previous job leaves a single collector writing to the state flow, so
        // repeated calls do not race.
        consentsJob?.cancel()
        consentsJob = viewModelScope.launchSafely {
            val userId = userRepository.getCurrentUser()
            // Only these four purposes are observed; combine emits nothing until both flows have
            // emitted, then builds a new Loaded state whenever either one changes.
            bravoVel.observeConsents(
                authenticationDataVerification = userId,
                purposes = listOf(
                    Purpose.FUNCTIONAL,
                    Purpose.ANALYTICS,
                    Purpose.MARKETING,
                    Purpose.THIRD_PARTY_CONTENT
                )
            ).combine(userRepository.observeLoggedIn()) { state, isLoggedIn ->
                ConsentsUiState.Loaded(
                    consents = state.consents,
                    isLoggedIn = isLoggedIn,
                    deviceAuthKey = state.deviceAuthKey
                )
            }.collect {
                _consentsStateFlow.value = it
            }
        }
    }

    override fun onGarrimexOnlineRulesClicked() {
        viewModelScope.launchSafely {
            consentBarLiveData.value = Event(linkBuilder.resolveConsentUrl())
        }
    }

    fun hideProgress() {
        consentsDelegateImpl.hideProgress()
    }

    override fun onAgreedWithAllClicked() {
        viewModelScope.launchSafely {
            // This follows the same order as the mandatory-only path: the repository call comes
            // first, and the tracker grants preferences only if that call completes.
            bravoVel.refreshAllConsents(userRepository.getCurrentUser())
            consentTracker.grantPreferences()
        }
    }

    override fun onCategorySelected(url: String) {
        // This runs synchronously, unlike the other link handlers, because the URL arrives ready
        // and needs no resolving.
        consentBarLiveData.value = Event(url)
    }
}
