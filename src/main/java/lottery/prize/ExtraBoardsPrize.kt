package lottery.prize

import app.amounts.BoardAmountPrize
import app.bet.category.QuickBoard
import app.board.Board
import cz.garrimex.loterie.ticket.Ticket
import java.math.BigDecimal
import lottery.rules.TicketRules

/**
 * Prize for lotteries where multiple boards can be bet.
 * Each board has its own amount, and the amounts are summed.
 */
class ExtraBoardsPrize : DurationPrize() {
    /**
     * Every board must be a QuickBoard, otherwise the cast throws.
     */
    private fun Board.asQuickBoard(): QuickBoard = this as QuickBoard

    private fun boardPrize(ticketRules: TicketRules, board: QuickBoard) = BoardAmountPrize(
        board = board,
        rule = ticketRules.primaryRule
    ).amount

    /**
     * The sum starts from zero, so a ticket without boards costs nothing. Example: boards of 15
     * and 25 give 40 before the duration multiplier.
     */
    override fun boardsPrize(ticket: Ticket, ticketRules: TicketRules): BigDecimal {
        return ticket.boards
            .asSequence()
            .map { it.asQuickBoard() }
            .map { boardPrize(ticketRules, it) }
            .fold(BigDecimal.ZERO, BigDecimal::add)
    }
}
