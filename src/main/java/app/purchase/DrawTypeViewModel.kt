/*
 * holds the draw-type step of a ticket purchase, loading the available draw types into drawTypes
 * and publishing loading, error and content states through uiState. init starts that load and
 * fetches the ticket. selectDrawType feeds selectionFlow, which the collection begun by
 * startPurchase turns into loading updates until cancelPurchase. confirmTicket checks the lottery
 * rules, updates the ticket setup, forces a reload and emits the next TicketFlow on flowEvents,
 * with failures mapped by handleError to unavailable or errors events.
 */
package app.purchase

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.common.event.Event
import app.di7.launchSafely
import app.observable2.ContentVisibilityMediator
import app.observable2.InvalidDrawPatternSelectionException
import app.observable2.NoDrawsAvailableException
import app.rules.RulesRepository
import app.state.ContentState
import app.state.ErrorState
import app.state.LifecycleScreen
import app.state.LiveDataProvider
import app.state.LoadingState
import app.state.ScreenStateViewModel
import app.ticket.draw.DrawSetupCoordinator
import app.ticket.model2.CompletionStep
import app.ticket.model2.TicketFlowTransition
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.ticket.Ticket
import cz.garrimex.loterie.ticketui.draw.model.drawtype.DrawType
import cz.garrimex.loterie.ticketui.flow.FlowType
import cz.garrimex.loterie.ticketui.flow.TicketFlow
import dates.FilterDefaults
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.transformLatest

/**
 * ticketFlow supplies the lottery tag and flow type used by loadDrawSetup, fetchRules,
 * updateTicketSetup and the flow transition.
 */
abstract class DrawTypeViewModel(
    private val ticketFlowController: TicketFlowTransition,
    private val drawRepository: DrawSetupCoordinator,
    private val rulesRepository: RulesRepository,
    val ticketFlow: TicketFlow
) : ViewModel(), LifecycleScreen, LiveDataProvider {

    /**
     * one-shot events carrying the next TicketFlow, set only when confirmTicket gets through all
     * its steps.
     */
    val flowEvents = MutableLiveData<Event<TicketFlow>>()
    val drawTypes = MutableLiveData<List<DrawType>>()

    // index of the selected draw type, -1 when none is selected
    val selectedIndex = drawTypes.map { types ->
        types.indexOfFirst { it.selected }
    }
    val loading = MutableLiveData<Boolean>()
    val errors: MutableLiveData<Event<Throwable>> = MutableLiveData<Event<Throwable>>()

    private var selectedType: PurchaseType? = null

    private var job: Job? = null

    val unavailable = MutableLiveData<Event<LotteryTag>>()

    val selectedDrawType = MutableLiveData<Event<DrawType>>()

    val uiState = ScreenStateViewModel(LoadingState)

    val drawTypeCombiner =
        ContentVisibilityMediator(uiState.isReady, drawTypes as LiveData<List<*>>)
    /**
     * true only while confirmTicket is running its rules check and setup update, exposed through
     * liveData.
     */
    private val canBuy = MutableLiveData(false)

    /**
     * starts as null, and filterNotNull in startPurchase skips it, so no filtering runs until
     * selectDrawType has been called.
     */
    private val selectionFlow = MutableStateFlow<DrawType?>(null)

    val ticketResult =
        MutableLiveData<Ticket>()

    init {
        // false lets an existing list be reused, but on construction the list is still null so the
        // load always runs.
        loadDrawTypes(false)
        viewModelScope.launchSafely {
            val ticket = drawRepository.fetchTicket()
            // the purchase type depends only on the ticket's lottery tag, see resolveType.
            selectedType = resolveType(ticket.lotteryTag)
            ticketResult.value = ticket
        }
    }

    override val errorVisible: LiveData<Boolean> get() = uiState.isError

    override val errorState: LiveData<Throwable?> get() = uiState.error

    override val liveData: LiveData<Boolean> get() = canBuy

    override fun onRetry() {
        loadDrawTypes(false)
    }

    fun selectDrawType(drawType: DrawType?) {
        if (drawType == null) return
        selectedDrawType.value = Event(drawType)
        selectionFlow.value = drawType
    }

    fun startPurchase() {
        // with no job the test is null == false, which is false, so the first call proceeds; an
        // active or completed job blocks a new one, and only a cancelled job allows a restart.
        if (job?.isCancelled == false) return
        job = viewModelScope.launchSafely {
            selectionFlow
                .filterNotNull()
                .transformLatest { drawType ->
                    emitAll(drawRepository.filterByDrawType(drawType))
                }.collect { ready ->
                    loading.value = ready
                }
        }
    }

    fun cancelPurchase() {
        job?.cancel()
    }

    /**
     * confirms the draw selection and moves the ticket flow on
     */
    fun confirmTicket() {
        viewModelScope.launchSafely(onError = { e ->
            handleError(e)
            canBuy.value = false
        }) {
            // set before the rules fetch so liveData reports true during confirmation; the onError
            // block resets it to false.
            canBuy.value = true
            rulesRepository.fetchRules(
                ticketFlow.lotteryTag
            ).also { rules ->
                if (rules.maxDuration == 0 && ticketFlow.flowType == FlowType.ONLINE) {
                    throw NoDrawsAvailableException()
                }
            }

            drawRepository.updateTicketSetup(
                ticketFlow.lotteryTag
            )
            // true bypasses the cached list so drawTypes reflects the updated setup before the
            // flow moves on.
            loadDrawTypes(true)
            canBuy.value = false
            flowEvents.value =
                Event(ticketFlowController.transition(ticketFlow, CompletionStep.DRAW_DONE))
        }
    }

    /**
     * a tag listed in FilterDefaults.prepaidTags yields PREPAID_BET, any other tag yields
     * SINGLE_BET.
     */
    private fun resolveType(lotteryTag: LotteryTag) = when (lotteryTag) {
        in FilterDefaults.prepaidTags -> PurchaseType.PREPAID_BET
        else -> PurchaseType.SINGLE_BET
    }

    private fun handleError(e: Throwable) {
        // throwables of other types match no branch and publish no event, though the caller still
        // resets canBuy.
        when (e) {
            is NoDrawsAvailableException -> unavailable.value = Event(ticketFlow.lotteryTag)
            is InvalidDrawPatternSelectionException -> errors.value = Event(e)
        }
    }

    private fun loadDrawTypes(forceNetwork: Boolean) {
        // skips the load when a list is already present, unless forceNetwork is true as in
        // confirmTicket.
        if (drawTypes.value != null && !forceNetwork) return
        viewModelScope.launchSafely(onError = {
            uiState.postState(ErrorState(it))
        }) {
            uiState.postState(LoadingState)
            // null entries from loadDrawSetup are removed before the list is published.
            drawTypes.value = drawRepository.loadDrawSetup(ticketFlow).filterNotNull()
            uiState.postState(ContentState)
        }
    }
}
