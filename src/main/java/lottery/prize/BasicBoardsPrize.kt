/*
 * Sums the ScaledBoardPrize amount of every board on a ticket under the primary rule; the
 * inherited DurationPrize.prize then multiplies that sum by the ticket duration.
 */
package lottery.prize

import app.amounts.ScaledBoardPrize
import app.bet.category.KenoBoard
import app.board.Board
import cz.garrimex.loterie.ticket.Ticket
import java.math.BigDecimal
import lottery.rules.TicketRules

/** Prize for multi-board bet lotteries, summed over all boards without special multipliers. */
class BasicBoardsPrize : DurationPrize() {
    /**
     * Throws ClassCastException when the fold reaches a board that is not a KenoBoard.
     */
    private fun Board.asKenoBoard() : KenoBoard = this as KenoBoard

    private fun boardPrize(ticketRules: TicketRules, board: KenoBoard) =
        ScaledBoardPrize(
            board = board,
            rule = ticketRules.primaryRule,
        ).amount

    /**
     * An empty board list folds to BigDecimal.ZERO.
     */
    override fun boardsPrize(ticket: Ticket, ticketRules: TicketRules): BigDecimal = ticket.boards
        .asSequence()
        .map { it.asKenoBoard() }
        .map { boardPrize(ticketRules, it) }
        .fold(BigDecimal.ZERO, BigDecimal::add)
}
