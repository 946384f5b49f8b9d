package app.tracking

import cz.garrimex.loterie.ticket.Ticket
import java.math.BigDecimal

/**
 * What the trackers ask the app for: a ticket's price and the user's contact groups.
 */
interface TrackingDependency {
    suspend fun getTicketPrice(ticket: Ticket): BigDecimal

    suspend fun getDependencies(): List<String>?
}
