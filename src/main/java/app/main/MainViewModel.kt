package app.main

import analytics.events.GenericEvent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.common.event.Event
import app.di7.launchSafely
import app.ids.UserSyncRepository
import app.lottery.SwitchState
import app.preferences.UserRepository
import app.tracking4.DefaultTracker
import app.update.UpdateChecker2
import app.update.UpdateTrigger
import app.update.UpdateViewModel
import cz.garrimex.loterie.core.ui.ToolbarItemsColor
import java.math.BigDecimal

/**
 * The main screen's view model: MainActivity, its layout activity_main (MainScreenBinding) and the
 * included bonus popup and consent banner bindings.
 */
class MainViewModel(
    private val userSyncRepository: UserSyncRepository,
    userRepository: UserRepository,
    private val tracker: DefaultTracker,
    updateChecker: UpdateChecker2,
    balanceFetchingBlocker: SwitchState,
) : ViewModel(), UpdateTrigger, ScreenLifecycle {

    /** Polls the balance while the screen is in the foreground (ProviderLifecycleObserver). */
    private val balancePoller = BalancePoller(userSyncRepository, balanceFetchingBlocker, viewModelScope)

    private val updateCheck = UpdateViewModel(updateChecker).apply { setScope(viewModelScope) }

    /** An update that the user may not skip; the screen opens the update dialog. */
    val updateAvailable = updateCheck.updateLiveData

    private val isLoggedIn: LiveData<Boolean> = userRepository.observePresence().asLiveData()

    private val refreshing = MutableLiveData(false)

    /** True while no balance refresh runs; the warning banner's button is enabled then. */
    val loadingState3: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        addSource(refreshing) { value = !it }
    }

    /** The chat button shows for a logged-in user. */
    val chatButtonEnabled: LiveData<Boolean> = isLoggedIn

    /** The chat button's icon: the "on" icon while a chat is open. */
    val fabIconState: LiveData<Boolean> = MutableLiveData(false)

    /** The user's balance for the toolbar menu. */
    val amountState: LiveData<BigDecimal> = userRepository.balanceFlow().asLiveData()

    private val toolbarMenu = MutableLiveData<Pair<Boolean, ToolbarItemsColor>>()

    /** The toolbar menu's state: whether the destination shows it, its colour and the login state. */
    val chatTitleState: LiveData<ToolbarMenuConfig> = MediatorLiveData<ToolbarMenuConfig>().apply {
        val update = {
            toolbarMenu.value?.let { (isVisible, color) ->
                value = ToolbarMenuConfig(color, isVisible, isUserLoggedIn = isLoggedIn.value == true, showBalance = true)
            }
        }
        addSource(toolbarMenu) { update() }
        addSource(isLoggedIn) { update() }
    }

    val openChat = MutableLiveData<Event<Unit>>()
    val refreshRequested = MutableLiveData<Event<Unit>>()

    fun setToolbarMenu(shouldShowMenu: Boolean, toolbarColor: ToolbarItemsColor) {
        toolbarMenu.value = shouldShowMenu to toolbarColor
    }

    /** The chat button's tap: opens the chat. */
    fun emitRatingDialog() {
        openChat.value = Event(Unit)
    }

    /** The limits message's tap: the screen answers with refresh(). */
    fun emitBalanceRefresh() {
        refreshRequested.value = Event(Unit)
    }

    fun trackHomeOpened() {
        tracker.track(null, GenericEvent("home", "open"))
    }

    override fun onShown() = balancePoller.onShown()

    override fun onHidden() = balancePoller.onHidden()

    override fun startUpdateCheck(versionCode: Int) = updateCheck.startUpdateCheck(versionCode)

    /** Fetches the balance again as a user request. */
    fun refresh() {
        refreshing.value = true
        viewModelScope.launchSafely(onError = { refreshing.value = false }) {
            userSyncRepository.syncBalance(isUserRequest = true)
            refreshing.value = false
        }
    }
}
