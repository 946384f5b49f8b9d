/*
 * Stores and lists scanned tickets across two tables, tickets and scanned_metadata. A scan writes
 * a ticket row, takes its new row id and writes a metadata row keyed by that id. The reads join
 * the two tables through one shared select, so a ticket appears only once its metadata row exists,
 * and read maps each joined row.
 */
package dao

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.data.source.LotteryTagConverter
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.scan.db.model.ScannedTicket
import kotlinx.coroutines.flow.Flow

/** ScanDao over ScannedTicketDb's tickets and scanned_metadata tables, in the form of Room's generated DAOs. */
class ScanDao_Impl(private val __db: RoomDatabase) : ScanDao() {
    /**
     * The same instance formats the tag on insert and parses it on read, so the stored text
     * round-trips.
     */
    private val lotteryTagConverter = LotteryTagConverter()

    override suspend fun insertScannedTicket(serialNumber: String, timestamp: Long): Long =
        performSuspending(__db, false, true) { _connection ->
            _connection.prepare("INSERT INTO `tickets` (`serial_number`,`lottery_tag`,`duration`,`num_of_fully_generated_boards`) VALUES (?,?,1,0)").use { _stmt ->
                _stmt.bindText(1, serialNumber)
                _stmt.bindText(2, lotteryTagConverter.formatTag(LotteryTag.UNKNOWN))
                _stmt.step()
            }
            // last_insert_rowid() on this same connection returns the id of the ticket just
            // inserted. The metadata insert needs that id, which is why the ticket goes in first,
            // and both inserts run in one transaction.
            val ticketId = _connection.prepare("SELECT last_insert_rowid()").use { _stmt -> _stmt.step(); _stmt.getLong(0) }
            _connection.prepare("INSERT OR REPLACE INTO `scanned_metadata` (`ticket_id`,`timestamp`,`wincheck_enabled`) VALUES (?,?,1)").use { _stmt ->
                _stmt.bindLong(1, ticketId)
                _stmt.bindLong(2, timestamp)
                _stmt.step()
            }
            ticketId
        }

    /**
     * Re-runs whenever either table changes, giving the newest scan first.
     */
    override fun scannedTickets(): Flow<List<ScannedTicket>> =
        createFlow(__db, false, arrayOf("tickets", "scanned_metadata")) { _connection ->
            _connection.prepare("$SELECT ORDER BY m.`timestamp` DESC").use { _stmt ->
                buildList { while (_stmt.step()) add(read(_stmt)) }
            }
        }

    override suspend fun scannedTicket(ticketId: Long): ScannedTicket? = performSuspending(__db, true, false) { _connection ->
        _connection.prepare("$SELECT WHERE t.`id` = ?").use { _stmt ->
            _stmt.bindLong(1, ticketId)
            if (_stmt.step()) read(_stmt) else null
        }
    }

    private fun read(_stmt: SQLiteStatement) = ScannedTicket(
        ticketId = _stmt.getLong(0),
        serialNumber = if (_stmt.isNull(1)) null else _stmt.getText(1),
        lotteryTag = lotteryTagConverter.parseTag(_stmt.getText(2)),
        timestamp = _stmt.getLong(3),
        wincheckEnabled = _stmt.getLong(4) != 0L,
    )

    companion object {
        // Ends with a space so callers can append ORDER BY or WHERE directly. Column indices 0 to
        // 4 are what read expects.
        private const val SELECT = "SELECT t.`id`, t.`serial_number`, t.`lottery_tag`, m.`timestamp`, m.`wincheck_enabled` " +
            "FROM `tickets` t JOIN `scanned_metadata` m ON m.`ticket_id` = t.`id` "

        /** No converter is handed in from outside: the one this DAO uses is its own. */
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
