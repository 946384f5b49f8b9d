package cz.garrimex.loterie.cylalix.flow.db

import app.ticket2.AddonEntity
import app.ticket2.BoardEntity
import app.ticket2.TicketEntity
import kotlinx.coroutines.flow.Flow
import app.syndicate.model.SyndicateEntity
import app.syndicate.model.SyndicateMetadataEntity

/**
 * DAO for the syndicate flow: the ticket insert and delete that its generated TicketDaoImpl
 * overrides, the metadata write and the full syndicate save.
 */
abstract class SyndicateFlowDao {
    abstract fun getTicketStore(): Flow<SyndicateEntity?>

    /**
     * Protected, so a ticket is inserted only from subclasses; returns the new row id.
     */
    protected abstract suspend fun insertTicket(ticket: TicketEntity): Long

    abstract suspend fun deleteTicket(id: Long)

    abstract suspend fun upsertBoard(board: BoardEntity)

    abstract suspend fun upsertAddon(addon: AddonEntity)

    abstract suspend fun persistBoards(metadata: SyndicateMetadataEntity)

    /**
     * The ticket is inserted first so its id can be set on the boards, addon and metadata before
     * they are written. Their foreign keys require an existing ticket row.
     */
    open suspend fun updateBoards(syndicate: SyndicateEntity) {
        val ticketId = insertTicket(syndicate.ticket)
        syndicate.boards
            .map { it.also { board -> board.ticketId = ticketId } }
            .forEach { upsertBoard(it) }

        // A null addonEntity is skipped, so only boards and metadata are written.
        syndicate.addonEntity?.also {
            it.ticketId = ticketId
            upsertAddon(it)
        }

        syndicate.metadata.ticketId = ticketId
        persistBoards(syndicate.metadata)
    }
}
