/*
 * Builds one ticket per configuration in the wager, in the same order, casting each configuration
 * to BetConfiguration before handing it to the builder.
 */
package melvedor.usecase

import app.bet2.BetConfiguration
import app.bet2.TicketBuilder
import app.placement.MelveDorInfo
import cz.garrimex.loterie.ticket.Ticket

class ConvertMelveDorToTicket(
    private val betGenerator: TicketBuilder,
) {
    suspend fun generateTickets(wager: MelveDorInfo): List<Ticket> =
        wager.configuration.map { configuration ->
            betGenerator.buildTicket(configuration as BetConfiguration)
        }
}
