/*
 * Abstract Room database whose only member supplies a VisibilityDao.
 */
package cz.garrimex.loterie.settings.db.push

import androidx.room.RoomDatabase
import visibilitydao.VisibilityDao

abstract class VisibilityDatabase : RoomDatabase() {

    abstract fun visibilityDao(): VisibilityDao
}
