package lottery.prize

import cz.garrimex.loterie.ticket.Ticket
import java.math.BigDecimal
import lottery.rules.TicketRules

/** Interface represents lottery prize calculator */
interface Prize {

    fun prize(ticket: Ticket, ticketRules: TicketRules): BigDecimal

    /** Base price of the addon lottery when it is played, zero otherwise. */
    fun alternatePrize(ticket: Ticket, ticketRules: TicketRules): BigDecimal =
        ticket.addonLottery?.let { addonTicket ->
            val addonBasePrice = ticketRules.addonRule?.basePrice ?: BigDecimal.ZERO
            // An addon that is present but not played, or that has no addon rule, contributes
            // zero.
            if (addonTicket.isPlayed) { addonBasePrice } else { BigDecimal.ZERO }
        } ?: BigDecimal.ZERO
}
