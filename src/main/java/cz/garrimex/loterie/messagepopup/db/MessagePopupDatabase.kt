/*
 * Declares the Room database holding message popup entities at schema version 1 and exposing their
 * DAO.
 */
package cz.garrimex.loterie.messagepopup.db

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(
  entities = [MessagePopupEntity::class],
  version = 1
)
abstract class MessagePopupDatabase : RoomDatabase() {
  abstract fun getMessagePopupDao(): MessagePopupDao
}
