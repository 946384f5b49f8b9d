/*
 * Adapts TicketBuilder to the LotteryTagResolver interface, resolving a lottery tag by building a
 * ticket for it.
 */
package app.di.lottery

import app.ticket.model2.LotteryTagResolver
import cz.garrimex.loterie.lottery.LotteryTag
import ticket.board.TicketBuilder

class TicketsCreatorImpl(
    private val ticketGenerator: TicketBuilder
) : LotteryTagResolver {

    override suspend fun resolve(tag: LotteryTag) = ticketGenerator.buildTicket(tag)
}
