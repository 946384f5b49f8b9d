/*
 * Builds a lottery ticket pre-filled with generated numbers, paired with a flow placed at the draw
 * step, for Eurojackpot and Sportka. Each method asks the TicketBuilder for a new ticket of that
 * lottery, appends one board flagged as generated, and returns flow and ticket together as a
 * TicketAndFlow.
 */
package app.ids2

import app.bet.category.EurojackpotBoard
import app.bet.category.SportkaBoard
import app.ticket.model2.TicketAndFlow
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.ticketui.flow.DrawStep
import cz.garrimex.loterie.ticketui.flow.TicketFlow
import ticket.board.TicketBuilder

class TicketFlowFactory(private val ticketGenerator: TicketBuilder) {

    suspend fun generateEuroJackpotTicket(firstStrip: List<Int>, secondStrip: List<Int>): TicketAndFlow {
        val flow = TicketFlow(
            lotteryTag = LotteryTag.EUROJACKPOT,
            step = DrawStep,
        )
        // The board is appended with +=, so any boards the builder already put on the ticket stay
        // ahead of it.
        val ticket = ticketGenerator.buildTicket(LotteryTag.EUROJACKPOT, false).apply {
            // Both strips are stored as given, with no count or range check here.
            boards += EurojackpotBoard(
                isGenerated = true,
                primaryNumbers = firstStrip,
                secondaryNumbers = secondStrip,
            )
        }
        return TicketAndFlow(flow, ticket)
    }

    suspend fun generateSportkaTicket(strip: List<Int>): TicketAndFlow {
        val flow = TicketFlow(
            lotteryTag = LotteryTag.SPORTKA,
            step = DrawStep,
        )
        val ticket = ticketGenerator.buildTicket(LotteryTag.SPORTKA, false).apply {
            boards += SportkaBoard(
                isGenerated = true,
                numbers = strip,
            )
        }
        return TicketAndFlow(flow, ticket)
    }
}
