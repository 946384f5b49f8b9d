package lottery.prize

import cz.garrimex.loterie.ticket.Ticket
import java.math.BigDecimal
import lottery.rules.TicketRules

/** Base class for game types, where prize of the boards is multiplied by number of duration draws. */
abstract class DurationPrize : Prize {

    /**
     * Prize of all boards for one draw; prize multiplies it by the duration.
     */
    abstract fun boardsPrize(ticket: Ticket, gameRules: TicketRules): BigDecimal

    override fun prize(ticket: Ticket, ticketRules: TicketRules): BigDecimal {
        val duration = ticket.duration.toBigDecimal()
        // Example: boards worth 30, duration 4 gives 120. Duration zero gives zero.
        return boardsPrize(ticket, ticketRules) * duration
    }
}
