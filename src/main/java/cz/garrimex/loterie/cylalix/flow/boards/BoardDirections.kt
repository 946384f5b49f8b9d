/*
 * Gives the boards list its two exits, each forwarding to CylalixNavDirections: a ticket flow goes
 * to its board, and a syndicate flow goes to the type-and-share step.
 */
package cz.garrimex.loterie.cylalix.flow.boards

import app.resources3.CylalixNavDirections
import cz.garrimex.loterie.ticket.syndicate.CylalixFlow
import cz.garrimex.loterie.ticketui.flow.TicketFlow

abstract class BoardDirections {

    companion object {

        fun toTicketBoard(
            ticketFlow: TicketFlow
        ) = CylalixNavDirections.toBoard(
            ticketFlow = ticketFlow
        )

        fun toSyndicateBoard(
            flow: CylalixFlow
        ) = CylalixNavDirections.toTypeAndShare(
            flow
        )

    }

}
