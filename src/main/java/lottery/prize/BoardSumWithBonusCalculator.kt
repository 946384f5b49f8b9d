/*
 * Prices a ticket as the sum of each board's DoubleableBoardPrize amount under the primary rule,
 * plus alternatePrize(ticket, ticketRules), all multiplied by the duration.
 */
package lottery.prize

import app.amounts.DoubleableBoardPrize
import app.board.Board
import app.bet.category.KingsBoard
import cz.garrimex.loterie.ticket.Ticket
import lottery.rules.TicketRules
import java.math.BigDecimal

class BoardSumWithBonusCalculator : Prize {

    override fun prize(ticket: Ticket, ticketRules: TicketRules): BigDecimal {
        val duration = ticket.duration.toBigDecimal()

        val addonPrize = alternatePrize(ticket, ticketRules)

        // Every board is cast to KingsBoard, so any other kind throws ClassCastException; no
        // boards give zero.
        val boardSum = ticket.boards.asSequence().map { it.castBoard() }
            .map {
                boardPrize(ticketRules, it)
            }.fold(BigDecimal.ZERO, BigDecimal::add)

        // The add-on is counted once per ticket before the duration multiplies, e.g. boards 10 +
        // 15, add-on 5, duration 2 give 60.
        return (boardSum + addonPrize) * duration
    }

    companion object {

        private fun Board.castBoard() = this as KingsBoard

        private fun boardPrize(ticketRules: TicketRules, board: KingsBoard): BigDecimal {
            val prizeObject = DoubleableBoardPrize(
                board,
                ticketRules.primaryRule
            )
            return prizeObject.amount
        }
    }
}
