/*
 * Builds the multiplier selection grid from the lottery's rules and the stored ticket, and writes
 * a chosen multiplier back to that ticket. The grid has six columns of the allowed multipliers.
 * The ticket's current prizeBooster is preselected, or the first allowed value when the ticket has
 * none.
 */
package app.ticketui

import app.data.source.TicketRepository
import app.model.stake.SelectionGrid
import app.model.title.InputType
import app.multiplier.MultiplierDetails
import app.rules.RulesRepository
import cz.garrimex.loterie.ticketui.flow.TicketFlow

class MultiplierUseCase(
    private val ticketsRepository: TicketRepository,
    private val rulesRepository: RulesRepository
) {

    suspend fun loadSyndicateRequest(ticketFlow: TicketFlow): MultiplierDetails {

        val rules = rulesRepository.fetchRules(ticketFlow.lotteryTag)
        val ticket = ticketsRepository.loadTicket()

        val numbers = (rules.multipliers ?: emptyList()).map {
            // intValueExact throws ArithmeticException for any value that does not fit exactly in
            // an Int.
            it.intValueExact()
        }.toMutableList()

        var prizeBooster = ticket.prizeBooster

        if (ticket.prizeBooster == null) {
            // Throws NoSuchElementException when the rules list no multipliers. With [1, 2, 5] and
            // no booster, 1 is preselected.
            prizeBooster = numbers.first()
        }

        val selectionGrid = SelectionGrid(
            numberOfColumns = 6,
            numbers = numbers,
            lotteryTag = ticketFlow.lotteryTag,
            inputType = InputType.MULTIPLIER
        ).apply {
            // The value is non-null at this point, because it is either the ticket's booster or
            // the first number.
            selectItemsByValues(listOf(prizeBooster!!))
        }

        // The lottery tag comes from the stored ticket, not from the flow used to fetch the rules.
        return MultiplierDetails(
            ticket.lotteryTag,
            selectionGrid
        )
    }

    suspend fun saveMultiplier(multiplier: Int) {
        val ticket = ticketsRepository.loadTicket()
        // The copy keeps every other ticket field and replaces only prizeBooster.
        val updatedTicket = ticket.copy(prizeBooster = multiplier)
        ticketsRepository.insertTicket(updatedTicket)
    }
}
