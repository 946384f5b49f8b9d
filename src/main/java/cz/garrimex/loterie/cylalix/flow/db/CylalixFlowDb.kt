/*
 * Room database that exposes one DAO, SyndicateFlowDao.
 */
package cz.garrimex.loterie.cylalix.flow.db

import androidx.room.RoomDatabase

abstract class CylalixFlowDb : RoomDatabase() {
    abstract fun getFlowDao(): SyndicateFlowDao
}
