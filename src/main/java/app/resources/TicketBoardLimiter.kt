/*
 * Trims a ticket down to the maximum board count that the rules for its lottery allow.
 */
package app.resources

import app.rules.RulesRepository
import cz.garrimex.loterie.ticket.Ticket

class TicketBoardLimiter(private val rulesRepository: RulesRepository) {

    suspend fun trimBoardsToLimit(ticket: Ticket): Ticket {
        val maxBoards = rulesRepository.fetchRules(ticket.lotteryTag).maxBoards

        // With a maximum of 3 and 5 boards, a copy keeps the first three; otherwise the same
        // ticket comes back unchanged.
        return if (ticket.boards.size > maxBoards) ticket.copy(boards = ticket.boards.take(maxBoards).toMutableList()) else ticket
    }
}
