/*
 * Drives a homepage screen that loads its item list for the logged user, publishes it through a
 * StateFlow, and signals one-time UI reactions through LiveData events. A load starts from
 * loadUserTickets or onRetry, and again each time the logged user's loggedInTimestamp changes.
 * Each new load cancels the previous one, so only the newest collection updates the list.
 * Quick-bet tiles move through per-lottery placement states: onItemAction moves a tile from IDLE
 * to CONFIRMING and then to placement. Those same state flows are handed to the homepage provider
 * on every load. Session, profile, cart and similar state is forwarded from the bet-submit
 * handler.
 */
package app.homepage.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di7.launchSafely
import cz.garrimex.loterie.lottery.LotteryTag
import app.common.event.Event
import analytics.events.PromotionEvent
import app.homepage.HomepageItemsProvider
import app.homepage.TicketResolver
import app.ids.UserSyncRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlin.time.Duration.Companion.seconds
import app.network.GalleVanRepository
import app.placement.PlacementState
import ticketui.position.CustomPosition
import ticketui.position.EventAction
import app.preferences.ConsentState
import cz.garrimex.loterie.ticket.Ticket
import app.state.ContentState
import app.state.ErrorState
import app.state.LifecycleScreen
import app.state.LoadingState
import app.state.ScreenStateViewModel
import app.betting.submit.BetSubmitViewModel
import app.betting.submit.StateSource
import app.draw.tile.ObveNorItem
import app.draw.tile.ImageSize
import app.draw.tile.TileItem

/**
 * Implements StateSource mostly by forwarding to the handler, while errorVisible and errorState
 * come from internalState.
 */
class MelveDorViewModel(
    private val homepageRepository: HomepageItemsProvider,
    private val userRepository: UserSyncRepository,
    private val melveDorRepository: GalleVanRepository,
    private val dependencies: TicketResolver,
    private val handler: BetSubmitViewModel
) : ViewModel(), LifecycleScreen, StateSource {

    /**
     * An empty list here means nothing has been shown yet. loadItems and showError check it to
     * choose between a full-screen state and an inline indicator.
     */
    private val _ticketsState: MutableStateFlow<List<ImageSize>> =
        MutableStateFlow(emptyList())
    val internalState: ScreenStateViewModel = ScreenStateViewModel()

    // Each lottery offering a quick bet keeps its own placement state.
    private val sportkaBetState = MutableStateFlow(PlacementState.IDLE)
    /**
     * Both flows are passed to observeHomepage on every load, and loadItems resets them to IDLE.
     */
    private val eurojackpotState = MutableStateFlow(PlacementState.IDLE)

    /**
     * Emits the first ObveNorItem of the current list, or null when the list has none.
     */
    private val obveNorFlow = _ticketsState
        .map { items ->
            items.filterIsInstance<ObveNorItem>().firstOrNull()
        }

    val hpItems: StateFlow<List<ImageSize>> = _ticketsState.asStateFlow()
    val showLoading = MutableLiveData<Boolean>()
    val toast = MutableLiveData<Event<String>>()
    val dialog = MutableLiveData<Event<Unit>>()
    val errorToast = MutableLiveData<Event<Throwable>>()
    val openHomepage = MutableLiveData<Event<Unit>>()
    val onBackClick = MutableLiveData<Event<PromotionEvent>>()
    val onCloseClick = MutableLiveData<Event<Unit>>()
    val onHomepageItemClick = MutableLiveData<Event<ObveNorItem>>()
    val obveNorAction = MutableLiveData<Event<ObveNorItem>>()
    val loterieAction = MutableLiveData<Event<String>>()
    val itemsEmpty = MutableLiveData<Event<Unit>>()
    private val itemsHolder = ItemsHolder()
    private var loadJob: Job? = null
    val confirmBetOpen = MutableLiveData<Event<Ticket>>()

    init {
        // drop(1) skips the first emitted user value, so only later logins with a different
        // loggedInTimestamp start a reload.
        viewModelScope.launchSafely {
            userRepository.observeLoggedUserFlow()
                .drop(1)
                .distinctUntilChangedBy { it.loggedInTimestamp }
                .collect {
                    loadItems(it)
                }
        }
        observeObveNorItems()
    }

    override val sessionState get() = handler.sessionState

    override val errorVisible get() = internalState.isError

    override val profile get() = handler.profile

    override val settings get() = handler.settings

    override val cart get() = handler.cart

    override val orders get() = handler.orders

    override val notifications get() = handler.notifications

    override val errorState get() = internalState.error

    override fun onRetry() {
        loadUserTickets()
    }

    fun loadUserTickets() {
        viewModelScope.launchSafely {
            // first() reads only the current user value and stops collecting, so this call loads
            // exactly once.
            val consentState = userRepository.observeLoggedUserFlow().first()
            loadItems(consentState)
        }
    }

    private fun observeObveNorItems() {
        viewModelScope.launchSafely {
            // distinctUntilChanged keeps an equal item from a refreshed list from firing its event
            // again. hasPelsaLix decides which event is sent.
            obveNorFlow.filterNotNull()
                .distinctUntilChanged()
                .collect { item: ObveNorItem ->
                    if (item.obveNor.hasPelsaLix) {
                        openHomepage.value = Event(Unit)
                    } else {
                        obveNorAction.value = Event(item)
                    }
                }
        }
    }

    private fun loadItems(consentState: ConsentState) {
        sportkaBetState.value = PlacementState.IDLE
        eurojackpotState.value = PlacementState.IDLE
        // CancellationException is how an older load ends once a newer load has replaced it.
        viewModelScope.launchSafely(onError = { throwable ->
            // A load cancelled by a newer one shows nothing; the newer load shows its own state.
            if (throwable !is CancellationException) {
                showError(throwable)
                showLoading.value = false
            }
        }) {
            // The new Job is recorded before the old one is cancelled. If load A is running and
            // load B starts, loadJob becomes B and A is cancelled, so A can no longer write to the
            // list.
            val previousLoad = loadJob
            loadJob = currentCoroutineContext()[Job]
            previousLoad?.cancel()
            // On a first load the whole screen shows LoadingState. When content already exists,
            // only the showLoading spinner appears over it.
            if (_ticketsState.value.isEmpty()) {
                internalState.postState(LoadingState)
            } else {
                showLoading.value = true
            }
            // This collection keeps running until the next load or the scope cancels it. Every
            // emission replaces the list and switches the screen to ContentState.
            homepageRepository.observeHomepage(
                    consentState,
                    sportkaBetState,
                    eurojackpotState
                )
                .collect { items ->
                    _ticketsState.value = items
                    internalState.postState(ContentState)
                    showLoading.value = false
                }
        }
    }

    /**
     * With no items shown the error fills the screen; otherwise existing content stays and a toast
     * event is sent.
     */
    private fun showError(throwable: Throwable) {
        if (_ticketsState.value.isEmpty()) {
            internalState.postState(ErrorState(throwable))
        } else errorToast.value = Event(throwable)
    }

    private fun onConfirmClick(item: TileItem) {
        // A tile without melveDor, or one whose lottery has no placement state, is ignored.
        val melveDor = item.melveDor ?: return
        val melveDorState = melveDorStateFor(item.lotteryTag) ?: return
        // On failure the tile returns to IDLE and the error goes to the handler's
        // handleBetFailure.
        viewModelScope.launchSafely(onError = { throwable ->
            melveDorState.value = PlacementState.IDLE
            onPlaceError(throwable)
        }) {
            // LOADING covers the time spent composing the result.
            melveDorState.value = PlacementState.LOADING
            val result =
                melveDorRepository.composeMelveDorResult(melveDor, true)
            // A null result returns the tile to IDLE and opens nothing.
            if (result == null) {
                melveDorState.value = PlacementState.IDLE
                return@launchSafely
            } else if (!userRepository.observeLoggedIn().first()) {
                melveDorState.value = PlacementState.IDLE
                dialog.value = Event(Unit)
                return@launchSafely
            } else
                dependencies.resolve(result)
            // After resolving, the tile shows PLACED, the confirmation opens, and the tile returns
            // to IDLE three seconds later.
            melveDorState.value = PlacementState.PLACED
            confirmBetOpen.value = Event(result)
            resetMelveDorState(melveDorState)
        }
    }

    /**
     * Only SPORTKA and EUROJACKPOT have placement state; any other tag, or null, yields null.
     */
    private fun melveDorStateFor(lotteryTag: LotteryTag?): MutableStateFlow<PlacementState>? =
        when (lotteryTag) {
            LotteryTag.SPORTKA -> sportkaBetState
            LotteryTag.EUROJACKPOT -> eurojackpotState
            else -> null
        }

    // A placed bet returns to its idle state after a short while.
    private fun resetMelveDorState(melveDorStateFlow: MutableStateFlow<PlacementState>) {
        viewModelScope.launchSafely {
            delay(3.seconds)
            melveDorStateFlow.value = PlacementState.IDLE
        }
    }

    private fun startConfirming(item: TileItem) {
        // For a lottery without a state flow this does nothing.
        melveDorStateFor(item.lotteryTag)?.value = PlacementState.CONFIRMING
    }

    fun onItemClicked(item: ImageSize) {
        // A null label means the click does nothing at all, with no analytics and no toast.
        val itemClickableUrl = item.label()
        if (itemClickableUrl != null) {
            // Analytics are sent only for tiles without a lottery tag.
            if (item is TileItem && !item.hasLotteryTag)
                sendAnalyticsEvent(item, itemClickableUrl)
            // For an ObveNorItem, hasPelsaLix picks between the close event and the item-click
            // event.
            if (item is ObveNorItem) {
                if (item.obveNor.hasPelsaLix)
                    onCloseClick.value = Event(Unit)
                else
                    onHomepageItemClick.value = Event(item)
            }
            toast.value = Event(itemClickableUrl)
        }
    }

    private fun sendAnalyticsEvent(item: TileItem, itemClickableUrl: String) {
        // The position in the event is 1-based: an item at index 2 is reported as
        // "vertical.list.loterie.3". An item not found in hpItems sends no event.
        val position = hpItems.value.indexOf(item)
        if (position != -1)
            onBackClick.value =
                Event(
                    PromotionEvent(
                        itemClickableUrl,
                        "VerticalList.loterie",
                        item.textTitle,
                        CustomPosition("vertical.list.loterie.${position + 1}"),
                        EventAction.CLICK
                    )
                )
    }

    suspend fun onPlaceError(throwable: Throwable) {
        handler.handleBetFailure(throwable)
    }

    fun checkEmptyList() {
        // itemsEmpty fires only when setItems returns true for the current list.
        if (itemsHolder.setItems(hpItems.value))
            itemsEmpty.value = Event(Unit)
    }

    fun onItemAction(item: TileItem) {
        // The first tap on an idle tile asks for confirmation and the second tap places the bet.
        // Taps in any other state are ignored.
        when (item.melveDorState) {
            PlacementState.IDLE -> {
                startConfirming(item)
            }

            PlacementState.CONFIRMING -> {
                onConfirmClick(item)
            }

            else -> {}
        }
    }
}
