package app.data.source

import app.ticket2.TicketWithBoardEntity
import kotlinx.coroutines.flow.Flow

abstract class SettlementPipeline : SyncDataSource() {
    abstract fun getInputFlow(): Flow<TicketWithBoardEntity>
    abstract fun getOutputFlow(): Flow<List<TicketWithBoardEntity>>

    abstract suspend fun nextStep(): TicketWithBoardEntity

    open suspend fun process(e: TicketWithBoardEntity) {
        // Resolved once so every board and the addon share the same ticket id.
        val ticketId = insertTicket(e.ticket)

        // All boards get the new ticket id before any of them is saved
        e.apply {
            boards.map { it.ticketId = ticketId; it }.forEach { insertBoard(it) }
            // The addon is optional; when it is null, only the boards are saved.
            addonEntity?.let { it.ticketId = ticketId; insertAddon(it) }
        }
    }
}
