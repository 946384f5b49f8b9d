/*
 * Lets each calculator supply only a per-board price, while calculateTicketPrize builds the ticket
 * total from it, the board count, the alternate prize and the duration.
 */
package lottery.prize

import app.board.Board
import cz.garrimex.loterie.ticket.Ticket
import lottery.rules.LotteryRule
import lottery.rules.TicketRules
import java.math.BigDecimal

interface PrizeCalculator : Prize {

    abstract class PrizeCalculatorDefaults {
        companion object {
            // (board count * price of the boards + alternate prize) * duration
            fun calculateTicketPrize(
                prizeCalculator: PrizeCalculator,
                ticket: Ticket,
                ticketRules: TicketRules
            ): BigDecimal {
                val multiplier = ticket.boards.size.toDouble().toString()
                val boardMultiplier = multiplier.toBigDecimal()
                val boardsPrize = prizeCalculator.calculateBoardsPrize(
                    ticket.boards,
                    ticketRules.primaryRule
                )
                val alternatePrize =
                    prizeCalculator.alternatePrize(ticket, ticketRules)

                return (boardsPrize * boardMultiplier + alternatePrize) * ticket.duration.toDouble().toString().toBigDecimal()
            }
        }
    }

    /**
     * Receives all boards and the primary rule and returns the price of one board, which
     * calculateTicketPrize multiplies by the count.
     */
    fun calculateBoardsPrize(boards: List<Board>, rule: LotteryRule): BigDecimal
}
