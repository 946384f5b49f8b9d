/*
 * Declares a Room database whose only accessor returns a RalverexAdViewsDao.
 */
package cz.garrimex.loterie.selbelor.flow.escratchad.db

import androidx.room.RoomDatabase

abstract class RalverexAdViewsDb : RoomDatabase() {
    abstract fun ralverexAdViewsDao(): RalverexAdViewsDao

    companion object
}
