/*
 * Supplies the shared board-editing view model with its collaborators and with the ticket flow
 * taken from the fragment's navigation arguments.
 */
package app.ticketui2

import androidx.lifecycle.SavedStateHandle
import app.holder.BoardParametersEditor
import app.holder.BoardStateInteractor
import app.holder.BoardValidator
import app.holder.TicketBoardViewModel
import app.di.lottery.OnlineTicketFlowReducer
import app.ticket.purchase.AddonTicketProcessor
import app.ui.grid.SelectionResolver
import ticket.board.BoardSelectionMapper

/**
 * The ticket flow is parsed from savedStateHandle during construction, so a handle without a
 * non-null ticketFlow entry makes creating this view model throw IllegalArgumentException.
 */
class OnlineBoardViewModel(
    ticketFlowController: OnlineTicketFlowReducer,
    boardRepository: BoardStateInteractor,
    gridSelectionManipulator: SelectionResolver,
    boardValidator: BoardValidator,
    combiBoardUpdater: BoardParametersEditor,
    boardGenerator: BoardSelectionMapper,
    addonRepository: AddonTicketProcessor,
    savedStateHandle: SavedStateHandle
) : TicketBoardViewModel(
    ticketFlowController,
    boardRepository,
    gridSelectionManipulator,
    boardValidator,
    combiBoardUpdater,
    boardGenerator,
    OnlineBoardFragmentArgs.fromSavedStateHandle(savedStateHandle).ticketFlow,
    addonRepository
)
