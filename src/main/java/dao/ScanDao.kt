package dao

import cz.garrimex.loterie.scan.db.model.ScannedTicket
import kotlinx.coroutines.flow.Flow

/** The scanned tickets of ScannedTicketDb: each scan stores its ticket (by serial number) and the scan's time. */
abstract class ScanDao {
    /** Stores a scanned ticket and its scan; returns the ticket's id. */
    abstract suspend fun insertScannedTicket(serialNumber: String, timestamp: Long): Long

    /** The scanned tickets, newest scan first; emits again on each change. */
    abstract fun scannedTickets(): Flow<List<ScannedTicket>>

    abstract suspend fun scannedTicket(ticketId: Long): ScannedTicket?
}
