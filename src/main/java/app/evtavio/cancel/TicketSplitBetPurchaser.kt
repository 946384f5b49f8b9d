/*
 * Splits one ticket into several according to its lottery tag, places them together through the
 * inherited placeAll and returns the placed bet ids. RYCHLA_6 boards split by bet part, POWER_SPIN
 * tickets become one ticket per board, and other lotteries pass through unchanged.
 */
package app.evtavio.cancel

import app.bet.category.R6Board
import app.betting.error.IgtErrorMapper
import app.ids.UserSyncRepository
import app.math.WinningsCalculator
import app.evtavio.api.BetsApi
import app.rules.RulesRepository
import app.wager.convert.WagerRequestMapper
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.ticket.Ticket

class TicketSplitBetPurchaser(
    override val betApiServices: BetsApi,
    override val rulesRepository: RulesRepository,
    override val priceCalculator: WinningsCalculator,
    override val wagerRequestConverter: WagerRequestMapper,
    override val errorConverter: IgtErrorMapper,
    override val userRepository: UserSyncRepository,
    override val betCanceler: BetCancelUseCase,
) : BettingClient {
    private fun splitRychla6Ticket(ticket: Ticket): List<Ticket> {
        // Only the first board is read, and the cast throws if the ticket has no boards or the
        // first board is not an R6Board.
        val r6Board = ticket.boards.firstOrNull() as R6Board

        // Each split ticket keeps one part of the board and nulls the other two. A part the board
        // lacks yields null, which listOfNotNull drops.
        val numbersTicket = ticket.copy(boards = mutableListOf(r6Board.copy(smallHigh = null, evenOdd = null)))
            .takeIf { r6Board.hasNumbers() }

        // The numbers ticket keeps the original isGenerated flag, while this ticket and the
        // small/high ticket reset it to false.
        val eveNoddTicket = ticket.copy(
            boards = mutableListOf(
                r6Board.copy(smallHigh = null, numbers = null, isGenerated = false)
            )
        ).takeIf { r6Board.hasEvenOdd() }

        val smallHighTicket = ticket.copy(
            boards = mutableListOf(
                r6Board.copy(evenOdd = null, numbers = null, isGenerated = false)
            )
        ).takeIf { r6Board.hasSmallHigh() }

        // The order is numbers, then even/odd, then small/high, so a board with numbers and
        // smallHigh gives two tickets.
        return listOfNotNull(numbersTicket, eveNoddTicket, smallHighTicket)
    }

    /**
     * Places the ticket split into separate tickets where the lottery requires it
     * and returns the ids of the placed bets.
     */
    suspend fun splitTicket(ticket: Ticket, returnEmptyOnError: Boolean = true): List<String> {
        val splitTickets = when(ticket.lotteryTag) {
            LotteryTag.RYCHLA_6 -> splitRychla6Ticket(ticket)
            // Each board gets its own copy of the ticket, so three boards give three tickets.
            LotteryTag.POWER_SPIN -> ticket.boards.map { ticket.copy(boards = mutableListOf(it)) }
            else -> listOf(ticket)
        }

        val bets = placeAll(splitTickets, returnEmptyOnError)

        return bets.map { it.betId }
    }
}
