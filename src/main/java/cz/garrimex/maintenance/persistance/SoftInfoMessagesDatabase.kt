/*
 * Declares a Room database at schema version 1 with one entity table, whose access object comes
 * from getMessageDao.
 */
package cz.garrimex.maintenance.persistance

import androidx.room.Database
import androidx.room.RoomDatabase
import maintenance.message.SoftInfoMessageDao
import maintenance.message.SoftInfoMessageEntity

@Database(
  entities = [SoftInfoMessageEntity::class],
  version = 1
)
abstract class SoftInfoMessagesDatabase : RoomDatabase() {
  abstract fun getMessageDao(): SoftInfoMessageDao

  companion object
}
