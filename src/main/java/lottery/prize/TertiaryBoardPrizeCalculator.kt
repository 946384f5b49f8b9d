/*
 * Prices a ticket through calculateTicketPrize, taking the per-board price from an
 * AlternateCombinationPrize built for the first board and the primary rule.
 */
package lottery.prize

import app.amounts.AlternateCombinationPrize
import app.board.Board
import app.bet.category.EuromilionyBoard
import cz.garrimex.loterie.ticket.Ticket
import lottery.rules.LotteryRule
import lottery.rules.TicketRules
import java.math.BigDecimal

class TertiaryBoardPrizeCalculator : PrizeCalculator {

    override fun prize(ticket: Ticket, ticketRules: TicketRules): BigDecimal {
        return PrizeCalculator.PrizeCalculatorDefaults.calculateTicketPrize(
            this,
            ticket,
            ticketRules
        )
    }

    override fun calculateBoardsPrize(boards: List<Board>, rule: LotteryRule): BigDecimal {
        // firstOrNull on the lazy sequence casts just the first board to EuromilionyBoard, so a
        // different first board throws ClassCastException.
        val tertiaryPrize = boards.asSequence().map { it.castBoard() }.firstOrNull()
        if (tertiaryPrize != null) {
            val prizeObject = AlternateCombinationPrize(tertiaryPrize, rule)
            val prize = prizeObject.amount
            if (prize != null) return prize
        }
        // This fallback of one covers no boards or a null amount; e.g. 3 boards, alternate 0 and
        // duration 1 give 3.00 rather than a priced total.
        return BigDecimal.ONE
    }

    companion object {
        private fun Board.castBoard() = this as EuromilionyBoard
    }
}
