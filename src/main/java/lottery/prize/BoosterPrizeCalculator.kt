/*
 * Prices a ticket from the board count, the primary rule's base price, the duration and an
 * optional prize booster.
 */
package lottery.prize

import cz.garrimex.loterie.ticket.Ticket
import lottery.rules.TicketRules
import java.math.BigDecimal

class BoosterPrizeCalculator : Prize {

    override fun prize(ticket: Ticket, ticketRules: TicketRules): BigDecimal {
        val durationMultiplier = ticket.duration.toBigDecimal()
        val price = ticketRules.primaryRule.basePrice

        // For example, 3 boards at 20 with duration 2 give 120, and a booster of 2 makes it 240.
        val boardsPrize = ticket.boards.size.toBigDecimal() * price * durationMultiplier

        // without a prize booster the price is not multiplied
        val booster = (ticket.prizeBooster ?: 1).toBigDecimal()
        return boardsPrize * booster
    }
}
