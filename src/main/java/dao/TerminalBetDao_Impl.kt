package dao

import androidx.room.RoomDatabase
import androidx.room.withTransaction
import app.ticket2.TicketWithBoardEntity
import cz.garrimex.loterie.ticketdb.TicketDaoImpl
import kotlinx.coroutines.flow.Flow

/**
 * TerminalBetDao over TerminalBetDb's tables, in the form of Room's generated DAOs. Its tickets, ticket_boards and
 * addons tables have the ticket store's schema, so their reads and writes are the ticket store's DAO's, run on this
 * database.
 */
class TerminalBetDao_Impl(private val __db: RoomDatabase) : TerminalBetDao() {
    private val tickets = TicketDaoImpl(__db)

    override fun terminalBets(): Flow<List<TicketWithBoardEntity>> = tickets.getOutputFlow()

    override suspend fun saveTerminalBet(bet: TicketWithBoardEntity) {
        // A stored bet is replaced whole: its old boards and add-on go with it (ON DELETE CASCADE).
        __db.withTransaction {
            if (bet.ticket.ticketId != 0L) tickets.deleteTicket(bet.ticket.ticketId)
            tickets.process(bet)
        }
    }

    companion object {
        /** No converter is handed in from outside. */
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
