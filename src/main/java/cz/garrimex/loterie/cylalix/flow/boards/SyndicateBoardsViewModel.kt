/*
 * Drives the syndicate board-editing step. It passes every board collaborator to
 * TicketBoardViewModel, together with the ticketFlow read from the saved state, and adds
 * handleNextAction for leaving the step. That method loads the ticket from TicketRepository and
 * passes its boards and addon to the syndicate use case. Only then does it fire one of two
 * LiveData events, which the screen observes to navigate.
 */
package cz.garrimex.loterie.cylalix.flow.boards

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.di7.launchSafely
import cz.garrimex.loterie.ticketui.flow.TicketFlow
import app.data.source.TicketRepository
import app.common.event.Event
import ticket.board.BoardSelectionMapper
import app.ui.grid.SelectionResolver
import app.holder.BoardParametersEditor
import app.holder.BoardStateInteractor
import app.holder.BoardValidator
import app.holder.TicketBoardViewModel
import app.syndicate.ui.SyndicateFlowUseCase
import app.syndicate.ui.TicketFlowReducer

/**
 * ticketFlow is read through SyndicateBoardFragmentArgs at construction, so the SavedStateHandle
 * must already hold that argument when the view model is created.
 */
class SyndicateBoardsViewModel(ticketFlowController: TicketFlowReducer,
                               boardRepository: BoardStateInteractor,
                               gridSelectionManipulator: SelectionResolver,
                               boardValidator: BoardValidator,
                               combiBoardUpdater: BoardParametersEditor,
                               boardGenerator: BoardSelectionMapper,
                               private val syndicateBoardsRepository: SyndicateFlowUseCase,
                               private val ticketsRepository: TicketRepository,
                               savedStateHandle: SavedStateHandle) : TicketBoardViewModel(ticketFlowController = ticketFlowController,
                                                                                          boardRepository = boardRepository,
                                                                                          gridSelectionManipulator = gridSelectionManipulator,
                                                                                          boardValidator = boardValidator,
                                                                                          combiBoardUpdater = combiBoardUpdater,
                                                                                          boardGenerator = boardGenerator,
                                                                                          ticketFlow = SyndicateBoardFragmentArgs.fromSavedStateHandle(savedStateHandle).ticketFlow) {

    // Fires with no payload when handleNextAction is given OVERVIEW.
    val overviewEvent = MutableLiveData<Event<Unit>>()

    // Carries the ticketFlow passed to handleNextAction, not the one read from the saved state at
    // construction.
    val nextStepEvent = MutableLiveData<Event<TicketFlow>>()

    enum class NextAction {
        OVERVIEW,
        NEXT_STEP
    }

    // Loading and applying run inside the launched coroutine, so this returns at once. The event
    // for nextAction is set only after applyAddonLottery returns.
    fun handleNextAction(nextAction: NextAction, ticketFlow: TicketFlow) {
        viewModelScope.launchSafely {
            // store the current ticket's boards and addon before navigating on
            val ticket = ticketsRepository.loadTicket()
            with(syndicateBoardsRepository) {
                applyAddonLottery(ticket.boards, ticket.addonLottery)
            }

            when (nextAction) {
                NextAction.OVERVIEW -> {
                    // Setting value directly needs this coroutine to run on the main thread, as
                    // LiveData.setValue requires.
                    overviewEvent.value = Event(Unit)
                }

                NextAction.NEXT_STEP -> {
                    nextStepEvent.value = Event(ticketFlow)
                }
            }
        }
    }
}
