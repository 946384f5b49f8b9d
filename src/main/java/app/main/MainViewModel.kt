package app.main

import analytics.events.GenericEvent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.common.event.Event
import app.di7.launchSafely
import app.ids.UserSyncRepository
import app.lottery.SwitchState
import app.preferences.UserRepository
import app.tracking4.DefaultTracker
import app.update.UpdateRepository
import app.update.UpdateTrigger
import app.update.UpdateViewModel
import cz.garrimex.loterie.core.ui.ToolbarItemsColor
import java.math.BigDecimal
import app.analytics.events.LoginMethod
import cz.garrimex.loterie.maintenance.model.CyveDexMessage
import app.callback.Callback
import app.consent3.ApiException
import app.detail.DetailCallbacks
import app.di.ViewState
import app.gaming.alerts.GamingNotifier
import app.gaming.alerts.HomeViewModel
import app.navigation2.ToolbarController
import app.splash.types.SplashStep
import app.ui.callback.BetCallbacks
import analytics.events.GenericEvent as TrackedEvent
import banner.ConsentBannerUpdate
import cache.ChatCache
import app.chat.model.PanelVisibility
import cz.garrimex.loterie.user.registration.PlayerSession
import cz.garrimex.maintenance.model.SoftInfoMessage
import kotlinx.coroutines.Job
import news.NewsMenuItemData
import ticketui.position.EventAction

/**
 * The main screen's view model: MainActivity, its layout activity_main (MainScreenBinding) and the
 * included bonus popup and consent banner bindings. It is home's alert queue for the screen
 * (MainEventBinder, NavigationDestinationListener), the one the components share.
 */
class MainViewModel(
    private val userSyncRepository: UserSyncRepository,
    userRepository: UserRepository,
    private val tracker: DefaultTracker,
    updateChecker: UpdateRepository,
    balanceFetchingBlocker: SwitchState,
    /** The maintenance check (hard and soft maintenance messages), run with the balance refresh. */
    private val maintenance: ViewState,
    private val navigationQueue: HomeViewModel,
    /** The unread count of the notification centre, for the drawer's news item. */
    badgeCountObserver: app.notifications.BadgeCountObserver,
    /** The toolbar's logo or casino switch, synced from the casino bridge's config. */
    private val toolbarLogoRepository: app.splash.types.ToolbarLogoRepository,
    /** The account's "show balance" switch, which the toolbar's balance follows. */
    settingsStore: app.preferences.SettingsStore,
    /** Counts the inbox's unread messages for the drawer's news badge. */
    private val updateUnreadState: app.notifications.UpdateUnreadStateUseCase,
    /** The support chat, whose events are fetched while the screen is started (ChatScreenController). */
    chatPresenter: app.chat.ChatPresenter,
) : ViewModel(), UpdateTrigger, ScreenLifecycle, ViewState, DetailCallbacks,
    BetCallbacks by app.ui.callback.ChatScreenController(chatPresenter), Callback, ToolbarController,
    GamingNotifier by navigationQueue {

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

    /** The chat button's icon: the "on" icon while a chat is open (shown or minimised, ChatPresenter's panel state). */
    val fabIconState: LiveData<Boolean> = ChatCache.visibility().asLiveData().map { it != PanelVisibility.CLOSED }

    /** The user's balance for the toolbar menu. */
    val amountState: LiveData<BigDecimal> = userRepository.balanceFlow().asLiveData()

    private val toolbarMenu = MutableLiveData<Pair<Boolean, ToolbarItemsColor>>()

    private val showBalance: LiveData<Boolean> = settingsStore.getShowBalanceFlow().asLiveData()

    /** The toolbar menu's state: whether the destination shows it, its colour and the login state. */
    val chatTitleState: LiveData<ToolbarMenuConfig> = MediatorLiveData<ToolbarMenuConfig>().apply {
        val update = {
            toolbarMenu.value?.let { (isVisible, color) ->
                value = ToolbarMenuConfig(color, isVisible, isUserLoggedIn = isLoggedIn.value == true,
                    showBalance = showBalance.value != false)
            }
        }
        addSource(toolbarMenu) { update() }
        addSource(isLoggedIn) { update() }
        addSource(showBalance) { update() }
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

    /**
     * Fetches the balance again as a user request. It is also the screen's ViewState refresh, which
     * MaintenanceLifecycleObserver runs on each start; clearState stops a fetch that still runs.
     */
    override fun refresh() {
        maintenance.refresh()
        refreshing.value = true
        refreshJob?.cancel()
        refreshJob = viewModelScope.launchSafely(onError = { refreshing.value = false; errors.value = Event(Unit) }) {
            userSyncRepository.syncBalance(isUserRequest = true)
            refreshing.value = false
        }
        viewModelScope.launchSafely { updateUnreadState.execute() }
    }

    private var refreshJob: Job? = null

    /** The host's logout (LobbyNavigator.logout): the stored player's session is ended. */
    fun logout() {
        viewModelScope.launchSafely { userSyncRepository.unmapUser() }
    }
    private val errors = MutableLiveData<Event<Unit>>()

    override fun getLoadingState(): LiveData<Boolean> = refreshing
    override fun getErrorState(): LiveData<Event<Unit>> = errors
    override fun getResultState(): LiveData<BigDecimal> = amountState

    override fun clearState() {
        maintenance.clearState()
        refreshJob?.cancel()
        refreshJob = null
        refreshing.value = false
    }

    // MainActivity's events. Each is emitted by the member named beside it; those with no source in
    // the view model's dependencies yet (limits, registration) are observed but not emitted;
    // the hard maintenance message comes from the maintenance check, the soft one from the queue.
    val isLoginRequired: LiveData<Boolean> = MutableLiveData(false)
    /** The logo or the promo button in the toolbar (ToolbarLogoChangeListener.setLogoMode). */
    val toolbarState: LiveData<SplashStep> = toolbarLogoRepository.observeLogoType().asLiveData()
    /** Whether the navigation icon shows its badge (ToolbarNavigationController). */
    val navigationIconState: LiveData<Boolean> = MutableLiveData(false)
    val newsMenuItem: LiveData<NewsMenuItemData> = badgeCountObserver.observeBadgeCount().asLiveData().map {
        if (it is app.inbox.InboxState) NewsMenuItemData.Counter(it.unreadCount) else NewsMenuItemData.Hidden
    }
    val loginLimitReached = MutableLiveData<Event<ApiException>>()
    val sessionLimitReached = MutableLiveData<Event<ApiException>>()
    val infoMessagesClosed = MutableLiveData<Event<Unit>>()
    val cyveDexMessage = MutableLiveData<Event<CyveDexMessage>>()

    /** A hard maintenance message from the check goes on to the screen. */
    private val maintenanceObserver = Observer<Any?> { result ->
        val message = (result as? Event<*>)?.getContentIfNotHandled()
        if (message is CyveDexMessage) cyveDexMessage.value = Event(message)
    }

    init {
        maintenance.getResultState().observeForever(maintenanceObserver)
        // The shared queue's sources run once for the screen, in its view model's scope.
        navigationQueue.start(viewModelScope)
        viewModelScope.launchSafely { toolbarLogoRepository.syncLogoConfig() }
    }

    override fun onCleared() {
        maintenance.getResultState().removeObserver(maintenanceObserver)
        // The queue outlives the screen: what its sources queued and it never showed leaves with it, the next screen's
        // start queues the player's alerts anew.
        navigationQueue.clearQueue()
    }
    /** The queue's soft maintenance message (MessageEntry); the screen opens it as a sheet. */
    val softInfoMessage: LiveData<Event<SoftInfoMessage>> = navigationQueue.messageSignal
    val biometryRequested = MutableLiveData<Event<Unit>>()
    val biometryLoginRequested = MutableLiveData<Event<Unit>>()
    val biometryEnabled = MutableLiveData<Event<Unit>>()
    val biometryDeclined = MutableLiveData<Event<Unit>>()
    val openExternalLink = MutableLiveData<Event<Unit>>()
    val openSecuritySettings = MutableLiveData<Event<Unit>>()
    /** The queue asks to show its next entry now; the screen answers with onCurrentDestination. */
    val currentDestinationRequested: LiveData<Event<Unit>> = navigationQueue.dismissSignal
    val updateRequired = MutableLiveData<Event<Unit>>()
    val bonusReceived = MutableLiveData<Event<String>>()
    val bonusPopupHidden = MutableLiveData<Event<Unit>>()
    val verificationRequired = MutableLiveData<Event<Unit>>()
    val registrationSessionReceived = MutableLiveData<Event<PlayerSession>>()
    val hideConsentBanner = MutableLiveData<Event<Boolean>>()
    val consentBannerClicked = MutableLiveData<Event<Unit>>()
    val consentBannerClosed = MutableLiveData<Event<Unit>>()
    /** The banner's link: the screen opens the consents screen (NavigationActions.consentSettings from the bar). */
    val openConsentSettings = MutableLiveData<Event<Unit>>()
    val openLogin = MutableLiveData<Event<Unit>>()
    val openRgLimits = MutableLiveData<Event<Unit>>()
    val openGames = MutableLiveData<Event<Unit>>()

    /** The account item's own texts beside the balance (MainMenuHandler); no source yet. */
    val chatActionIdStates: LiveData<String> = MutableLiveData()
    val balanceUpdates: LiveData<String> = MutableLiveData()

    private var currentDestinationId: Int? = null
    private val consentBanner = MutableLiveData<ConsentBannerUpdate>()

    /** The next queued entry shows unless the current destination holds it back. */
    fun onCurrentDestination(destinationId: Int?) {
        currentDestinationId = destinationId
        dismissById(destinationId)
    }

    /** The biometry prompt was closed; the result comes through onBiometryVerified or onBiometrySignature. */
    fun onBiometryPromptClosed() = Unit

    /** Biometry verified the user on the given destination: biometry counts as switched on. */
    fun onBiometryVerified(destinationId: Int?) {
        currentDestinationId = destinationId
        biometryEnabled.value = Event(Unit)
    }

    fun onBiometrySignature(signature: ByteArray, destinationId: Int?) {
        currentDestinationId = destinationId
        biometryEnabled.value = Event(Unit)
    }

    fun onRgLimitsMessageClicked(message: String) {
        openRgLimits.value = Event(Unit)
    }

    /** A user interaction syncs the player again when the last sync is stale. */
    fun onUserInteraction() {
        viewModelScope.launchSafely { userSyncRepository.syncIfStale() }
    }

    fun onConsentLinkClicked() {
        consentBannerClicked.value = Event(Unit)
        openConsentSettings.value = Event(Unit)
        hideConsentBanner.value = Event(isLoggedIn.value == true)
    }

    fun onConsentBannerNotShown() {
        consentBanner.value = ConsentBannerUpdate(bannerdata.ConsentBannerPayload(isLoggedIn.value == true, false))
    }

    fun updateConsentBanner(update: ConsentBannerUpdate) {
        consentBanner.value = update
    }

    fun trackConsentBannerEvent(category: String, action: EventAction, label: String) {
        tracker.track(null, TrackedEvent(category, action.name.lowercase(), label = label))
    }

    /** The toolbar's promo button: tracked with the title of the screen it was tapped on. */
    fun onRenveRioButtonClicked(title: String) {
        tracker.track(null, TrackedEvent("promoButton", "click", label = title))
        openGames.value = Event(Unit)
    }

    // The screen's lifecycle observers: MaintenanceLifecycleObserver (ViewState above),
    // FetcherLifecycleObserver (DetailCallbacks), ScopeLifecycleObserver (BetCallbacks) and
    // InactivityResetObserver (Callback).
    override fun onRetry() = refresh()

    override fun onCancel() = clearState()

    /** After long inactivity the screen returns home; the balance is fetched again. */
    override fun onComplete() = refresh()

    override fun updateToolbar(shown: Boolean, itemsColor: ToolbarItemsColor) = setToolbarMenu(shown, itemsColor)

    override fun setNavigationVisible(visible: Boolean) {
        (navigationIconState as MutableLiveData).value = visible
    }
}
