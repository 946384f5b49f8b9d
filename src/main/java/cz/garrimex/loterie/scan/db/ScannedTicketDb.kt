package cz.garrimex.loterie.scan.db

import androidx.room.RoomDatabase
import scandao.ScanDao
import scandao.TicketDao

/**
 * Room generates the implementation; both DAOs share this one database.
 */
abstract class ScannedTicketDb : RoomDatabase() {
    abstract fun ticketDao(): TicketDao
    abstract fun scanDao(): ScanDao
}
