package cz.garrimex.loterie.manualcontrol.flow.draw

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavDirections
import app.hilt.OnlineDrawFragmentArgs
import app.hilt.OnlineDrawTabFactory
import app.ticket.draw.DrawSetupCoordinator
import app.purchase.DrawTypeViewModel
import app.rules.RulesRepository
import cz.garrimex.loterie.manualcontrol.flow.ManualFlowDirections
import cz.garrimex.loterie.manualcontrol.flow.ManualTicketFlowReducer
import cz.garrimex.loterie.ticketui.flow.TicketFlow

/** The draw step's tabs (single draw, more draws...): the betting flow's, which read the flow's type. */
typealias DrawFlowHandler = OnlineDrawTabFactory

/** The draws of a ticket entered by hand: the betting flow's draw step over the manual flow's steps. */
class DrawViewModel(
    ticketFlowController: ManualTicketFlowReducer,
    drawRepository: DrawSetupCoordinator,
    rulesRepository: RulesRepository,
    savedStateHandle: SavedStateHandle
) : DrawTypeViewModel(
    ticketFlowController = ticketFlowController,
    drawRepository = drawRepository,
    rulesRepository = rulesRepository,
    ticketFlow = OnlineDrawFragmentArgs.fromSavedStateHandle(savedStateHandle).ticketFlow
)

/** Where the draw step leads: the screen of the flow's next step. */
object DrawFragmentDirections {
    fun fromTicketFlow(ticketFlow: TicketFlow): NavDirections = ManualFlowDirections.toStep(ticketFlow)
}
