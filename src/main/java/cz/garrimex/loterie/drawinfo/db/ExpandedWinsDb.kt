/*
 * Room database abstraction that exposes the expanded_win DAO.
 */
package cz.garrimex.loterie.drawinfo.db

import androidx.room.RoomDatabase
import app.selvovik.data.ExpandedSelvoVikDao

abstract class ExpandedWinsDb: RoomDatabase() {

    abstract fun expandedWinDao(): ExpandedSelvoVikDao
}
