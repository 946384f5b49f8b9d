package app.data.source

import app.ticket2.AddonEntity
import app.ticket2.BoardEntity
import app.ticket2.TicketEntity

/**
 * Suspend operations of the ticket DAO, under the names that the generated TicketDaoImpl overrides.
 */
abstract class SyncDataSource {

    /**
     * The board id at the given position in ascending id order, or 0 past the last row.
     */
    abstract suspend fun getBoardIdAtOffset(offset: Int): Long

    abstract suspend fun deleteAllTickets()

    abstract suspend fun deleteTicket(ticketId: Long)

    abstract suspend fun deleteBoard(boardId: Long)

    /**
     * Protected, so a ticket is inserted only from subclasses; returns the new row id.
     */
    protected abstract suspend fun insertTicket(ticket: TicketEntity): Long

    abstract suspend fun insertBoard(board: BoardEntity)

    abstract suspend fun insertAddon(addon: AddonEntity)
}
