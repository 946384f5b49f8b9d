package cz.garrimex.loterie.drawinfo.results.table.db

import androidx.room.Database
import androidx.room.RoomDatabase
import app.stream.StreamSource
import app.expand.ExpandSpotRequest

/**
 * Database which holds list of spots which are expanded
 */
@Database(entities = [ExpandSpotRequest::class], version = 1, autoMigrations = [])
abstract class ExpandedSpotsDb : RoomDatabase() {
    /**
     * Room supplies the implementation, which returns one shared instance per database.
     */
    abstract fun expandedSpotDao(): StreamSource
}
