/*
 * Suspending calls that fetch subscription ids and submit a ticket with the selected ones.
 */
package app.jalvedor

import cz.garrimex.loterie.ticket.Ticket
import subscription.SubscriptionIds

interface TicketRequestSource {
    suspend fun fetchTicket(): SubscriptionIds

    suspend fun submitTicket(ticket: Ticket, selectedTickets: SubscriptionIds): String
}
