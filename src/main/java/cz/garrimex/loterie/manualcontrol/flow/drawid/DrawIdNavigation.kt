package cz.garrimex.loterie.manualcontrol.flow.drawid

import androidx.navigation.NavDirections
import app.hilt.OnlineDrawFragmentArgs
import cz.garrimex.loterie.manualcontrol.flow.ManualFlowDirections
import cz.garrimex.loterie.ticketui.flow.TicketFlow

/** The draw number screen's argument: the ticket flow (the same "ticketFlow" argument as the draw step's). */
typealias DrawIdArgs = OnlineDrawFragmentArgs

/** Where the draw number screen leads: the flow's draw step. */
object TicketFlowDirections {
    fun actionToDrawStep(ticketFlow: TicketFlow): NavDirections = ManualFlowDirections.toStep(ticketFlow)
}
