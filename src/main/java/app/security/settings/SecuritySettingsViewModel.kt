/*
 * Backs a security settings screen by holding each switch state and one-shot dialog request in
 * LiveData and translating user toggles into writes to preference, admin, login or PowerAuth
 * stores. Activation, biometry and auto-login states are read synchronously from their sources at
 * construction and again only in refreshStatus, while the others follow flows collected in
 * viewModelScope from init onward. stateFlow combines activation with login state, uiState turns
 * that into a Visibility, and combinedVisibility pairs it with biometryEnabled.
 */
package app.security.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.biometry.viewmodel.BiometrySwitchViewModel
import app.common.event.Event
import app.ids.UserSyncRepository
import app.login.AutoLoginManager
import app.powerauth.PowerAuthWrapper
import app.preferences.SettingsStore
import app.push.DeepLinkBuilder
import app.push.Visibility
import app.settings.AdminSettingsStore
import biometry.BiometryHelper
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class SecuritySettingsViewModel(
    private val powerAuth: PowerAuthWrapper,
    private val userRepository: UserSyncRepository,
    private val preferencesRepository: SettingsStore,
    private val automaticLoginRepository: AutoLoginManager,
    private val powerAuthProxy: BiometryHelper,
    private val adminSettingsDataStore: AdminSettingsStore,
    private val settingsLinkBuilder: DeepLinkBuilder
) : ViewModel() {

    private val loading = MutableLiveData(false)
    private val biometricToggle = MutableLiveData(false)
    private val lockEnabled = MutableLiveData(false)
    private val activationEnabled = MutableLiveData(false)
    /**
     * These three are snapshots, not subscriptions: they change only through refreshStatus or the
     * toggle handlers.
     */
    private val powerAuthActive = MutableLiveData(powerAuth.hasValidActivation())
    private val biometryEnabled = MutableLiveData(powerAuth.isActivated())
    private val automaticLoginEnabled = MutableLiveData(automaticLoginRepository.isAutoLoginShown())
    private val notificationsEnabled = MutableLiveData(false)
    private val showWarningEvent = MutableLiveData<Event<Unit>>()
    private val showActivateEvent = MutableLiveData<Event<Unit>>()
    private val showConfirmEvent = MutableLiveData<Event<Unit>>()
    private val showRemoveEvent = MutableLiveData<Event<String>>()
    private val showSettingsEvent = MutableLiveData<Event<Unit>>()
    private val showAdminEvent = MutableLiveData<Event<Unit>>()
    private val showErrorEvent = MutableLiveData<Event<Unit>>()

    /**
     * Kept in memory only, so a recreated view model starts counting from zero again.
     */
    private var attemptCount = 0

    /**
     * True only when both activation and login are true, e.g. active true with notifications false
     * gives false; null if either source is null. It starts as false until a source delivers.
     */
    private val stateFlow: MediatorLiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        fun updateValue() {
            val active = powerAuthActive.value
            val notifications = notificationsEnabled.value
            value = if (active != null && notifications != null) active and notifications else null
        }
        addSource(powerAuthActive) { updateValue() }
        addSource(notificationsEnabled) { updateValue() }
        value = false
    }

    private val uiState: LiveData<Visibility> = stateFlow
        .map { isActive ->
            if (isActive && powerAuth.isBiometryEnrolled()) {
                Visibility.Shown(powerAuthProxy.biometryType)
            } else Visibility.Hidden
        }

    private val combinedVisibility = BiometrySwitchViewModel(uiState, biometryEnabled)

    init {
        startUserObserver()
        startStateObservers()
    }

    private fun startStateObservers() {
        viewModelScope.launch {
            // Mirrors the admin enabled flag, which toggleBiometry flips.
            adminSettingsDataStore.observeEnabled().collectLatest { loading.value = it }
        }
        viewModelScope.launch {
            preferencesRepository.getShowLoggedTimeFlow().collectLatest {
                // Stored inverted, so a preference of false shows the toggle as on.
                biometricToggle.value = !it
            }
        }
        viewModelScope.launch {
            preferencesRepository.getStopAnimationsFlow().collectLatest { lockEnabled.value = it }
        }
        viewModelScope.launch {
            preferencesRepository.getTrackingInWidgetsFlow().collectLatest {
                activationEnabled.value = it
            }
        }
    }

    private fun startUserObserver() {
        viewModelScope.launch {
            userRepository.observeLoggedIn().collectLatest { notificationsEnabled.value = it }
        }
    }

    private fun toggleBiometry() {
        viewModelScope.launch {
            // Reads the current flag once with first() and writes its negation, so each call flips
            // the stored value.
            val current = adminSettingsDataStore.observeEnabled().first()
            adminSettingsDataStore.setEnabled(!current)
        }
    }

    fun refreshStatus() {
        // Writing powerAuthActive also makes stateFlow and uiState recompute.
        powerAuthActive.value = powerAuth.hasValidActivation()
        biometryEnabled.value = powerAuth.isActivated()
        automaticLoginEnabled.value = automaticLoginRepository.isAutoLoginShown()
    }

    fun getUiState(): LiveData<Visibility> = uiState
    /**
     * These getters hand out the mutable holders, so the view can set values that the toggle
     * handlers below then read and save.
     */
    fun getShowErrorEvent(): MutableLiveData<Event<Unit>> = showErrorEvent
    fun getShowWarningEvent(): MutableLiveData<Event<Unit>> = showWarningEvent
    fun getShowConfirmEvent(): MutableLiveData<Event<Unit>> = showConfirmEvent
    fun getShowAdminEvent(): MutableLiveData<Event<Unit>> = showAdminEvent
    fun getShowSettingsEvent(): MutableLiveData<Event<Unit>> = showSettingsEvent
    fun getShowRemoveEvent(): MutableLiveData<Event<String>> = showRemoveEvent
    fun getShowActivateEvent(): MutableLiveData<Event<Unit>> = showActivateEvent

    // Every fourth call resets the counter and flips the admin setting.
    fun registerAttempt() {
        // Calls one to three only count up; the fourth resets to zero and flips the setting.
        if (attemptCount < 3) {
            attemptCount++
        } else {
            attemptCount = 0
            toggleBiometry()
        }
    }

    fun getLoading(): MutableLiveData<Boolean> = loading
    fun getAutomaticLoginEnabled(): MutableLiveData<Boolean> = automaticLoginEnabled
    fun getCombinedVisibility(): LiveData<Boolean> = combinedVisibility
    fun getBiometryEnabled(): MutableLiveData<Boolean> = biometryEnabled
    fun getBiometricToggle(): MutableLiveData<Boolean> = biometricToggle
    fun getStateFlow(): MediatorLiveData<Boolean> = stateFlow
    fun getPowerAuthActive(): MutableLiveData<Boolean> = powerAuthActive
    fun getLockEnabled(): MutableLiveData<Boolean> = lockEnabled
    fun getActivationEnabled(): MutableLiveData<Boolean> = activationEnabled
    fun getNotificationsEnabled(): MutableLiveData<Boolean> = notificationsEnabled

    fun saveAutomaticLogin() {
        // Saves whatever value the holder has now; nothing is written while it is null.
        automaticLoginEnabled.value?.let { automaticLoginRepository.setAutoLoginShown(it) }
    }

    fun onBiometryToggled() {
        // Acts on the value already in biometryEnabled, i.e. the state after the user flipped the
        // switch.
        biometryEnabled.value?.let { isEnabled ->
            if (isEnabled) {
                // Enabling only asks for a warning here; if biometry is unusable, an error event
                // fires and the switch is reverted to false.
                if (powerAuth.canUseBiometry()) showWarningEvent.value = Event(Unit)
                else {
                    showErrorEvent.value = Event(Unit)
                    biometryEnabled.value = false
                }
            } else {
                // Disabling removes the local activation and clears the auto-login flag in the
                // store, but automaticLoginEnabled keeps its old value until refreshStatus.
                powerAuth.removeLocalActivation()
                automaticLoginRepository.setAutoLoginShown(false)
            }
        }
    }

    fun emitConfirmEvent() {
        showConfirmEvent.value = Event(Unit)
    }

    fun emitAdminEvent() {
        showAdminEvent.value = Event(Unit)
    }

    fun onBiometricToggle() {
        biometricToggle.value?.let { current ->
            viewModelScope.launch { preferencesRepository.setShowLoggedTime(!current) }
        }
    }

    fun emitSettingsEvent() {
        showSettingsEvent.value = Event(Unit)
    }

    fun onPowerAuthToggle() {
        // An active state asks the view to confirm activation, while an inactive one resets the
        // PowerAuth session at once.
        powerAuthActive.value?.let { isActive ->
            if (isActive) showActivateEvent.value = Event(Unit)
            else powerAuth.resetSession()
        }
    }

    fun onLockToggle() {
        lockEnabled.value?.let { enabled ->
            viewModelScope.launch { preferencesRepository.setStopAnimations(enabled) }
        }
    }

    fun onActivationToggle() {
        activationEnabled.value?.let { enabled ->
            viewModelScope.launch { preferencesRepository.setTrackingInWidgets(enabled) }
        }
    }
}
