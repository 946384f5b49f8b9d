/*
 * Drives a win-check screen for one ticket. The ticket and an optional external wins payload come
 * from navigation arguments. The repository's win-check flow fills itemsLiveData and moves the
 * screen state from loading to content, empty or error. Clicks on list slots are routed by type:
 * draw events, expand or collapse calls on the repository, or opening a lottery through the
 * LotteryViewModel delegate. The paging state, updated by onTick, is passed to the repository with
 * the ticket. Review prompt calls go to the review manager, which is initialized with
 * viewModelScope at construction.
 */
package app.wincheck.viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.di7.launchSafely
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.ticket.ExternalWinsPayload
import cz.garrimex.loterie.ticket.Ticket
import app.draw3.DrawTableOfResultsItem
import app.draw3.ExpandableSectionTitleItem
import app.draw3.Slot
import app.garnolin.model.DrawHeaderItem
import app.garnolin.model.SpacerItem
import app.garnolin.model.WinResultItem
import app.common.event.Event
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import app.listeners3.TimeListener
import app.lottery2.LotteryItemController
import app.lottery2.LotteryViewModel
import app.garnolin.model2.WincheckCriticalException
import app.draw.paging.SpecialPrizesPagingState
import app.rating.GooglePlayReviewManager
import app.rules.RulesRepository
import app.state.ContentState
import app.state.EmptyState
import app.state.ErrorState
import app.state.LifecycleScreen
import app.state.LoadingState
import app.state.ScreenStateViewModel
import app.dalvirio.di.TicketDalviRio

class WincheckViewModel(
    wincheckRepository: TicketDalviRio,
    googlePlayRatingBindingImpl: GooglePlayReviewManager,
    private val rulesRepository: RulesRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel(), LifecycleScreen, LotteryItemController, TimeListener {

    private val delegate = LotteryViewModel()
    private val repository = wincheckRepository
    private val platformBinding = googlePlayRatingBindingImpl
    /**
     * Ticket and payload are read once at construction, and the payload may be null.
     */
    private val navArgs: WincheckFragmentArgs = WincheckFragmentArgs.fromSavedStateHandle(savedStateHandle)
    private val ticket: Ticket = navArgs.ticket
    private val payload: ExternalWinsPayload? = navArgs.externalWinsPayload
    override val unitEvents get() = delegate.unitEvents
    override val lotteryEvents get() = delegate.lotteryEvents
    override val errorVisible get() = events.isError
    override val errorState get() = events.error
    override fun onRetry() = loadWincheck()

    val events: ScreenStateViewModel = ScreenStateViewModel(LoadingState)
    val itemsLiveData = MutableLiveData<List<Slot>>()
    val drawEvents = MutableLiveData<Event<Unit>>()
    val retryEvents = MutableLiveData<Event<Unit>>()
    val errorLiveData = MutableLiveData<Throwable>()

    /**
     * Recomputed whenever a new list is set, and has no value until the first list arrives.
     */
    val hasWinnings: LiveData<Boolean> = itemsLiveData.map { hasWinningItems(it) }
    private val state = MutableStateFlow(SpecialPrizesPagingState())

    /**
     * Each tick replaces the paging state with a copy built by withPage for the given draw and
     * page. Because this flow is passed to observeWinCheck, the repository sees each new value.
     */
    override fun onTick(drawId: Long, page: Int) {
        state.value = state.value.withPage(
            drawId = drawId,
            page = page
        )
    }

    /**
     * The review manager is initialized before the load starts, and both run once per ViewModel
     * instance rather than once per fragment view.
     */
    init {
        bindScope(viewModelScope)
        loadWincheck()
    }

    /**
     * Only schedules the review prompt after the given delay in milliseconds and does not touch
     * retry state.
     */
    fun waitBeforeRetry(reviewPromptDelayMillis: Long) {
        platformBinding.scheduleReviewPrompt(reviewPromptDelayMillis)
    }

    val bannerFlow get() = platformBinding.reviewPromptEvent

    fun bindScope(coroutineScope: CoroutineScope) {
        platformBinding.initialize(coroutineScope)
    }

    private fun openItem(item: DrawTableOfResultsItem) {
        openItemWithTag(item, item.lotteryTag)
    }

    fun openItemWithTag(item: DrawTableOfResultsItem, lotteryTag: LotteryTag) {
        delegate.openLottery(item, lotteryTag)
    }

    fun requestRetry() {
        retryEvents.value = Event(Unit)
    }

    /**
     * Slot types not listed here are ignored, and a SpacerItem only emits a one-shot draw event
     * for observers.
     */
    fun onWincheckItemClicked(wincheckItem: Slot) {
        when (wincheckItem) {
            is SpacerItem -> drawEvents.value = Event(Unit)
            is DrawHeaderItem -> checkDrawResult(wincheckItem)
            is ExpandableSectionTitleItem -> checkPrizeItem(wincheckItem)
            is DrawTableOfResultsItem -> openItem(wincheckItem)
        }
    }

    fun onStart(){
        platformBinding.checkDailyLimit()
    }

    fun attachActivity(activity: FragmentActivity) {
        platformBinding.requestReview(activity)
    }

    private fun loadWincheck() {
        // Loads only while no list has been delivered. A retry after content has arrived does
        // nothing, but after a failure the list is still null, so the collection restarts.
        if (itemsLiveData.value == null) {
            events.postState(LoadingState)
            viewModelScope.launchSafely(onError = {
                // A critical wincheck error refreshes the rules and shows the empty state
                if (it is WincheckCriticalException) {
                    reloadRules()
                    events.postState(EmptyState)
                    errorLiveData.value = it
                } else {
                    events.postState(ErrorState(it))
                }
            }) {
                // Each emission replaces the whole list and switches to content. collectLatest
                // keeps collecting for as long as viewModelScope lives.
                repository.observeWinCheck(ticket, payload, state).collectLatest {
                    itemsLiveData.value = it
                    events.postState(ContentState)
                }
            }
        }
    }

    private fun hasWinningItems(items: List<Slot>): Boolean {
        // An empty list yields false. Otherwise one WinResultItem anywhere is enough.
        if (items.isNullOrEmpty()) return false
        return items.any { it is WinResultItem }
    }

    private fun checkDrawResult(header: DrawHeaderItem) {
        // The header's current expanded flag is passed as-is. The call runs in its own coroutine
        // and its result is not awaited.
        viewModelScope.launchSafely { repository.clearExpandedDraw(header.drawId, header.expanded) }
    }

    private fun checkPrizeItem(item: ExpandableSectionTitleItem) {
        viewModelScope.launchSafely { repository.clearExpandedSelvoVik(item.drawId, item.isExpanded) }
    }

    /**
     * Runs in a separate coroutine, so posting the empty state does not wait for the rules
     * refresh.
     */
    private fun reloadRules() {
        viewModelScope.launchSafely { rulesRepository.updateRulesFromServer() }
    }

}
