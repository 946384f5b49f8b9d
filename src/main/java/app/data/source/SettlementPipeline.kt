package app.data.source

import app.ticket2.TicketWithBoardEntity
import Cr.f_2

abstract class SettlementPipeline : SyncDataSource() {
    abstract val inputFlow: f_2<*>
    abstract val outputFlow: f_2<*>

    abstract suspend fun nextStep(): Unit?

    open suspend fun process(e: TicketWithBoardEntity) {
        // Resolved once so every board and the addon share the same ticket id.
        val ticketId = resolveTicketId(e.ticket)

        // All boards get the new ticket id before any of them is saved
        e.apply {
            boards.map { it.ticketId = ticketId; it }.forEach { saveBoard(it) }
            // The addon is optional; when it is null, only the boards are saved.
            addonEntity?.let { it.ticketId = ticketId; saveAddon(it) }
        }
    }
}
