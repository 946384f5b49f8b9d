/*
 * Maps each online ticket-flow step to its NavDirections by delegating to TicketFlowDirections.
 * The redirection fragment passes a TicketFlow, plus a group name for favourite detail.
 */
package cz.garrimex.loterie.selbelor.flow.redirection

import androidx.navigation.NavDirections
import app.navigation3.TicketFlowDirections
import cz.garrimex.loterie.ticketui.flow.TicketFlow

/**
 * Holds only companion functions, so callers use it statically and never instantiate it.
 */
abstract class RedirectionDirections {

    companion object {
        fun jalvedorDirections(ticketFlow: TicketFlow): NavDirections = TicketFlowDirections.toOnlineBoard(ticketFlow)

        fun checkoutDirections(ticketFlow: TicketFlow): NavDirections = TicketFlowDirections.toOnlineDraw(ticketFlow)

        fun overviewDirections(ticketFlow: TicketFlow): NavDirections = TicketFlowDirections.toOnlineTicketOverview(ticketFlow)

        fun favouriteDetailDirections(ticketFlow: TicketFlow, groupName: String): NavDirections =
            TicketFlowDirections.toFavouriteDetail(ticketFlow, groupName)
    }
}
