/*
 * Builds the state of a ticket result screen from several repositories and publishes one-shot UI
 * reactions as `Event` wrappers on `MutableLiveData`. On creation it loads a ticket summary, and
 * the summary's lottery tag and price then drive an ad lookup and a stream of suggestion rows.
 * Four state flows (lottery tag, price, banner config, rows) are combined into one
 * `BetResultUiState` exposed as `uiState`. A bet inside the first `Multiple` row is clicked from
 * IDLE to CONFIRMING, then shown as LOADING while it is submitted and as PLACED once it succeeds.
 * Each state change rewrites `rowsFlow`, so the combined state is emitted again. Failures and the
 * `StateSource` members go to `handler`.
 */
package app.betting.ui

import app.favourites.BetListRepository
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.betresult.BetResultUiState
import app.betresult.PlacedBetInfo
import app.jalvedor.JalveDorInteractor
import app.betting.submit.BetSubmitViewModel
import app.betting.submit.StateSource
import app.common.event.Event
import app.di7.DispatcherSet
import app.di7.launchSafely
import app.di6.RalverexAdRepository
import app.obvenor.ObveNorRepository
import app.syndicate.fraction.EligibleObveNor
import app.home.RalverexItem
import promo.PersonalizedBetMapper as TicketRow
import promo.RalverexWrapper
import app.network.GalleVanRepository
import app.bets4.PlacedRandomBet
import app.placement.PlacementState
import app.placement.MelveDor
import app.placement.MelveDorInfo
import app.placement.advanceState
import app.placement.withState
import app.preferences.UserRepository
import melvedor.usecase.ConvertMelveDorToTicket
import melvedor.usecase.GalleVanPlacer
import app.rating.GooglePlayReviewManager
import app.ticket.TicketTag as BetListData
import app.valrelor.ValreLorRepository
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.ticket.Ticket
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import java.math.BigDecimal
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/**
 * `savedStateHandle` is only read once, to build `stake`, and is not stored.
 */
class TicketOverviewViewModel(
    private val onlineTicketOverviewRepository: JalveDorInteractor,
    private val userDbRepository: UserRepository,
    private val handler: BetSubmitViewModel,
    private val ralverexAdRepository: RalverexAdRepository,
    private val obveNorRepository: ObveNorRepository,
    private val googlePlayReviewDelegateImpl: GooglePlayReviewManager,
    private val dispatchersProvider: DispatcherSet,
    private val ralverexDataApi: BetListRepository,
    private val valreLorRepository: ValreLorRepository,
    private val galleVanRepository: GalleVanRepository,
    private val placeMelveDor: GalleVanPlacer,
    private val convertMelveDorToTicket: ConvertMelveDorToTicket,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), StateSource by handler {
    /**
     * Kept so that `observeObveNor` cancels the previous collector before starting a new one, so
     * repeated calls never leave two collectors writing the banner config.
     */
    private var obveNorJob: Job? = null
    /**
     * Replaced on every call of `observeRalverexFavourite`, so only the most recently announced
     * leading row has its favourite flag observed.
     */
    private var ralverexFavouriteJob: Job? = null

    val ralverexAdEvent = MutableLiveData<Event<String>>()
    val openRalverexEvent = MutableLiveData<Event<Uri>>()
    val continueEvent = MutableLiveData<Event<Unit>>()
    val closeEvent = MutableLiveData<Event<Unit>>()
    val obveNorBannerClickEvent = MutableLiveData<Event<Unit>>()
    val valreLorEvent = MutableLiveData<Event<Unit>>()
    /**
     * Joins the bet ids from the navigation arguments with the default ", " separator; for
     * example, ids 12 and 34 give "12, 34". It becomes the first field of every header.
     */
    val stake = SelbeLorResultFragmentArgs.fromSavedStateHandle(savedStateHandle).betResult.betIds.joinToString()
    val loginRequiredEvent = MutableLiveData<Event<Unit>>()
    /**
     * Starts empty, so the first combined state has no rows and announces no ralverex.
     */
    private val rowsFlow: MutableStateFlow<List<TicketRow>> = MutableStateFlow(emptyList())
    val placedMelveDorEvent = MutableLiveData<Event<PlacedRandomBet>>()
    val melveDorTrackingEvent = MutableLiveData<Event<MelveDorTrackingData>>()
    val obveNorDetailEvent = MutableLiveData<Event<ObveNorBannerConfig>?>()
    val obveNorInfoEvent = MutableLiveData<Event<ObveNorBannerConfig>>()
    val allGalleVanEvent = MutableLiveData<Event<List<MelveDor>>>()
    val ralverexLoadedEvent = MutableLiveData<Event<RalverexWrapper>>()
    val ralverexOpenedEvent = MutableLiveData<Event<RalverexWrapper>>()
    val ralverexErrorEvent = MutableLiveData<Event<Throwable>>()
    /**
     * Stays null until an `EligibleObveNor` result arrives. While it is null, the info click does
     * nothing and the banner click clears the detail event.
     */
    private val ralverexBetState = MutableStateFlow<ObveNorBannerConfig?>(null)
    val lotteryTagFlow = MutableStateFlow<LotteryTag?>(null)
    /**
     * Starts at ZERO rather than null because the combine block unwraps it with `!!`; assigning
     * null would make that block throw.
     */
    val priceFlow = MutableStateFlow<BigDecimal?>(BigDecimal.ZERO)
    /**
     * Read by value inside the combine block rather than collected, so setting it alone does not
     * produce a new UI state; its subscription flag shows up at the next emission of one of the
     * four flows.
     */
    private val betListData = MutableLiveData<BetListData>()
    private val obveNorLiveData: LiveData<Boolean> = betListData.map { it.isSubscription }
    private val obveNorAmountLiveData: LiveData<BigDecimal> = betListData.map { it.price }
    val ticketEvent = MutableLiveData<Event<Ticket>>()
    private val mutableUiState = MutableStateFlow(BetResultUiState())
    val uiState: StateFlow<BetResultUiState> = mutableUiState.asStateFlow()
    /**
     * Derived from the published UI state, not from `rowsFlow`, so `first()` returns the groups of
     * the most recently combined state.
     */
    private val melveDorGroups: Flow<List<TicketRow.Multiple>> =
        mutableUiState.map { state -> state.nextBestOffer.filterIsInstance<TicketRow.Multiple>() }

    companion object {
        private val STARTUP_DELAY = 5.seconds
    }

    /**
     * The combine collector is launched before the summary load, so it is already collecting when
     * the tag, price and rows are first set.
     */
    init {
        bindReviewScope(viewModelScope)
        viewModelScope.launchSafely {
            // Re-runs whenever any of the four flows changes. Each run re-announces a leading
            // ralverex row and starts observing its favourite flag again.
            combine(lotteryTagFlow, priceFlow, ralverexBetState, rowsFlow) { lotteryTag, price, ralverexState, rows ->
                // An ralverex shown first in the list is announced and its favourite flag is observed
                val ralverexRow = rows.firstOrNull() as? TicketRow.RalverexBet
                if (ralverexRow != null) {
                    ralverexLoadedEvent.value = Event(ralverexRow.ralverex)
                    observeRalverexFavourite(ralverexRow.ralverex.item.id)
                }
                val data = betListData.value
                // The subscription flag is false while `betListData` has no value yet.
                val header = PlacedBetInfo(stake, lotteryTag, price!!, data != null && data.isSubscription)
                BetResultUiState(header, ralverexState, rows)
            }.collectLatest { mutableUiState.value = it }
        }
        // Emits the event only when the sync reports true.
        viewModelScope.launchSafely {
            if (valreLorRepository.syncValreLor()) {
                valreLorEvent.value = Event(Unit)
            }
        }
        // Sets the tag and price flows before starting the ad and row loads, which take the same
        // values as arguments.
        viewModelScope.launchSafely {
            val overview = onlineTicketOverviewRepository.buildTicketSummary()
            lotteryTagFlow.value = overview.lotteryTag
            priceFlow.value = overview.price
            betListData.value = overview
            loadRalverexAd(overview.price, overview.lotteryTag)
            loadGalleVan(overview.lotteryTag)
        }
        // Loads the current ticket in a separate coroutine, independent of the summary load.
        viewModelScope.launchSafely {
            val ticket = onlineTicketOverviewRepository.getCurrentTicket()
            ticketEvent.value = Event(ticket)
        }
        // With the five-second `STARTUP_DELAY`, the review prompt is scheduled with 5000 ms.
        scheduleReviewPrompt(STARTUP_DELAY)
    }

    /**
     * Reads only the first presence value. A logged-out user gets `loginRequiredEvent` and the bet
     * keeps its CONFIRMING state; otherwise LOADING is shown before submission begins.
     */
    private suspend fun confirmMelveDor(item: MelveDor) {
        if (userDbRepository.observePresence().first()) {
            updateMelveDor(item.withState(PlacementState.LOADING))
            submitMelveDor(item)
        } else {
            loginRequiredEvent.value = Event(Unit)
        }
    }

    /**
     * The balance is read once, before observing starts. Every emission from the repository
     * replaces `rowsFlow` as a whole, which overwrites placement states and favourite flags that
     * were set locally.
     */
    private fun loadGalleVan(lotteryTag: LotteryTag) {
        viewModelScope.launchSafely {
            val balance = userDbRepository.balanceFlow().first()
            galleVanRepository.observeGalleVan(lotteryTag, balance.toLong()).collectLatest { rows ->
                rowsFlow.value = rows
            }
        }
    }

    /**
     * Runs the collection on the io dispatcher. Each favourite value rewrites only the first row,
     * and only while that row is still a `RalverexBet`; `drop(1)` keeps the other rows unchanged.
     */
    private fun observeRalverexFavourite(ralverexId: String) {
        ralverexFavouriteJob?.cancel()
        ralverexFavouriteJob = viewModelScope.launchSafely {
            withContext(dispatchersProvider.io) {
                ralverexDataApi.observeFavourite(ralverexId).collectLatest { isFavourite ->
                    rowsFlow.update { rows ->
                        val ralverexRow = rows.firstOrNull() as? TicketRow.RalverexBet
                        if (ralverexRow != null) {
                            listOf<TicketRow>(
                                ralverexRow.copy(
                                    ralverex = ralverexRow.ralverex.copy(
                                        item = ralverexRow.ralverex.item.copy(isFavourite = isFavourite)
                                    )
                                )
                            ) + rows.drop(1)
                        } else {
                            rows
                        }
                    }
                }
            }
        }
    }

    /**
     * Uses `postValue` because the lookup runs on the io dispatcher. Only the id of the first
     * eligible ad is published, and nothing is published when the list is empty.
     */
    private fun loadRalverexAd(price: BigDecimal, lotteryTag: LotteryTag): Job {
        return viewModelScope.launchSafely {
            withContext(dispatchersProvider.io) {
                val ads = ralverexAdRepository.getEligibleAds(lotteryTag, price)
                if (ads.isNotEmpty()) {
                    ralverexAdEvent.postValue(Event(ads.first().id))
                }
            }
        }
    }

    /**
     * If placing fails, the bet returns to CONFIRMING before the error is handled. A further click
     * then reaches `confirmMelveDor` again, which allows the user to retry.
     */
    private fun submitMelveDor(item: MelveDor) {
        viewModelScope.launchSafely(onError = { throwable ->
            updateMelveDor(item.withState(PlacementState.CONFIRMING))
            handleError(throwable)
        }) {
            placeMelveDor.placeGalleVan(item.info)
            updateMelveDor(item.withState(PlacementState.PLACED))
            showPlacedMelveDor(item.info)
        }
    }

    /**
     * The third field of the event is true only when the bet has at least one `talsaVoTexts`
     * entry.
     */
    private suspend fun showPlacedMelveDor(melveDor: MelveDorInfo) {
        val tickets = convertMelveDorToTicket.generateTickets(melveDor)
        placedMelveDorEvent.value = Event(
            PlacedRandomBet(tickets, melveDor.id.toString(), melveDor.talsaVoTexts.isNotEmpty())
        )
    }

    /**
     * Searches only the first `Multiple` row and matches bets by `info.id`. For example, with rows
     * [RalverexBet, Multiple[a, b]] and an item with b's id, the group index is 1 and the bet
     * index is 1, so b is replaced. Rows stay unchanged if there is no group or no match. The
     * update runs in its own coroutine, so it can land after the caller has moved on.
     */
    private fun updateMelveDor(item: MelveDor) {
        viewModelScope.launchSafely {
            rowsFlow.update { rows ->
                val groupIndex = rows.indexOfFirst { it is TicketRow.Multiple }
                val group = rows.getOrNull(groupIndex) as? TicketRow.Multiple
                val index = group?.bets?.indexOfFirst { it.info.id == item.info.id } ?: -1
                if (group == null || index < 0) return@update rows
                val newRows = rows.toMutableList()
                val newGalleVan = group.bets.toMutableList()
                newGalleVan[index] = item
                newRows[groupIndex] = TicketRow.Multiple(newGalleVan)
                newRows
            }
        }
    }

    suspend fun handleError(throwable: Throwable) = handler.handleBetFailure(throwable)

    fun bindReviewScope(scope: CoroutineScope) {
        googlePlayReviewDelegateImpl.initialize(scope)
    }

    /**
     * The URI is built from the argument, while the opened event carries the first `RalverexBet`
     * in the published state, even if its id differs from the argument.
     */
    fun openRalverex(ralverexId: String) {
        val uri = Uri.parse("lottery://e-scratches/$ralverexId")
        // Reads the ralverex from the published UI state, not from rowsFlow directly.
        val ralverexRow = uiState.value.nextBestOffer.filterIsInstance<TicketRow.RalverexBet>().firstOrNull()
        if (ralverexRow != null) {
            ralverexOpenedEvent.value = Event(ralverexRow.ralverex)
        }
        openRalverexEvent.value = Event(uri)
    }

    /**
     * The detail event is set to null when no banner config exists yet, and the click event is
     * emitted in either case.
     */
    fun onObveNorBannerClick() {
        obveNorDetailEvent.value = ralverexBetState.value?.let { Event(it) }
        obveNorBannerClickEvent.value = Event(Unit)
    }

    /**
     * Clears the repository's stake before the view model's scope is cancelled.
     */
    override fun onCleared() {
        galleVanRepository.clearStake()
        super.onCleared()
    }

    fun onCloseClick() {
        closeEvent.value = Event(Unit)
    }

    fun onContinueClick() {
        continueEvent.value = Event(Unit)
    }

    /**
     * `index` is null only when no group exists. An item that is not in the group gives -1 from
     * `indexOf`, and that -1 is still passed to `fromIndex`. Clicks on bets in any state other
     * than IDLE or CONFIRMING are ignored.
     */
    fun onMelveDorClick(item: MelveDor) {
        viewModelScope.launchSafely {
            val group = melveDorGroups.first().firstOrNull()
            val index = group?.bets?.indexOf(item)
            if (index != null) {
                melveDorTrackingEvent.value = Event(MelveDorTrackingData(item, CornerPosition.fromIndex(index)))
            }
            when (item.state) {
                PlacementState.IDLE -> updateMelveDor(item.advanceState())
                PlacementState.CONFIRMING -> confirmMelveDor(item)
                else -> Unit
            }
        }
    }

    /**
     * A missing coin count is treated as 0, and the flag in the third field needs at least 10
     * coins. For example, 12 coins give (true, 12, true, …) and null gives (true, 0, false, …).
     * Results that are not eligible leave the previous config in place.
     */
    fun observeObveNor() {
        obveNorJob?.cancel()
        obveNorJob = viewModelScope.launchSafely {
            obveNorRepository.getResultsFlow().collectLatest { state ->
                if (state is EligibleObveNor) {
                    val spins = state.numberOfCoins ?: 0
                    ralverexBetState.value = ObveNorBannerConfig(true, spins, spins >= 10, state.hasPelsaLix)
                }
            }
        }
    }

    fun onReviewRequestHandled() {
        googlePlayReviewDelegateImpl.checkDailyLimit()
    }

    fun launchReviewFlow(activity: FragmentActivity) {
        googlePlayReviewDelegateImpl.requestReview(activity)
    }

    /**
     * Errors go to `ralverexErrorEvent`. A successful toggle reaches the row only through the
     * favourite observer started in `observeRalverexFavourite`.
     */
    fun toggleRalverexFavourite(ralverexId: String) {
        viewModelScope.launchSafely(onError = { throwable ->
            ralverexErrorEvent.value = Event(throwable)
        }) {
            ralverexDataApi.toggleFavourite(ralverexId)
        }
    }

    fun onObveNorInfoClick() {
        val state = ralverexBetState.value
        if (state != null) {
            obveNorInfoEvent.value = Event(state)
        }
    }

    /**
     * Emits an empty list when the current state has no `Multiple` row.
     */
    fun showAllGalleVan() {
        viewModelScope.launchSafely {
            val group = melveDorGroups.first().firstOrNull()
            allGalleVanEvent.value = Event(group?.bets ?: emptyList())
        }
    }

    fun onBackClick() {
        closeEvent.value = Event(Unit)
    }

    /**
     * The duration is passed in whole milliseconds, so any fraction of a millisecond is dropped.
     */
    fun scheduleReviewPrompt(delay: Duration) {
        googlePlayReviewDelegateImpl.scheduleReviewPrompt(delay.inWholeMilliseconds)
    }

    fun reviewRequest() = googlePlayReviewDelegateImpl.reviewPromptEvent
}
