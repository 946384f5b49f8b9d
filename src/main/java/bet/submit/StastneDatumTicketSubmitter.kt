/*
 * Builds a Stastne Datum ticket from a bet and passes it to the ticket repository, then reads a
 * ticket back from the repository to be split. submitBet calls storeTicket first and inserts the
 * newly built ticket afterwards. submitAndList splits whatever loadTicket returns and keeps only
 * the first result.
 */
package bet.submit

import app.board.Board
import app.bet.category.LanvoNoBoard
import app.data.source.TicketRepository
import app.evtavio.cancel.TicketSplitBetPurchaser
import app.rules.RulesRepository
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.selbelor.stastnedatum.model.StastneDatumBet
import cz.garrimex.loterie.ticket.Ticket
import java.math.BigDecimal

class StastneDatumTicketSubmitter(
    private val ticketsRepository: TicketRepository,
    private val rulesRepository: RulesRepository,
    private val singleBetSubmitter: TicketSplitBetPurchaser
) {

    suspend fun loadRules() = rulesRepository.fetchRules(LotteryTag.STASTNE_DATUM)

    suspend fun submitBet(bet: StastneDatumBet) {
        ticketsRepository.storeTicket()
        val ticket = createTicket(bet)
        ticketsRepository.insertTicket(ticket)
    }

    suspend fun submitAndList() = singleBetSubmitter
        .splitTicket(ticketsRepository.loadTicket())
        .first()

    private fun createTicket(bet: StastneDatumBet): Ticket {
        // Numbers go on the single board in day, month, year order. The board carries the bet
        // multiplier as a BigDecimal, so a multiplier of 3 becomes 3.
        val dates = listOf(bet.day, bet.month, bet.year)
        val board = LanvoNoBoard(
            numbers = dates,
            amountMultiplier = BigDecimal.valueOf(bet.multiplier.toLong())
        )
        val boards = mutableListOf<Board>(board)
        return Ticket(
            lotteryTag = LotteryTag.STASTNE_DATUM,
            boards = boards,
            duration = bet.duration
        )
    }
}
