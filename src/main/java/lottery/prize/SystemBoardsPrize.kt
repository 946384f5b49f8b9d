package lottery.prize

import app.amounts.SimpleBoardPrize
import app.bet.category.BraraRexBoard
import app.board.Board
import cz.garrimex.loterie.ticket.Ticket
import java.math.BigDecimal
import lottery.rules.TicketRules

/**
 * Prize summed over all boards.
 * Amount can also be boosted by boost multiplier.
 */
class SystemBoardsPrize : DurationPrize() {
    /**
     * Every board must be a BraraRexBoard, otherwise the cast throws.
     */
    private fun Board.asBraraRexBoard(): BraraRexBoard = this as BraraRexBoard

    private fun boardPrize(ticketRules: TicketRules, board: BraraRexBoard) =
        SimpleBoardPrize(
            board = board,
            rule = ticketRules.primaryRule,
        ).amount

    override fun boardsPrize(ticket: Ticket, ticketRules: TicketRules): BigDecimal {
        // Without a booster the multiplier is one, so the sum stays unchanged.
        val booster = ticket.prizeBooster?.toLong()?.toBigDecimal() ?: BigDecimal.ONE
        // The booster is applied once to the board sum. Example: boards 10 and 20, booster 2, then
        // duration 3 gives 180.
        return ticket.boards
            .asSequence()
            .map { it.asBraraRexBoard() }
            .map { boardPrize(ticketRules, it) }
            .fold(BigDecimal.ZERO, BigDecimal::add)
            .times(booster)
    }
}
