package cz.garrimex.bravovel.db

import androidx.room.RoomDatabase

/**
 * Room supplies BravoVelDatabase_Impl, which declares the single consents table.
 */
abstract class BravoVelDatabase : RoomDatabase() {
    abstract fun consentDao(): ConsentDao
}
