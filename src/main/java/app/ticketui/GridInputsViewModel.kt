/*
 * Loads the multiplier details for a ticket flow once and exposes them as a list made of a title
 * followed by the grid items. Taps are turned into lists of changed positions for the view. On
 * confirmation it saves the first selected value and advances the ticket flow. Loading, content
 * and error states go through uiStateChannel, and onRetry repeats the load only while no details
 * have arrived.
 */
package app.ticketui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.common.event.Event
import app.di7.launchSafely
import app.model.stake.SelectionGridItem
import app.model.stake.SelectionResultSuccess
import app.model.title.PlainTitle
import app.model.title.InputType
import app.multiplier.MultiplierDetails
import app.state.ContentState
import app.state.ErrorState
import app.state.LifecycleScreen
import app.state.LoadingState
import app.state.ScreenStateViewModel
import app.ticket.model2.CompletionStep
import app.ticket.model2.TicketFlowTransition
import app.ui.grid.SelectionResolver
import cz.garrimex.loterie.ticketui.flow.TicketFlow
import cz.garrimex.loterie.ticketui.inputs.model.grid.GridChangePayload
import app.board.items.ListItem
import ui.display.TitleDisplayItem
import ui.display.indicesOfChanged

abstract class GridInputsViewModel(
    private val ticketFlowController: TicketFlowTransition,
    private val gridSelectionManipulator: SelectionResolver,
    private val multiplierRepository: MultiplierUseCase,
    private val ticketFlow: TicketFlow
) : ViewModel(), LifecycleScreen {

    private val selectionData = MutableLiveData<MultiplierDetails>()
    /**
     * The title is always added first, so a grid item at index i in the selection grid appears at
     * position i + 1.
     */
    val gridItems: LiveData<List<ListItem>> = selectionData.map { buildGridItems(it) }
    val itemChangeEvents = MutableLiveData<Event<GridChangePayload>>()
    val flowEvents = MutableLiveData<Event<TicketFlow>>()

    val uiStateChannel =
        ScreenStateViewModel(LoadingState)

    init {
        launchCollectors()
    }

    /**
     * Returns an empty list when gridItems holds no value yet, in which case no positions are
     * refreshed.
     */
    private fun mergeWithSelection(newItems: List<SelectionGridItem>) =
        gridItems.value?.indicesOfChanged(newItems).orEmpty()

    private fun buildGridItems(details: MultiplierDetails): List<ListItem> {
        val selectionGrid = details.selectionGrid
        return buildList {
            add(TitleDisplayItem(ticketFlow.lotteryTag, PlainTitle, inputType = InputType.MULTIPLIER))
            addAll(selectionGrid.items)
        }
    }

    override fun onRetry() {
        launchCollectors()
    }

    private fun launchCollectors() {
        viewModelScope.launchSafely(
            onError = { error ->
                uiStateChannel.postState(ErrorState(error))
            }
        ) {
            // This guard makes init and onRetry load at most once. After details are stored, later
            // calls post no new state.
            if (selectionData.value == null) {
                uiStateChannel.postState(LoadingState)
                val details = multiplierRepository.loadSyndicateRequest(ticketFlow)
                selectionData.value = details
                uiStateChannel.postState(ContentState)
            }
        }
    }

    override val errorVisible: LiveData<Boolean>
        get() = uiStateChannel.isEmpty

    override val errorState: LiveData<Throwable?>
        get() = uiStateChannel.error

    fun onGridItemSelected(selectionItem: SelectionGridItem) {
        val details = selectionData.value ?: return
        // Taps that arrive before the details are loaded are dropped without any event.
        val grid = details.selectionGrid ?: return

        val result = gridSelectionManipulator.selectItem(selectionItem, grid)
        // Only a successful selection emits a change payload. Any other result leaves the view
        // untouched.
        when (result) {
            is SelectionResultSuccess -> {
                val changePositions = mergeWithSelection(result.changedItems)
                itemChangeEvents.value = Event(GridChangePayload(selectionItem.inputType, changePositions))
            }
        }
    }

    fun onMultiplierConfirmed() {
        viewModelScope.launchSafely {
            // Falls back to 1 when nothing is selected or the details never loaded. For example,
            // selected values [5, 2] save 5.
            val multiplier = selectionData.value?.selectionGrid?.getSelectedValues()?.firstOrNull() ?: 1
            multiplierRepository.saveMultiplier(multiplier)
            // The flow returned by the transition is posted whole. The fragment acts on it only if
            // its step is SummaryStep.
            val flow = ticketFlowController.transition(ticketFlow, CompletionStep.MULTIPLIER_DONE)
            flowEvents.value = Event(flow)
        }
    }
}
