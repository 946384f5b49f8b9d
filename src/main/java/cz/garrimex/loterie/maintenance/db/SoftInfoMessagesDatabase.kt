/*
 * Abstract Room database whose only member is an accessor that returns a SoftInfoMessageDao.
 */
package cz.garrimex.loterie.maintenance.db

import androidx.room.RoomDatabase
import dao.SoftInfoMessageDao

abstract class SoftInfoMessagesDatabase : RoomDatabase() {
    abstract fun softInfoMessageDao(): SoftInfoMessageDao

    companion object
}
