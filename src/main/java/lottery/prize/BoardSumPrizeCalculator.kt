/*
 * Prices a ticket by summing a BoardValuePrize amount for each board under the primary rule, then
 * multiplying that sum by the ticket's duration.
 */
package lottery.prize

import app.amounts.BoardValuePrize
import app.board.Board
import app.bet.category.LanvoNoBoard
import cz.garrimex.loterie.ticket.Ticket
import lottery.rules.TicketRules
import java.math.BigDecimal

class BoardSumPrizeCalculator : Prize {

    override fun prize(ticket: Ticket, ticketRules: TicketRules): BigDecimal {
        val durationMultiplier = ticket.duration.toBigDecimal()
        // Each board must be a LanvoNoBoard. An empty ticket sums to zero.
        val sportkaPrize = ticket.boards.asSequence().map { it.castBoard() }
            .map {
                boardPrize(ticketRules, it)
            }.fold(BigDecimal.ZERO, BigDecimal::add)

        // For example, boards priced 20 and 30 with a duration of 3 give (20 + 30) * 3 = 150; a
        // duration of zero gives zero whatever the boards cost.
        return sportkaPrize * durationMultiplier
    }

    companion object {

        private fun Board.castBoard() = this as LanvoNoBoard
        private fun boardPrize(ticketRules: TicketRules, board: LanvoNoBoard): BigDecimal {
            val prizeObject = BoardValuePrize(
                board,
                ticketRules.primaryRule
            )
            return prizeObject.amount
        }
    }
}
