/*
 * Turns the calculator's full ticket price into syndicate prices by splitting it evenly over a
 * size's total shares.
 */
package app.pricing

import app.math.WinningsCalculator
import cz.garrimex.loterie.ticket.Ticket
import cz.garrimex.loterie.ticket.syndicate.Syndicate
import cz.garrimex.loterie.ticket.syndicate.SyndicateSize
import java.math.BigDecimal
import syndicate4.SyndicateTicketFactory

class SyndicatePricer(
    private val syndicateTicketGenerator: SyndicateTicketFactory,
    private val priceCalculator: WinningsCalculator
) {
    // Exact division: the ticket price is split evenly into the syndicate's shares.
    private suspend fun calculatePricePerShare(
        ticket: Ticket,
        size: SyndicateSize
    ): BigDecimal =
        priceCalculator.calculateTicketPayout(ticket).divide(size.totalShares.toBigDecimal())

    /**
     * For example, a ticket price of 100 with 10 total shares and 3 shares held gives 100/10 = 10
     * per share, times 3 = 30.
     */
    suspend fun calculateSyndicatePrice(syndicate: Syndicate): BigDecimal {
        val ticket = syndicate.ticket
        val size = syndicate.size
        return calculatePricePerShare(ticket, size) * syndicate.shares.toBigDecimal()
    }

    /**
     * Prices one share of a ticket newly generated for the size, not of any player's own ticket.
     */
    suspend fun loadPriceRange(size: SyndicateSize): BigDecimal {
        val ticket = syndicateTicketGenerator.generateTicket(size)
        return calculatePricePerShare(ticket, size)
    }

    /**
     * The full, undivided ticket price.
     */
    suspend fun getTicketPrice(ticket: Ticket): BigDecimal {
        return priceCalculator.calculateTicketPayout(ticket)
    }
}
