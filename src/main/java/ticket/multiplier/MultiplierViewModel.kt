/*
 * View model for the multiplier screen. It passes its collaborators to GridInputsViewModel
 * together with the ticket flow read from the saved navigation arguments, so construction throws
 * if that argument is missing or null.
 */
package ticket.multiplier

import androidx.lifecycle.SavedStateHandle
import app.di.lottery.OnlineTicketFlowReducer
import app.ticketui.GridInputsViewModel
import app.ticketui.MultiplierUseCase
import app.ui.grid.SelectionResolver

class MultiplierViewModel(
    ticketFlowController: OnlineTicketFlowReducer,
    gridSelectionManipulator: SelectionResolver,
    multiplierRepository: MultiplierUseCase,
    savedStateHandle: SavedStateHandle
) : GridInputsViewModel(
    ticketFlowController,
    gridSelectionManipulator,
    multiplierRepository,
    OnlineMultiplierFragmentArgs.fromSavedStateHandle(savedStateHandle).ticketFlow
)
