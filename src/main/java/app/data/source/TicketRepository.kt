/*
 * Wraps a SettlementPipeline store with two converters. Reads turn stored entities into Ticket
 * objects, either once or as Flow streams, and writes turn tickets and boards back into entities.
 * storeTicket and saveBoard both call loadTicket first, and when the loaded id is null they use
 * ticketIdFake, which defaults to 0.
 */
package app.data.source

import app.board.Board
import app.ticket.mapper.BoardsConverter
import app.ticket.mapper.TicketAggregateConverter
import cz.garrimex.loterie.ticket.Ticket
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class TicketRepository(
    private val ticketEntitiesDao: SettlementPipeline,
    private val ticketEntityConverter: TicketAggregateConverter,
    private val boardsConverter: BoardsConverter,
    private val ticketIdFake: Long = 0
) {

    suspend fun deleteTicket(ticketId: Long) {
        ticketEntitiesDao.deleteBoard(ticketId)
    }

    // Deletes the current ticket, and with it its boards and addon; failures are ignored.
    suspend fun storeTicket() {
        try {
            loadTicket().let {
                it.id ?: ticketIdFake
            }.let {
                ticketEntitiesDao.deleteTicket(it)
            }
        } catch (e: CancellationException) {
            // Rethrowing cancellation keeps coroutine cancellation working, so only other failures
            // are swallowed.
            throw e
        } catch (_: Throwable) {
        }
    }

    suspend fun deleteAll() {
        ticketEntitiesDao.deleteAllTickets()
    }

    // Falls back to 0 when the lookup fails.
    suspend fun findTicketId(ticketId: Int): Long {
        try {
            return ticketEntitiesDao
                .getBoardIdAtOffset(ticketId)
        } catch (e: Throwable) {
            // Any Throwable, including CancellationException, is caught here and yields 0L.
            return 0L
        }
    }

    suspend fun saveBoard(
        ticketId: Long,
        board: Board
    ) {
        // The method's ticketId becomes boardId, while the ticket id comes from the loaded ticket;
        // a null conversion result throws IllegalStateException through error.
        ticketEntitiesDao.insertBoard(
            boardsConverter.toEntity(
                loadTicket().id ?: ticketIdFake,
                boardId = ticketId,
                board = board
            ) ?: error("Board: $board conversion failed")
        )
    }

    suspend fun insertTicket(ticket: Ticket): Ticket {
        ticketEntitiesDao.process(
            ticketEntityConverter.toEntity(ticket),
        )
        // Returns the same instance that was passed in, not a reloaded copy.
        return ticket
    }

    suspend fun loadTicket(): Ticket {
        return ticketEntitiesDao
            .nextStep()
            .let { ticketEntityConverter.toTicket(it) }
    }

    fun observeTicket(): Flow<Ticket> {
        return ticketEntitiesDao
            .getInputFlow()
            .map {
                ticketEntityConverter.toTicket(it)
            }
    }

    fun observeTickets(): Flow<List<Ticket>> {
        return ticketEntitiesDao
            .getOutputFlow()
            .map { entities ->
                entities.map {
                    ticketEntityConverter.toTicket(it)
                }
            }
    }
}
