/*
 * Drives a bets screen that shows open and finished bets, each paged from EvtaVioRepository,
 * together with a promo block loaded from GalleVanRepository. Each list, its paging control and
 * the promo live in separate MutableStateFlows. combineListState merges them, and the job started
 * by startRefresh turns every merged value into a screen state on navigationChannel and into the
 * betsState LiveData. Loads start from reload (logged-in users only), from paging through
 * reloadList, and from bet-category events, which clear and restart the pipeline. User actions
 * leave as Event values on the LiveData fields, while bet repeat, promo placement and tracking are
 * handed to the injected handlers.
 */
package app.bets2

import android.net.Uri
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDeepLinkRequest
import app.betting.error.isSsoError
import app.betting.submit.BetSubmitViewModel
import app.betting.submit.StateSource
import app.bet.RepeatAvailable
import app.bet.Confirmation as RepeatFailed
import app.bet.RepeatAvailable as RepeatPlaced
import app.ui2.toItems
import app.common.event.Event
import app.di7.DispatcherSet
import app.di7.launchSafely
import app.ids.UserSyncRepository
import app.network.GalleVanRepository
import app.parcel.ParcelableStateHolder
import app.placement.MelveDorInfo
import app.placement.MelveDor
import app.placement.PlacementState as MelveDorState
import app.gallevan.evtavio.EvtaVioOffer
import app.gallevan.evtavio.EvtaVioOffer.Content as EvtaVioOfferResult
import app.gallevan.evtavio.EvtaVioOffer.Empty as PromoError
import app.gallevan.evtavio.EvtaVioOffer.Loading as PromoLoading
import app.state.ContentState
import app.state.EmptyState
import app.state.ErrorState
import app.state.LifecycleScreen
import app.state.LoadingState
import app.state.ScreenStateViewModel
import app.ticket.model.ControlState
import app.ticket.model.RoundState
import app.di2.BannerAction
import app.di2.BannerLink
import app.di2.BannerOther
import app.lottery.util2.buildDeeplink
import dates.FilterDefaults
import app.bets.model.flattenGames
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.melbeto.add.model.AddTicketPayload
import cz.garrimex.loterie.melbeto.filter.model.FilterTicketsPayload
import cz.garrimex.loterie.gallevan.evtavio.data.Banner
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import product.TicketCategory
import promo.tracking.MelveDorViewModel
import bet.page.EvtaVioPage
import bet.repeat.CalleFenViewModel
import bet.repeat.BetStateUpdater
import list.item.DividerItem
import list.item.EmptySectionItem
import list.item.ErrorItem
import list.item.FetchNextItem
import list.item.ListItem
import list.item.LoadingItem
import list.item.PromoBannerItem
import list.item.GalleVanItem
import list.item.BetItem
import events.CategoryEventBus
import melvedor.usecase.MelveDorStatusMapper
import melvedor.usecase.GalleVanPlacer

/**
 * StateSource is implemented by delegation to submitBetErrorHandlerImpl, the same object kept as
 * submitBetErrorHandler for handleBetFailure.
 */
class EvtaVioViewModel(
    repository: EvtaVioRepository,
    private val userRepository: UserSyncRepository,
    private val refreshController: CategoryEventBus,
    calleFenHandlerImpl: CalleFenViewModel,
    private val dispatchersProvider: DispatcherSet,
    private val placeMelveDor: GalleVanPlacer,
    private val updateMelveDorState: MelveDorStatusMapper,
    private val galleVanRepository: GalleVanRepository,
    promoTrackerImpl: MelveDorViewModel,
    submitBetErrorHandlerImpl: BetSubmitViewModel,
    private val updateBetState: BetStateUpdater,
) : ViewModel(), LifecycleScreen, ParcelableStateHolder, EvtaVioActions, StateSource by submitBetErrorHandlerImpl {

    private val ticketsRepository = repository
    /**
     * Set by the startRefresh collector and cleared to an empty list by reloadBets; nextPageNumber
     * and handleLoadError read it back to decide the page number and how errors are shown.
     */
    val betsState = MutableLiveData<List<ListItem>>()
    /**
     * Carries load errors that arrive while a list is already shown, so the screen keeps its
     * content instead of switching to the error state.
     */
    val errorState2 = MutableLiveData<Event<Throwable>>()
    val brileRoEvent = MutableLiveData<Event<BetItem>>()
    val ticketDetailEvent = MutableLiveData<Event<String>>()
    val loadedEvent = MutableLiveData<Event<Unit>>()
    val filterEvent = MutableLiveData<Event<FilterTicketsPayload>>()
    val addTicketEvent = MutableLiveData<Event<AddTicketPayload>>()
    val lotteryEvent = MutableLiveData<Event<NavDeepLinkRequest>>()
    val braraRexEvent = MutableLiveData<Event<Unit>>()
    val bannerLinkEvent = MutableLiveData<Event<String>>()
    val bannerActionEvent = MutableLiveData<Event<String>>()
    val unavailableBetEvent = MutableLiveData<Event<Unit>>()
    val refreshEvent = MutableLiveData<Event<Unit>>()

    /**
     * Emitted after a repeat click with the bet's lottery tag and list index; the failed variant
     * also carries the price from the bet's repeat state.
     */
    val placedBetEvent = MutableLiveData<Event<CalleFenResult>>()
    val failedBetEvent = MutableLiveData<Event<CalleFenResult>>()

    /**
     * Each list starts as loading and becomes a list or empty state after its first fetchPage;
     * combineListState waits until both have left loading.
     */
    private val finishedBetsFlowState = MutableStateFlow<EvtaVioStateHolder>(BetsLoadingState)
    private val openBetsFlowState = MutableStateFlow<EvtaVioStateHolder>(BetsLoadingState)

    /**
     * Starts loading; loadPromo replaces it with the repository result or PromoError, the Empty
     * alias, and updateWager rewrites its galleVan entries.
     */
    private val promoState = MutableStateFlow<EvtaVioOffer>(PromoLoading)

    /**
     * Paging control per section: LOADING during a fetch, HIDDEN after the last page, otherwise
     * ENABLED.
     */
    private val openButtonState = MutableStateFlow(ControlState.ENABLED)
    private val finishedButtonState = MutableStateFlow(ControlState.ENABLED)

    /**
     * Screen-level state: startRefresh posts LoadingState and then maps each merged list state
     * onto it, and load errors post ErrorState when nothing is shown.
     */
    private val navigationChannel = ScreenStateViewModel(LoadingState)
    /**
     * Holds whatever restoreState received so saveState can hand it back; nothing else reads it.
     */
    private var savedState: Parcelable? = null
    /**
     * Collector job of startRefresh, kept so a restart cancels the previous collection before
     * launching a new one.
     */
    private var refreshJob: Job? = null

    private val calleFenHandler = calleFenHandlerImpl

    private val promoTracker = promoTrackerImpl

    private val submitBetErrorHandler = submitBetErrorHandlerImpl
    private val defaultFilters = FilterDefaults.defaultFilters()
    /**
     * Active lottery filter; setLotteryFilter and applyFilters replace it, and fetchPage sends it
     * flattened to games.
     */
    private var filters: Set<LotteryTag> = defaultFilters

    /**
     * The merge collector starts first so later state changes are rendered; only the promo is
     * fetched here, so the lists stay loading until reload, reloadList or a bet-category event
     * triggers fetchPage.
     */
    init {
        startRefresh()
        observeBets()
        loadPromo()
    }

    /**
     * Adding a ticket uses the default filters, not the current selection.
     */
    fun onAddTicketClicked() {
        addTicketEvent.value = Event(
            AddTicketPayload(
                defaultFilters
            )
        )
    }

    /**
     * The payload carries both the full default set and the current selection.
     */
    fun onFilterClicked() {
        filterEvent.value = Event(
            FilterTicketsPayload(
                defaultFilters,
                filters
            )
        )
    }

    /**
     * POWER_SPIN goes to braraRexEvent; every other tag becomes a deep link URI sent as a
     * navigation request.
     */
    fun onLotteryTagSelected(selectedLottery: LotteryTag) {
        viewModelScope.launchSafely {
            when (selectedLottery) {
                LotteryTag.POWER_SPIN -> braraRexEvent.value = Event(Unit)
                else -> {
                    val url = selectedLottery.buildDeeplink()
                    val request = NavDeepLinkRequest.Builder.fromUri(Uri.parse(url)).build()
                    lotteryEvent.value = Event(request)
                }
            }
        }
    }

    /**
     * A null tag resets to all defaults, otherwise the filter is just that tag; unlike
     * applyFilters this does not reload.
     */
    fun setLotteryFilter(filter: LotteryTag?) {
        filters = filter?.let { setOf(it) } ?: defaultFilters
    }

    suspend fun placeBet(bet: BetItem, items: List<ListItem>) = calleFenHandler.placeBet(bet, items)

    suspend fun mapBetItems(bet: BetItem, items: List<ListItem>) = calleFenHandler.mapBetItems(bet, items)

    fun trackGalleVan(galleVan: List<MelveDor>) {
        promoTracker.publishSummary(galleVan)
    }

    fun trackMelveDorView(melveDorWithState: MelveDor, position: Int) {
        promoTracker.onMelveDorSelected(melveDorWithState, position)
    }

    /**
     * Tracks the click first, then routes by action type: links emit their URL, BannerOther emits
     * its action string, and any other action type emits no event.
     */
    fun onBannerClicked(banner: Banner) {
        trackBannerClick(banner)
        when (val bannerAction = banner.action) {
            is BannerLink -> bannerLinkEvent.value = Event(bannerAction.url)
            is BannerOther -> bannerActionEvent.value = Event(bannerAction.action)
        }
    }

    fun trackBannerClick(banner: Banner) {
        promoTracker.onBannerClick(banner)
    }

    /**
     * betId may be null when placement returned no ids.
     */
    suspend fun sendTickets(melveDorWithState: MelveDor, position: Int, betId: String?) =
        promoTracker.sendTickets(melveDorWithState, position, betId)

    fun trackBannerView(banner: Banner) {
        promoTracker.onBannerView(banner)
    }

    override fun onRetry() {
        reload()
    }

    /**
     * Only bet rows react to clicks; other list items are ignored.
     */
    fun onItemClicked(item: ListItem) {
        if (item is BetItem) {
            handleBetClick(item)
        }
    }

    /**
     * Loads the next page of one section and appends it to what is already loaded.
     */
    fun reloadList(listType: RoundState) {
        when (listType) {
            RoundState.OPEN -> loadOpenPage()
            RoundState.FINISHED -> loadFinishedPage()
        }
    }

    /**
     * Acts by the placement state of the tapped entry: IDLE and CONFIRMING also track the view,
     * only CONFIRMING places bets, PLACED does nothing. The onError block passes the failure to
     * handleBetFailure and updates the entry again with isError set.
     */
    fun onMelveDorClicked(melveDor: MelveDor, index: Int) {
        viewModelScope.launchSafely(
            onError = {
                handleBetFailure(it)
                updateWager(melveDor.info, true)
            },
        ) {
            when (melveDor.state) {
                MelveDorState.IDLE -> {
                    updateWager(melveDor.info)
                    trackMelveDorView(melveDor, index)
                }
                MelveDorState.LOADING -> updateWager(melveDor.info)
                MelveDorState.CONFIRMING -> {
                    updateWager(melveDor.info)
                    trackMelveDorView(melveDor, index)
                    // Only the first returned bet id goes with the tickets, null for an empty
                    // list; open bets are then reloaded from page 1 so the new bet can appear.
                    val betIds = placeMelveDor.placeGalleVan(melveDor.info)
                    sendTickets(melveDor, index, betIds.firstOrNull())
                    reloadOpen()
                }
                MelveDorState.PLACED -> Unit
            }
        }
    }

    /**
     * Intersecting with the defaults drops tags outside the known set, e.g. {A, X} with defaults
     * {A, B} becomes {A}; the bets are then cleared and reloaded.
     */
    fun applyFilters(newFilters: Set<LotteryTag>) {
        filters = newFilters intersect defaultFilters
        reloadBets()
    }

    /**
     * Repeat works on the finished list only; when it is not in the list state the handler gets an
     * empty list.
     */
    fun onCalleFenClicked(bet: BetItem, idx: Int) {
        val cachedItems: List<ListItem> = when (val betList = finishedBetsFlowState.value) {
            is BetsListState -> betList.items
            else -> emptyList()
        }
        // The onError block resets the row to RepeatAvailable in the cached finished list after
        // reporting the failure.
        viewModelScope.launchSafely(
            onError = {
                handleBetFailure(it)
                finishedBetsFlowState.value =
                    BetsListState(updateBetState.updateState(bet, cachedItems, RepeatAvailable()))
            }
        ) {
            // Two successive states are published: the mapped items first, then the items returned
            // after placement.
            finishedBetsFlowState.value = BetsListState(mapBetItems(bet, cachedItems))
            finishedBetsFlowState.value = BetsListState(placeBet(bet, cachedItems))
            // The event follows the state of the bet passed in, not the updated list; RepeatPlaced
            // and RepeatFailed are import aliases of RepeatAvailable and Confirmation.
            when (val repeatState = bet.calleFenState) {
                is RepeatPlaced -> placedBetEvent.value = Event(CalleFenResult(bet.lotteryTag, idx))
                is RepeatFailed -> failedBetEvent.value =
                    Event(CalleFenResult(bet.lotteryTag, idx, repeatState.price))
                else -> Unit
            }
            // Only a RepeatPlaced state reloads open bets from page 1.
            if (bet.calleFenState is RepeatPlaced) {
                reloadOpen()
            }
        }
    }

    /**
     * Reads the login flag once; for a logged-out user nothing is fetched and both lists keep
     * their current state.
     */
    override fun reload() {
        viewModelScope.launchSafely {
            if (userRepository.observeLoggedIn().first()) {
                reloadFinished()
            }
        }
    }

    /**
     * Order matters: a missing system bet type wins over missing syndicate metadata, and only bets
     * with both go to ticket detail by id.
     */
    private fun handleBetClick(item: BetItem) {
        when {
            item.systemBetType == null -> unavailableBetEvent.value = Event(Unit)
            item.syndicateMetadata == null -> brileRoEvent.value = Event(item)
            else -> ticketDetailEvent.value = Event(item.id)
        }
    }

    /**
     * True only when every default tag is selected, so the whole screen turns empty only when no
     * filter narrows the result.
     */
    private fun isAllFiltersSelected(): Boolean = filters.containsAll(defaultFilters)

    // Page number that follows the bets of the given type already in the list
    private fun nextPageNumber(listType: RoundState): Int {
        // Example: 23 open bets give 23 / 10 + 1 = page 3, and an unset list gives page 1; integer
        // division re-requests a partly filled page, whose repeats fetchPage drops with distinct
        // when they compare equal.
        val items = betsState.value ?: return 1
        return items.filterIsInstance<BetItem>()
            .count { listType.toItems().contains(it.status) } / PAGE_SIZE + 1
    }

    /**
     * SSO errors unmap the user on the io dispatcher and then signal loadedEvent; other errors
     * replace the screen with ErrorState only when nothing is shown yet, else they go out as
     * errorState2 events.
     */
    private fun handleLoadError(throwable: Throwable) {
        if (throwable.isSsoError()) {
            viewModelScope.launchSafely {
                withContext(dispatchersProvider.io) {
                    userRepository.unmapUser()
                }
                loadedEvent.value = Event(Unit)
            }
        } else {
            when {
                betsState.value.isNullOrEmpty() -> {
                    navigationChannel.postState(ErrorState(throwable))
                }
                else -> errorState2.value = Event(throwable)
            }
        }
    }

    /**
     * The per-list flows keep their values, so reloadFinished and reloadOpen size page 1 from what
     * was loaded before; the collector restarts before reload issues new fetches.
     */
    private fun reloadBets() {
        betsState.value = emptyList()
        startRefresh()
        reload()
    }

    /**
     * Cancelling first keeps a single job writing betsState.
     */
    private fun startRefresh() {
        refreshJob?.cancel()
        refreshJob = viewModelScope.launchSafely(
            onError = { navigationChannel.postState(ErrorState(it)) }
        ) {
            navigationChannel.postState(LoadingState)
            combineListState().collectLatest { state ->
                val screenState = when (state) {
                    is BetsListState -> ContentState
                    BetsEmptyState -> EmptyState
                    BetsLoadingState -> LoadingState
                }
                navigationChannel.setState(screenState)
                // Non-list states set betsState to null, which nextPageNumber treats as page 1.
                betsState.value = (state as? BetsListState)?.items
            }
        }
    }

    /**
     * Any exception from the repository becomes PromoError, so combineListState stops waiting on
     * the promo even when loading fails.
     */
    private fun loadPromo() {
        viewModelScope.launchSafely {
            promoState.value = runCatching {
                galleVanRepository.loadEvtaVioPromo()
            }.getOrElse { PromoError }
        }
    }

    /**
     * No effect unless the promo holds content; galleVan is replaced through applyConfirmingState
     * with the wager and error flag, which re-emits the promo and rebuilds the list.
     */
    private fun updateWager(wager: MelveDorInfo, isError: Boolean = false) {
        (promoState.value as? EvtaVioOfferResult)?.also { promoWrapper ->
            val galleVan = promoWrapper.galleVan
            promoState.value = promoWrapper.copy(
                galleVan = updateMelveDorState.applyConfirmingState(galleVan, wager, isError)
            )
        }
    }

    /**
     * Pass-through getters let the UI observe the handlers' flows without holding the handlers.
     */
    val calleFenFlow get() = calleFenHandler.result

    val promoBannerFlow get() = promoTracker.betAmount

    val promoTrackingFlow get() = promoTracker.summary

    val promoExtraFlow get() = promoTracker.betState

    val promoEventFlow get() = promoTracker.bannerAction

    /**
     * Every event published for the BET category clears and reloads both lists.
     */
    private fun observeBets() {
        viewModelScope.launchSafely {
            refreshController.filterByCategory(TicketCategory.BET).collectLatest {
                reloadBets()
            }
        }
    }

    /**
     * A null page, passed after a failed fetch, re-enables the control so paging can be tried
     * again.
     */
    private fun updateListState(listState: MutableStateFlow<ControlState>, page: EvtaVioPage?) {
        listState.value = when (page?.isLast) {
            true -> ControlState.HIDDEN
            else -> ControlState.ENABLED
        }
    }

    /**
     * pending selects append mode, adding new items after the previous list and removing
     * duplicates; otherwise the result replaces the list. Non-bet items are dropped and an empty
     * result becomes BetsEmptyState.
     */
    private fun fetchPage(
        page: Int,
        type: RoundState,
        listStateHolder: MutableStateFlow<ControlState>,
        currentList: MutableStateFlow<EvtaVioStateHolder>,
        pending: Boolean,
        pageSize: Int,
    ) {
        viewModelScope.launchSafely(
            onError = {
                handleLoadError(it)
                updateListState(listStateHolder, null)
            }
        ) {
            // Stays LOADING until updateListState sets it after the fetch or in onError.
            listStateHolder.value = ControlState.LOADING
            val pageItems =
                ticketsRepository.fetchBets(page, pageSize, filters.flattenGames(), type)
            // The list is read after the fetch returns, so an append builds on the latest state.
            val previousPage = currentList.value
            val bets = when {
                pending && previousPage is BetsListState -> {
                    (previousPage.items + pageItems.items).distinct()
                }
                else -> pageItems.items
            }.filterIsInstance<BetItem>()
            val mergePage = pageItems.copy(items = bets)
            currentList.value =
                if (mergePage.items.isNotEmpty()) BetsListState(mergePage.items)
                else BetsEmptyState
            updateListState(listStateHolder, mergePage)
        }
    }

    private fun loadOpenPage() {
        fetchPage(
            nextPageNumber(RoundState.OPEN), RoundState.OPEN, openButtonState, openBetsFlowState,
            true, PAGE_SIZE
        )
    }

    private fun loadFinishedPage() {
        fetchPage(
            nextPageNumber(RoundState.FINISHED), RoundState.FINISHED, finishedButtonState, finishedBetsFlowState,
            true, PAGE_SIZE
        )
    }

    private fun reloadOpen() {
        fetchPage(
            1, RoundState.OPEN, openButtonState, openBetsFlowState,
            false, resolveOpenPageSize(openBetsFlowState.value)
        )
    }

    /**
     * Reloading page 1 with at least the loaded amount keeps an extended list whole: a state whose
     * size() is 27 gives a page size of 27, while 10 or less falls back to 10.
     */
    private fun resolveOpenPageSize(pageState: EvtaVioStateHolder?): Int {
        val size = when {
            pageState == null -> 10
            pageState.size() > PAGE_SIZE -> pageState.size()
            else -> 10
        }
        return size
    }


    /**
     * Finished and open lists are fetched in two independent launches; neither waits for the
     * other.
     */
    private fun reloadFinished() {
        val finishedPageState = finishedBetsFlowState.value

        val pageSize = resolveFinishedPageSize(finishedPageState)

        fetchPage(
            1, RoundState.FINISHED, finishedButtonState, finishedBetsFlowState,
            false, pageSize
        )
        reloadOpen()
    }

    /**
     * Same rule as resolveOpenPageSize, applied to the finished list.
     */
    private fun resolveFinishedPageSize(pageState: EvtaVioStateHolder?): Int {
        val size: Int = when {
            pageState == null -> 10
            pageState.size() > PAGE_SIZE -> pageState.size()
            else -> 10
        }
        return size
    }

    /**
     * A banner takes precedence over galleVan; with neither, only the divider is added.
     */
    private fun addPromoItems(
        list: MutableList<ListItem>,
        promoWrapper: EvtaVioOfferResult
    ) {
        list.add(DividerItem)
        when (val promoBanner = promoWrapper.banner) {
            null -> if (promoWrapper.galleVan.isNotEmpty()) list.add(GalleVanItem(promoWrapper.galleVan))
            else -> list.add(PromoBannerItem(promoBanner))
        }
    }

    // Combines both bet lists, their paging buttons and the promo into one list state
    private fun combineListState(): Flow<EvtaVioStateHolder> =
        combine(
            finishedBetsFlowState,
            openBetsFlowState,
            openButtonState,
            finishedButtonState,
            promoState,
        ) { finished, open, openButton, finishedButton, promo ->
            when {
                // The whole screen is empty only when both lists are empty, no filter narrows them
                // and the promo failed; with a filter set, the same data gives a list with empty
                // sections.
                finished is BetsEmptyState && open is BetsEmptyState &&
                    isAllFiltersSelected() && promo is PromoError -> BetsEmptyState
                // Once nothing is loading the list is built; while either list or the promo is
                // loading the merged state stays BetsLoadingState.
                finished !is BetsLoadingState && open !is BetsLoadingState && promo !is PromoLoading ->
                    BetsListState(
                        buildListItems(
                            (open as? BetsListState)?.items ?: emptyList(),
                            openButton,
                            (finished as? BetsListState)?.items ?: emptyList(),
                            finishedButton,
                            promo,
                        )
                    )
                else -> BetsLoadingState
            }
        }

    companion object {
        /**
         * Default page size and divisor for nextPageNumber; page-1 reloads exceed it only when
         * more items are loaded.
         */
        private const val PAGE_SIZE = 10
    }

    /**
     * Builds the open section, with the promo in place of bets when there are no open bets and the
     * promo loaded, its paging row, then the finished section with an empty marker and its paging
     * row.
     */
    private fun buildListItems(
        openData: List<ListItem>,
        openState: ControlState,
        finishedData: List<ListItem>,
        finishedState: ControlState,
        promoWrapper: EvtaVioOffer,
    ): List<ListItem> {
        return mutableListOf<ListItem>().apply {
            when {
                // With no open bets a loaded promo fills the section; a failed promo gives
                // ErrorItem and an empty open section.
                openData.isEmpty() -> when (promoWrapper) {
                    is EvtaVioOfferResult -> {
                        addPromoItems(
                            this@apply,
                            promoWrapper
                        )
                    }
                    else -> {
                        this += ErrorItem
                        this += EmptySectionItem(RoundState.OPEN)
                    }
                }
                else -> {
                    // ErrorItem also precedes the open bets in this branch.
                    this += ErrorItem
                    openData.forEach {
                        this += it
                    }
                }
            }
            this += FetchNextItem(
                RoundState.OPEN,
                openState,
            )
            // LoadingItem sits between the two sections in every case.
            this += LoadingItem
            finishedData.forEach {
                this += it
            }
            if (finishedData.isEmpty()) {
                this += EmptySectionItem(RoundState.FINISHED)
            }
            this += FetchNextItem(
                RoundState.FINISHED,
                finishedState,
            )
        }
    }

    /**
     * Returns the value set by restoreState, null before any restore.
     */
    override fun saveState(): Parcelable? = savedState
    override fun restoreState(parcelable: Parcelable?) {
        savedState = parcelable
    }

    /**
     * Failures from placement and repeat are passed to the submit error handler.
     */
    suspend fun handleBetFailure(throwable: Throwable) = submitBetErrorHandler.handleBetFailure(throwable)

    fun getNavigationChannel() = navigationChannel

    /**
     * Both values come from navigationChannel, so they follow the screen state posted by
     * startRefresh and handleLoadError.
     */
    override val errorVisible get() = navigationChannel.isError

    override val errorState get() = navigationChannel.error
}
