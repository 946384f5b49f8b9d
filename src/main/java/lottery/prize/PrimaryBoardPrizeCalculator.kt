/*
 * Supplies the per-board price used by calculateTicketPrize, which multiplies it by the board
 * count, adds the alternate prize and multiplies by the duration.
 */
package lottery.prize

import app.amounts.LinePrize
import app.board.Board
import app.bet.category.SportkaBoard
import cz.garrimex.loterie.ticket.Ticket
import lottery.rules.LotteryRule
import lottery.rules.TicketRules
import java.math.BigDecimal

class PrimaryBoardPrizeCalculator : PrizeCalculator {

    override fun prize(ticket: Ticket, ticketRules: TicketRules): BigDecimal {
        return PrizeCalculator.PrizeCalculatorDefaults.calculateTicketPrize(
            this,
            ticket,
            ticketRules
        )
    }

    override fun calculateBoardsPrize(boards: List<Board>, rule: LotteryRule): BigDecimal {
        // The sequence is lazy, so only the first board is cast to SportkaBoard and priced with
        // LinePrize; the other boards are never looked at.
        val primaryPrize = boards.asSequence().map { it.castBoard() }.firstOrNull()
        if (primaryPrize != null) {
            val prizeObject = LinePrize(primaryPrize, rule)
            val prize = prizeObject.amount
            if (prize != null) return prize
        }
        // An empty list or a null amount yields one; with no boards calculateTicketPrize
        // multiplies it by a count of zero anyway.
        return BigDecimal.ONE
    }

    companion object {
        private fun Board.castBoard() = this as SportkaBoard
    }
}
