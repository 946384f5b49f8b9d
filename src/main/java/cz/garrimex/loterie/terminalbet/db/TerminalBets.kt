package cz.garrimex.loterie.terminalbet.db

import app.ticket.mapper.TicketAggregateConverter
import cz.garrimex.loterie.ticket.Ticket
import dao.TerminalBetDao
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/** My terminal bets: the tickets kept in TerminalBetDb for a retail terminal to read. */
class TerminalBets(private val dao: TerminalBetDao, private val converter: TicketAggregateConverter) {

    fun all(): Flow<List<Ticket>> = dao.terminalBets().map { bets -> bets.map(converter::toTicket) }

    suspend fun find(id: Long): Ticket = all().first().first { it.id == id }

    /** Keeps the ticket as a new terminal bet (the ticket store's id is not this database's). */
    suspend fun add(ticket: Ticket) = dao.saveTerminalBet(converter.toEntity(ticket.copy(id = null)))

    /** Stores the ticket in place of the terminal bet of its id. */
    suspend fun replace(ticket: Ticket) = dao.saveTerminalBet(converter.toEntity(ticket))
}
