package cz.garrimex.loterie.manualcontrol.flow.multiplier

import androidx.lifecycle.SavedStateHandle
import app.hilt.OnlineDrawFragmentArgs
import app.ticketui.GridInputsViewModel
import app.ticketui.MultiplierUseCase
import app.ui.grid.SelectionResolver
import cz.garrimex.loterie.manualcontrol.flow.ManualTicketFlowReducer

/** The multiplier of a ticket entered by hand: the betting flow's grid over the manual flow's steps. */
class MultiplierViewModel(
    ticketFlowController: ManualTicketFlowReducer,
    gridSelectionManipulator: SelectionResolver,
    multiplierRepository: MultiplierUseCase,
    savedStateHandle: SavedStateHandle
) : GridInputsViewModel(
    ticketFlowController,
    gridSelectionManipulator,
    multiplierRepository,
    OnlineDrawFragmentArgs.fromSavedStateHandle(savedStateHandle).ticketFlow
)
