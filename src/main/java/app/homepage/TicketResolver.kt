package app.homepage

import cz.garrimex.loterie.ticket.Ticket

interface TicketResolver {
    /**
     * Suspends until the ticket is resolved.
     */
    suspend fun resolve(ticket: Ticket)
}
