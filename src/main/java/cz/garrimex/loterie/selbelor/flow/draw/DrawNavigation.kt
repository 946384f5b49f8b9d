/*
 * Gathers the three places the draw step of the ticket flow can move to. It can go forward to the
 * multiplier, on to the online ticket overview, or back to the online board, and each route
 * carries the same TicketFlow.
 */
package cz.garrimex.loterie.selbelor.flow.draw

import androidx.navigation.NavDirections
import cz.garrimex.loterie.ticketui.flow.TicketFlow
import app.navigation3.TicketFlowDirections

abstract class DrawNavigation {

    companion object {
        fun toNextStep(ticketFlow: TicketFlow): NavDirections {
            return TicketFlowDirections.toMultiplier(ticketFlow)
        }

        fun toSummaryStep(ticketFlow: TicketFlow): NavDirections {
            return TicketFlowDirections.toOnlineTicketOverview(ticketFlow)
        }

        fun toPreviousStep(ticketFlow: TicketFlow): NavDirections {
            return TicketFlowDirections.toOnlineBoard(ticketFlow)
        }
    }
}
