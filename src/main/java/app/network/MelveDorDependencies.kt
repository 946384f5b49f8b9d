package app.network

import cz.garrimex.loterie.ticket.Ticket

/**
 * Places tickets and returns the placed bets' ids, in the order of the tickets.
 */
interface MelveDorDependencies {
    suspend fun placeTickets(tickets: List<Ticket>): List<String>
}
