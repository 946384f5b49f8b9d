/*
 * Turns all-or-nothing draw results into displayable items, and turns one chosen item into a
 * stored ticket. Both public calls first fetch the VSECHNO_NEBO_NIC rules. composeForDraw hands
 * those rules to the mapper together with the results. purchaseTicket uses their base price to
 * scale a single generated board before inserting the ticket.
 */
package app.drawcheck

import app.bet.category.AllOrNothingBoard
import app.board.Board
import app.data.source.TicketRepository
import app.rules.RulesRepository
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.ticket.Ticket
import cz.garrimex.loterie.weltator.model.BetDrawResults

class TicketPurchaser(
    private val ticketsRepository: TicketRepository,
    private val itemsComposer: BetDrawResultMapper,
    private val rulesRepository: RulesRepository
) {

    private suspend fun persistTickets() {
        ticketsRepository.storeTicket()
    }

    suspend fun composeForDraw(result: BetDrawResults): List<BetDrawResultItem> {
        val rules = rulesRepository.fetchRules(LotteryTag.VSECHNO_NEBO_NIC)
        return itemsComposer.mapResults(result, rules)
    }

    suspend fun purchaseTicket(selection: BetDrawResultItem) {
        val rules = rulesRepository.fetchRules(LotteryTag.VSECHNO_NEBO_NIC)

        val board = AllOrNothingBoard(
            isGenerated = true,
            numbers = selection.numbers.map { it.number },
            amountMultiplier = selection.price.divide(rules.basePrice)
        )

        val ticket = Ticket(
            lotteryTag = LotteryTag.VSECHNO_NEBO_NIC,
            boards = mutableListOf<Board>(board),
            duration = selection.duration
        )
        // storeTicket is called before the new ticket is inserted, so the order here decides
        // whether this ticket is included.
        persistTickets()
        ticketsRepository.insertTicket(ticket)
    }
}
