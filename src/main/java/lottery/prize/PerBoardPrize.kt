package lottery.prize

import cz.garrimex.loterie.ticket.Ticket
import java.math.BigDecimal
import lottery.rules.TicketRules

/** Prize for lottery draws where just fixed amount per-board is taken, for each draw of the duration */
class PerBoardPrize : Prize {
    override fun prize(ticket: Ticket, ticketRules: TicketRules): BigDecimal {
        val duration = ticket.duration.toBigDecimal()
        val basePrice = ticketRules.primaryRule.basePrice
        val count = ticket.boards.size.toBigDecimal()
        // Example: base price 20, three boards, duration 2 gives 120. No boards gives zero.
        return basePrice.times(count).times(duration)
    }
}
