/*
 * Declares the Room database at schema version 1, holding ExpandedDrawEntity and handing out its
 * DAO.
 */
package cz.garrimex.loterie.wincheck.db

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [ExpandedDrawEntity::class], version = 1,
          exportSchema = true)
abstract class ExpandedDrawsDb : RoomDatabase() {
    abstract fun expandedDrawDao(): ExpandedDrawDao
}
