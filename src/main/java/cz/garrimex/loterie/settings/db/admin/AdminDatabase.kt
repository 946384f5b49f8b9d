/*
 * Abstract Room database supplying an AdminDao, with an empty companion object for extensions.
 */
package cz.garrimex.loterie.settings.db.admin

import admindao.AdminDao
import androidx.room.RoomDatabase

abstract class AdminDatabase : RoomDatabase() {

    abstract fun adminDao(): AdminDao

    companion object
}
