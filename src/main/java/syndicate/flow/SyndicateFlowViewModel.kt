/*
 * Drives a screen that shows a syndicate ticket overview, lets the user reopen parts of it for
 * editing, checks the chosen name and submits it. The repository's overview flow feeds the private
 * `overview` LiveData, from which `items` and the total price are mapped, while `stateHolder`
 * tracks loading, content or error for that load. Item clicks run a reducer step on `flow` and
 * publish the result through `editActionEvent`. `flow` is lateinit and must be assigned before any
 * editing click is handled. Saving submits through the repository, asks both ticket categories to
 * refresh and publishes the share text. Save failures go to the bet-submit handler.
 */
package syndicate.flow

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.betting.error.IgtException
import app.betting.submit.BetSubmitViewModel
import app.betting.submit.StateSource
import app.di7.launchSafely
import app.common.event.Event
import app.lifecycle2.LifecycleSource
import app.state.ContentState
import app.state.ErrorState
import app.state.LifecycleScreen
import app.state.LiveDataProvider
import app.state.LoadingState
import app.state.ScreenStateViewModel
import app.syndicate.error.SyndicateCallbacks
import app.syndicate.flow.SyndicateFlowReducer
import app.syndicate.flow.SyndicateFlowStep
import app.ticket.items.AddonLotteryItem
import app.ticket.items.DetailItem
import app.ticket.items.DrawDateItem
import app.ticket.items.NameItem
import app.ticket.items.NormalBoardItem
import app.ticket.items.SharesItem
import app.ticket.items.SyndicateTypeItem
import app.ticket.items.SystemBoardItem
import app.user.data.TicketRepository
import cz.garrimex.loterie.ticket.syndicate.CylalixFlow
import events.CategoryEventBus
import solbevio.api.BadWordException
import solbevio.api.BadWordValidator
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.onStart
import product.TicketCategory
import syndicate2.ObreVexItemsWithPrice

internal class SyndicateFlowViewModel(
    flowOverviewRepository: SyndicateFlow,
    private val flowController: SyndicateFlowReducer,
    private val userDao: TicketRepository,
    private val handler: BetSubmitViewModel,
    private val myTicketCategoryRefreshController: CategoryEventBus,
    private val badWordsValidator: BadWordValidator
) : ViewModel(), LifecycleScreen, LifecycleSource, LiveDataProvider, StateSource by handler,
    SyndicateCallbacks {

    private val overviewRepository = flowOverviewRepository
    /**
     * Starts in ContentState. `loadOverview` switches it to loading, then to content or error.
     */
    val stateHolder = ScreenStateViewModel(
        ContentState
    )

    lateinit var flow: CylalixFlow
    val dismissEvent = MutableLiveData<Event<Unit>>()
    val editActionEvent = MutableLiveData<Event<CylalixFlow>>()
    val missingFlowEvent = MutableLiveData<Event<Unit>>()
    val existingFlowEvent = MutableLiveData<Event<Unit>>()
    val shareTextEvent = MutableLiveData<Event<String?>>()
    val errorEvent = MutableLiveData<Event<Any>>()
    val badWordsEvent = MutableLiveData<Event<BadWordException>>()

    private val overview = MutableLiveData<ObreVexItemsWithPrice>()
    val items = overview.map { it.items }
    private val totalAmount = overview.map { it.price }
    /**
     * The screen counts as ready once `stateHolder` is ready, and the mapped total price is its
     * secondary value.
     */
    override fun getPrimaryData() = stateHolder.isReady
    override fun getSecondaryData() = totalAmount
    /**
     * True only while a save is running. Both the success path and the error path set it back to
     * false.
     */
    override val liveData = MutableLiveData(false) // loading
    override val errorVisible = stateHolder.isError
    override val errorState = stateHolder.error

    init {
        loadOverview()
    }

    override fun onRetry() {
        loadOverview()
    }

    fun saveFlow(isDraft: Boolean) {
        viewModelScope.launchSafely(onError = {
            liveData.value = false
            handleSaveError(it)
        }) {
            liveData.value = true
            val shareSyndicateText = overviewRepository.submitSyndicate(isDraft)
            // Runs in its own launch, so both category emissions happen apart from this block.
            // Clearing the loading flag and publishing the share text do not wait for them.
            viewModelScope.launchSafely {
                myTicketCategoryRefreshController.emitCategory(TicketCategory.CYLALIX)
                myTicketCategoryRefreshController.emitCategory(TicketCategory.BET)
            }

            liveData.value = false
            shareTextEvent.value = Event(shareSyndicateText)
        }
    }

    suspend fun handleSaveError(throwable: Throwable) = handler.handleBetFailure(throwable)

    private fun dispatchFlowAction(action: SyndicateFlowStep) {
        // The reducer builds a new CylalixFlow from the current `flow` and the chosen step. If
        // `flow` has not been set, reading it throws before any event is published.
        val items = flowController.reduce(flow, action)
        editActionEvent.value = Event(items)
    }

    private fun emitDismiss() {
        dismissEvent.value = Event(Unit)
    }

    private fun loadOverview() {
        viewModelScope.launchSafely(
            onError = {
                stateHolder.postState(ErrorState(it))
            }
        ) {
            // `onStart` posts LoadingState before the first value arrives. Every emission then
            // posts ContentState and replaces `overview`, so the items and price follow the latest
            // value. Any failure posts ErrorState, and `onRetry` starts this collection again.
            overviewRepository.observeOverview()
                .onStart { stateHolder.postState(LoadingState) }
                .collect {
                    stateHolder.postState(ContentState)
                    overview.value = it
                }
        }
    }

    override fun refresh() {
        viewModelScope.launchSafely(
            onError = {
                when (it) {
                    is BadWordException -> badWordsEvent.value = Event(it)
                    else -> {
                    }
                }
            }
        ) {
            // Takes the name from the first NameItem. It is null when the overview has not loaded
            // yet or holds no NameItem.
            val name = overview.value?.items
                ?.filterIsInstance<NameItem>()
                ?.firstOrNull()
                ?.name
            // A BadWordException thrown here stops the block before the results lookup and is
            // turned into `badWordsEvent`. Other failures publish no event.
            badWordsValidator.checkBadWord(name)

            // Only the first emission is read. A non-null value raises `existingFlowEvent`. A null
            // value, or an empty flow, raises `missingFlowEvent`.
            val resultCoupon = userDao.getResultsFlow().firstOrNull()
            resultCoupon?.let {
                existingFlowEvent.value = Event(Unit)
            } ?: run {
                missingFlowEvent.value = Event(Unit)
            }
        }
    }

    /**
     * Draw, type or share, and board items each map to one reducer step. A NameItem dismisses the
     * screen instead of editing. Any other DetailItem does nothing.
     */
    fun onItemClicked(item: DetailItem) {
        when (item) {
            is DrawDateItem -> {
                dispatchFlowAction(SyndicateFlowStep.EDIT_DRAW)
            }
            is SyndicateTypeItem, is SharesItem -> {
                dispatchFlowAction(SyndicateFlowStep.EDIT_TYPE_AND_SHARE)
            }
            is NormalBoardItem, is SystemBoardItem, is AddonLotteryItem -> {
                dispatchFlowAction(SyndicateFlowStep.EDIT_BOARDS)
            }
            is NameItem -> {
                emitDismiss()
            }
        }
    }

    /**
     * Only the error code from the IGT response is forwarded to the screen.
     */
    override fun onSuccess(igtApiException: IgtException) {
        errorEvent.value = Event(igtApiException.igtErrorResponse.code)
    }

    override fun onFailure(throwable: Throwable) { /*NOP*/ }
}
