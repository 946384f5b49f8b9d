package cz.garrimex.loterie.manualcontrol.flow.redirection

import androidx.navigation.NavDirections
import app.hilt.OnlineDrawFragmentArgs
import cz.garrimex.loterie.R
import cz.garrimex.loterie.manualcontrol.flow.ManualFlowDirections
import cz.garrimex.loterie.ticketui.flow.TicketFlow

/** The redirection's argument: the ticket flow (the same "ticketFlow" argument as the draw step's). */
typealias ManualFlowRedirectionFragmentArgs = OnlineDrawFragmentArgs

/** Where the redirection sends the flow: a fast lottery's ticket starts at its draw number, any other at its step. */
object ManualFlowRedirectionDirections {
    fun special(ticketFlow: TicketFlow): NavDirections = ManualFlowDirections.action(R.id.action_manual_to_draw_id, ticketFlow)

    fun regular(ticketFlow: TicketFlow): NavDirections = ManualFlowDirections.toStep(ticketFlow)
}
