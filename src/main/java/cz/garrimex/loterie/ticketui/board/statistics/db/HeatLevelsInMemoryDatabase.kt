/*
 * Room database type that exposes NumberItemDao for the heat_number table.
 */
package cz.garrimex.loterie.ticketui.board.statistics.db

import androidx.room.RoomDatabase

abstract class HeatLevelsInMemoryDatabase : RoomDatabase() {

    abstract fun numberItemDao(): NumberItemDao

}
