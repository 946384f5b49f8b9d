/*
 * Declares the Room database that holds only the push_config table, at schema version 2, with an
 * automatic migration from version 1 to 2 and schema export turned on. pushConfigDao is its single
 * DAO entry point.
 */
package cz.garrimex.loterie.settings.db.push

import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.RoomDatabase
import cz.garrimex.loterie.settings.model.PushConfigEntity

@Database(
    entities = [PushConfigEntity::class],
    version = 2,
    autoMigrations = [
        AutoMigration(1, 2)
    ],
    exportSchema = true
)
abstract class PushDatabase : RoomDatabase() {
    abstract fun pushConfigDao(): PushConfigDao

    companion object
}
