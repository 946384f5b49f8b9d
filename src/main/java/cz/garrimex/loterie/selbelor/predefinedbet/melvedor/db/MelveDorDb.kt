package cz.garrimex.loterie.selbelor.predefinedbet.melvedor.db

import androidx.room.RoomDatabase
import dao.QuickBetDao

/**
 * Room generates the implementation; callers get the DAO through melveDorDao().
 */
abstract class MelveDorDb : RoomDatabase() {
    abstract fun melveDorDao(): QuickBetDao

    companion object {}
}
