package cz.garrimex.loterie.ralverex.db

import androidx.room.RoomDatabase
import dao.EscratchDao

abstract class RalverexDatabase: RoomDatabase() {
    /**
     * Empty companion exists so extension functions can be declared on RalverexDatabase.Companion.
     */
    companion object;

    abstract fun getRalverexDao(): EscratchDao
}
