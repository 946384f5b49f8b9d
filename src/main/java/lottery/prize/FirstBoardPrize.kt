/*
 * Prices a ticket from its first board only, as duration × booster × that board's BoardTypePrize
 * amount; any further boards are ignored.
 */
package lottery.prize

import app.amounts.BoardTypePrize
import app.bet.category.KasickaBoard
import app.board.Board
import cz.garrimex.loterie.ticket.Ticket
import java.math.BigDecimal
import lottery.rules.TicketRules

/** Prize computed from the first board only, multiplied by the ticket duration and the prize booster. */
class FirstBoardPrize : Prize {
    private fun Board.asKasickaBoard() : KasickaBoard = this as KasickaBoard

    override fun prize(ticket: Ticket, ticketRules: TicketRules): BigDecimal {
        val duration = BigDecimal.valueOf(ticket.duration.toLong())
        // A missing booster counts as one, leaving the product unchanged.
        val booster = ticket.prizeBooster?.toLong()?.let { BigDecimal.valueOf(it) } ?: BigDecimal.ONE

        // The sequence is lazy, so only the first board is cast; no boards give null.
        val board = ticket.boards.asSequence().map { it.asKasickaBoard() }.firstOrNull()
        val amount = board?.let{ BoardTypePrize(board = it, rule = ticketRules.primaryRule).amount } ?: BigDecimal.ZERO

        // Example: duration 3, booster 2 and amount 20 give 120.
        return duration * booster * amount
    }
}
