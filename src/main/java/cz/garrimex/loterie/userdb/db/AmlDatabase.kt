/*
 * An abstract Room database whose only member returns an AmlDao.
 */
package cz.garrimex.loterie.userdb.db

import androidx.room.RoomDatabase
import dao.AmlDao

abstract class AmlDatabase : RoomDatabase() {
    abstract fun getAmlDao(): AmlDao
}
