/*
 * Prices a ticket through calculateTicketPrize, taking the per-board price from a CombinationPrize
 * built for the first board under the primary rule.
 */
package lottery.prize

import app.amounts.CombinationPrize
import app.board.Board
import app.bet.category.EurojackpotBoard
import cz.garrimex.loterie.ticket.Ticket
import lottery.rules.LotteryRule
import lottery.rules.TicketRules
import java.math.BigDecimal

class SecondaryBoardPrizeCalculator : PrizeCalculator {

    override fun prize(ticket: Ticket, ticketRules: TicketRules): BigDecimal {
        return PrizeCalculator.PrizeCalculatorDefaults.calculateTicketPrize(
            this,
            ticket,
            ticketRules
        )
    }

    override fun calculateBoardsPrize(boards: List<Board>, rule: LotteryRule): BigDecimal {
        // Only the first element passes through the lazy cast, so a list whose later boards are
        // not EurojackpotBoard is still priced without error.
        val secondaryPrize = boards.asSequence().map { it.castBoard() }.firstOrNull()
        if (secondaryPrize != null) {
            val prizeObject = CombinationPrize(secondaryPrize, rule)
            val prize = prizeObject.amount
            if (prize != null) return prize
        }
        // One is returned when the list is empty or CombinationPrize has no amount; for example, 2
        // boards with a null amount, alternate 0 and duration 1 total 2.00.
        return BigDecimal.ONE
    }

    companion object {
        private fun Board.castBoard() = this as EurojackpotBoard
    }
}
