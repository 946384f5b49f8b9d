/*
 * Supplies the boards amount to DurationPrize by summing each board's BasicBoardPrize amount under
 * the primary rule.
 */
package lottery.prize

import app.amounts.BasicBoardPrize
import app.board.Board
import app.bet.category.AllOrNothingBoard
import cz.garrimex.loterie.ticket.Ticket
import lottery.rules.TicketRules
import java.math.BigDecimal

class SumBoardPrizeCalculator : DurationPrize() {
    override fun boardsPrize(ticket: Ticket, ticketRules: TicketRules): BigDecimal {
        // Boards are cast to AllOrNothingBoard as the fold reaches them, so a wrong type throws
        // ClassCastException. No boards give zero, and amounts 5, 5 and 10 give 20.
        return ticket.boards.asSequence().map { it.castBoard() }
            .map {
                boardPrize(ticketRules, it)
            }.fold(BigDecimal.ZERO, BigDecimal::add)
    }

    companion object {
        private fun Board.castBoard() = this as AllOrNothingBoard

        private fun boardPrize(ticketRules: TicketRules, board: AllOrNothingBoard): BigDecimal {
            val prizeObject = BasicBoardPrize(
                board,
                ticketRules.primaryRule
            )
            return prizeObject.amount
        }
    }
}
