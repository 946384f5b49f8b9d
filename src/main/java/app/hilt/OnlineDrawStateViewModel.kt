/*
 * Specialises DrawTypeViewModel for the online draw flow, forwarding its three collaborators and
 * taking ticketFlow from the saved state during construction. A missing or null argument makes
 * construction throw IllegalArgumentException.
 */
package app.hilt

import androidx.lifecycle.SavedStateHandle
import app.di.lottery.OnlineTicketFlowReducer
import app.purchase.DrawTypeViewModel
import app.ticket.draw.DrawSetupCoordinator
import app.rules.RulesRepository

class OnlineDrawStateViewModel(
    ticketFLowController: OnlineTicketFlowReducer,
    drawRepository: DrawSetupCoordinator,
    rulesRepository: RulesRepository,
    savedStateHandle: SavedStateHandle
) : DrawTypeViewModel(
    ticketFlowController = ticketFLowController,
    drawRepository = drawRepository,
    rulesRepository = rulesRepository,
    ticketFlow = OnlineDrawFragmentArgs
        .fromSavedStateHandle(savedStateHandle = savedStateHandle).ticketFlow
)
