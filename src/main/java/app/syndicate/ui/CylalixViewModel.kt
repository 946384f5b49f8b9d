/*
 * Drives a syndicate board screen by loading syndicate data through the use case, turning each
 * loaded syndicate into list items and reporting navigation, errors and screen state through
 * LiveData. Each board action ends by calling loadSyndicate, which posts ContentState and
 * publishes the syndicate into syndicateState. The collector started in init then rebuilds the
 * items from that value. Failures of board actions go to errorEvents, and failures of loading go
 * to stateStore.
 */
package app.syndicate.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.event.Event
import app.di7.launchSafely
import app.state.ContentState
import app.state.ErrorState
import app.state.LifecycleScreen
import app.state.LoadingState
import app.state.ScreenStateViewModel
import app.syndicate.flow.SyndicateFlowReducer
import app.syndicate.flow.SyndicateFlowStep
import app.ticket.items.DetailItem
import app.ticket.items.FooterItem
import app.ticket.items.GenerateBoardsItem
import cz.garrimex.loterie.ticket.syndicate.Syndicate
import cz.garrimex.loterie.ticket.syndicate.CylalixFlow
import cz.garrimex.loterie.ticketui.flow.TicketFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

class CylalixViewModel(
    private val flowController: SyndicateFlowReducer,
    private val cylalixBoardsRepository: SyndicateFlowUseCase,
    private val boardUiComposer: SyndicateItemBuilder,
) : ViewModel(), LifecycleScreen {

    /**
     * Must be assigned before completeBoards is called, otherwise reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var flow: CylalixFlow

    /**
     * Starts as null so the collector in observeSyndicate waits until the first successful
     * loadSyndicate.
     */
    private val syndicateState: MutableStateFlow<Syndicate?> = MutableStateFlow(null)

    val stateStore = ScreenStateViewModel(LoadingState)

    val boardsEvents = MutableLiveData<List<DetailItem>>()

    val errorEvents = MutableLiveData<Event<Throwable>>()

    val syndicateEvents = MutableLiveData<Event<Syndicate>>()

    val flowEvents = MutableLiveData<Event<CylalixFlow>>()
    val ticketFlowEvents = MutableLiveData<Event<TicketFlow>>()

    /**
     * Starts the collector and the ticket persistence; the syndicate itself is loaded only by
     * loadSyndicate, whether it is called directly, through onRetry or after a board action.
     */
    init {
        observeSyndicate()
        loadCylalix()
    }

    // Rebuilds the board items whenever a loaded syndicate is published
    private fun observeSyndicate() {
        viewModelScope.launchSafely {
            syndicateState.filterNotNull()
                .map { boardUiComposer.buildSummaryItems(it) }
                .collectLatest {
                    boardsEvents.value = it.filterNotNull()
                }
        }
    }

    /**
     * Runs the three steps in order in one coroutine, but loadSyndicate starts its own coroutine,
     * so its failures reach stateStore rather than errorEvents.
     */
    private fun generateBoards() {
        viewModelScope.launchSafely(
            onError = ::notifyGenerateError
        ) {
            cylalixBoardsRepository.regenerateAllBoards()
            cylalixBoardsRepository.finalizeSyndicate()
            loadSyndicate()
        }
    }

    private fun notifyGenerateError(it: Throwable) {
        errorEvents.value = Event(it)
    }

    private fun loadCylalix() {
        viewModelScope.launchSafely {
            cylalixBoardsRepository.persistTickets()
        }
    }

    private fun loadTicketFlow() {
        viewModelScope.launchSafely {
            val flow = cylalixBoardsRepository.createFlow()
            ticketFlowEvents.value = Event(flow)
        }
    }

    override val errorVisible: LiveData<Boolean> get() = stateStore.isError
    override val errorState: LiveData<Throwable?> get() = stateStore.error

    override fun onRetry() {
        loadSyndicate()
    }

    fun loadBoardFlow(position: Int) {
        viewModelScope.launchSafely {
            val flow = cylalixBoardsRepository.openEditFlow(position)
            ticketFlowEvents.value = Event(flow)
        }
    }

    /**
     * Unlike generateBoards, this skips regenerateAllBoards and only finalizes before reloading.
     */
    fun regenerateBoards() {
        viewModelScope.launchSafely(
            onError = ::notifyGenerateError
        ) {
            cylalixBoardsRepository.finalizeSyndicate()
            loadSyndicate()
        }
    }

    fun markBoardDone(position: Int) {
        viewModelScope.launchSafely(
            onError = ::notifyGenerateError
        ) {
            cylalixBoardsRepository.loadBoard(position)
            loadSyndicate()
        }
    }

    fun loadSyndicate() {
        viewModelScope.launchSafely(
            onError = {
                stateStore.postState(
                    ErrorState(it)
                )
            }
        ) {
            val syndicateStoreStream = cylalixBoardsRepository.refreshSyndicateBoards()
            // ContentState is posted before the new syndicate is published, so the list rebuild
            // follows the state change; a failure anywhere in this block posts ErrorState instead.
            stateStore.postState(
                ContentState
            )
            syndicateState.value = syndicateStoreStream
        }
    }

    fun handleItem(item: DetailItem) {
        // Item types other than these two are ignored.
        when (item) {
            is GenerateBoardsItem -> {
                generateBoards()
            }
            is FooterItem -> {
                loadTicketFlow()
            }
        }
    }

    fun completeBoards() {
        // With flow already set, BOARDS_DONE yields the reducer's next flow, which is sent through
        // flowEvents, while the stored flow property keeps its old value.
        val flow = flowController.reduce(this.flow, SyndicateFlowStep.BOARDS_DONE)
        flowEvents.value = Event(flow)
    }
}
