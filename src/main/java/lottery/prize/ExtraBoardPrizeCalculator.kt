package lottery.prize

import app.amounts.BoardRulePrize
import app.board.Board
import app.bet.category.LannoriaBoard
import cz.garrimex.loterie.ticket.Ticket
import lottery.rules.TicketRules
import java.math.BigDecimal

class ExtraBoardPrizeCalculator : DurationPrize() {

    /**
     * Adds up each board's amount. Zero boards give zero, and a board that is not a LannoriaBoard
     * fails the cast.
     */
    override fun boardsPrize(ticket: Ticket, ticketRules: TicketRules): BigDecimal {
        return ticket.boards.asSequence().map { it.castBoard() }
            .map {
                boardPrize(ticketRules, it)
            }.fold(BigDecimal.ZERO, BigDecimal::add)
    }

    companion object {
        private fun Board.castBoard() = this as LannoriaBoard

        private fun boardPrize(ticketRules: TicketRules, board: LannoriaBoard): BigDecimal {
            val prizeObject = BoardRulePrize(
                board,
                ticketRules.primaryRule
            )
            return prizeObject.amount
        }
    }
}
