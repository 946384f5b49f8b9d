package cz.garrimex.loterie.manualcontrol.flow.board

import androidx.lifecycle.SavedStateHandle
import app.hilt.OnlineDrawFragmentArgs
import app.holder.BoardParametersEditor
import app.holder.BoardStateInteractor
import app.holder.BoardValidator
import app.holder.TicketBoardViewModel
import app.ticket.purchase.AddonTicketProcessor
import app.ui.grid.SelectionResolver
import cz.garrimex.loterie.manualcontrol.flow.ManualTicketFlowReducer
import ticket.board.BoardSelectionMapper

/** The boards of a ticket entered by hand: the betting flow's board over the manual flow's steps. */
class ManualBoardViewModel(
    ticketFlowController: ManualTicketFlowReducer,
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
    OnlineDrawFragmentArgs.fromSavedStateHandle(savedStateHandle).ticketFlow,
    addonRepository
)
