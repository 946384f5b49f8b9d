/*
 * Sums the CompositeBoardPrize amount of every board under the primary rule; DurationPrize.prize
 * multiplies the total by the ticket duration.
 */
package lottery.prize

import app.amounts.CompositeBoardPrize
import app.bet.category.R6Board
import app.board.Board
import cz.garrimex.loterie.ticket.Ticket
import java.math.BigDecimal
import lottery.rules.TicketRules

/** Prize for multi-board bet lotteries, summed over all boards. */
class MultiBoardsPrize : DurationPrize() {
    /**
     * Every board must be an R6Board; any other type throws ClassCastException during the fold.
     */
    private fun Board.asR6Board() : R6Board = this as R6Board

    private fun boardPrize(ticketRules: TicketRules, board: R6Board) =
        CompositeBoardPrize(
            board = board,
            rule = ticketRules.primaryRule,
        ).amount

    /**
     * Boards worth 10 and 15 give 25 before the duration multiplier.
     */
    override fun boardsPrize(ticket: Ticket, ticketRules: TicketRules): BigDecimal = ticket
        .boards
        .asSequence()
        .map { it.asR6Board() }
        .map { boardPrize(ticketRules, it) }
        .fold(BigDecimal.ZERO, BigDecimal::add)
}
