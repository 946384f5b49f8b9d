/*
 * Declares the Room database that exposes the ticket DAO.
 */
package cz.garrimex.loterie.ticketdb

import androidx.room.RoomDatabase
import app.data.source.SettlementPipeline

public abstract class TicketsDb : RoomDatabase() {
    public abstract fun ticketDao(): SettlementPipeline

}
