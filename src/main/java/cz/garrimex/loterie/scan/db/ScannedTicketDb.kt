/*
 * Abstract Room database exposing two accessors: the aliased ticket type and the scan DAO.
 */
package cz.garrimex.loterie.scan.db

import androidx.room.RoomDatabase
import app.data.source.SettlementPipeline as TicketDao
import dao.ScanDao

abstract class ScannedTicketDb : RoomDatabase() {
    abstract fun ticketDao(): TicketDao
    abstract fun scanDao(): ScanDao
}
