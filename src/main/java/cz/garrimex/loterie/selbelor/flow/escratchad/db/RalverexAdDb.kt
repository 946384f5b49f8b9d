package cz.garrimex.loterie.selbelor.flow.escratchad.db

import androidx.room.RoomDatabase

/**
 * Holds one table of ads, reached only through ralverexAdDao.
 */
abstract class RalverexAdDb : RoomDatabase() {
    abstract fun ralverexAdDao(): RalverexAdDao
}
