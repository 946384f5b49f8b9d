/*
 * Drives the account screen. On creation it copies the balance flow and the show-balance
 * preference into LiveData and reads one config flag once. The fragment then calls
 * loadAccountData, and onRetry runs it again. The user state decides whether the screen shows the
 * full name or raises a net-loss or restricted event. One-shot signals are wrapped in Event, and
 * onNetLossChanged writes the preference's current value back.
 */
package myaccount

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.access.AccountAccessChecker
import app.common.event.Event
import app.ids.ClearUserSessionUseCase
import app.ids.UserSyncRepository
import app.myaccount.config.MyAccountConfigRepository
import app.preferences.ConsentDeclined
import app.preferences.LoggedUser
import app.preferences.SettingsStore
import app.preferences.UserRepository
import app.state.LifecycleScreen
import app.state.LoadingState
import app.state.ScreenStateViewModel
import java.math.BigDecimal
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class MyAccountViewModel(
    private val userDbRepository: UserRepository,
    private val userRepository: UserSyncRepository,
    private val preferencesRepository: SettingsStore,
    private val myAccountConfigRepository: MyAccountConfigRepository,
    private val isAccountTerminationRequestedUseCase: AccountAccessChecker,
    private val isSessionEnd: ClearUserSessionUseCase,
    savedStateHandle: SavedStateHandle,
) : ViewModel(),
    LifecycleScreen {
    /**
     * Keeps the running state collection so that a new load cancels the old one, leaving only one
     * collector.
     */
    private var loadJob: Job? = null
    private val _navigationEvent: MutableLiveData<Event<Unit>> = MutableLiveData()
    val navigationEvent get() = _navigationEvent

    private val _balanceLiveData: MutableLiveData<BigDecimal> = MutableLiveData()
    val balanceLiveData get() = _balanceLiveData

    private val _accountInfoLiveData: MutableLiveData<String?> = MutableLiveData()
    val accountInfoLiveData get() = _accountInfoLiveData

    private val _settingsEnabledLiveData: MutableLiveData<Boolean> = MutableLiveData(false)
    val settingsEnabledLiveData = _settingsEnabledLiveData

    private val _widgetEvent = MutableLiveData<Event<String>>()
    val widgetEvent get() = _widgetEvent

    /**
     * Set once during init from the config repository and never changed by user state.
     */
    val netLossStateLiveData = MutableLiveData<Boolean>(false)

    val dialogEvent get() = _dialogEvent
    private val _dialogEvent: MutableLiveData<Event<Unit>> = MutableLiveData()

    val infoEvent get() = _infoEvent
    private val _infoEvent: MutableLiveData<Event<String>> = MutableLiveData()

    private val _restricitedEvent = MutableLiveData<Event<Unit>>()
    val restrictedEvent get() = _restricitedEvent

    private val _netLossEvent = MutableLiveData<Event<Unit>>()
    val netLossEvent get() = _netLossEvent

    /**
     * Starts false and becomes true after the first state of any type, so only a ConsentDeclined
     * that arrives first can raise the net-loss event. It is not reset when loadAccountData runs
     * again.
     */
    private var isAccountTerminationRequested = false

    private val screenState = ScreenStateViewModel(LoadingState)
    override val errorVisible = screenState.isError
    override val errorState = screenState.error

    /**
     * Stays null until the show-balance flow first emits, which is what onNetLossChanged checks.
     */
    val netLossEnabled = MutableLiveData<Boolean>()

    /**
     * Read once at construction; with no deeplink key this gives false.
     */
    private val args: MyAccountFragmentArgs = MyAccountFragmentArgs.fromSavedStateHandle(savedStateHandle)
    private val isShowNetLossFlow: Boolean get() = args.deeplink

    init {
        viewModelScope.launch {
            // Each balance the flow emits replaces the LiveData value; the collection ends when
            // viewModelScope is cleared.
            userDbRepository.balanceFlow().collectLatest {
                _balanceLiveData.value = it
            }
        }
        viewModelScope.launch {
            preferencesRepository.getShowBalanceFlow().collectLatest {
                netLossEnabled.value = it
            }
        }

        viewModelScope.launch {
            netLossStateLiveData.value = myAccountConfigRepository.isTwoFactorDisplayEnabled()
        }
    }

    override fun onRetry() {
        loadAccountData()
    }

    /**
     * Загрузка данных аккаунта
     */
    fun loadAccountData() {
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            userDbRepository.observeState().collectLatest {
                if (it is LoggedUser) {
                    _accountInfoLiveData.value = it.getFullName()
                } else if (it is ConsentDeclined) {
                    // Example: deeplink true and a first state of ConsentDeclined gives
                    // netLossEvent. If LoggedUser arrived first, a later ConsentDeclined gives
                    // restrictedEvent instead.
                    if (isShowNetLossFlow && !isAccountTerminationRequested) {
                        _netLossEvent.value = Event(Unit)
                    } else {
                        _restricitedEvent.value = Event(Unit)
                    }
                }
                // Runs after every state, LoggedUser included, so everything after the first state
                // takes the restricted branch.
                isAccountTerminationRequested = true
            }
        }
    }

    fun requestAccountTermination() {
        viewModelScope.launch {
            // The settings switch mirrors whether access is allowed; until this finishes it stays
            // at its initial false.
            _settingsEnabledLiveData.value = isAccountTerminationRequestedUseCase.isAccessAllowed()
        }
    }

    fun checkSessionEnd() {
        viewModelScope.launch {
            // The use case is called as a function, and navigation is signalled only when it
            // returns true.
            if (isSessionEnd()) {
                _navigationEvent.value = Event(Unit)
            }
        }
    }

    fun loadUserData() {
        viewModelScope.launch {
            userRepository.unmapUser()
        }
    }

    /**
     * Ответственная игра
     */
    fun onGarriRioClick() {
        // One click posts both events: the text first, then the dialog trigger.
        _infoEvent.value = Event("Responsible gaming tools")
        _dialogEvent.value = Event(Unit)
    }

    /**
     * Событие виджета
     */
    fun onWidgetClick(widget: String) {

        // Only the "netloss" widget also posts an info text; every widget id is still forwarded
        // through widgetEvent.
        if(widget == "netloss") {
            _infoEvent.value = Event("Information obligation")
        }
        _widgetEvent.value = Event(widget)
    }

    /**
     * Сохраняет текущее значение настройки, если оно уже загружено
     */
    fun onNetLossChanged() {
        // If the preference has not loaded yet, the value is null and nothing is saved.
        netLossEnabled.value?.let { netLossEnabled ->
            viewModelScope.launch {
                preferencesRepository.setShowBalance(netLossEnabled)
            }
        }
    }
}
