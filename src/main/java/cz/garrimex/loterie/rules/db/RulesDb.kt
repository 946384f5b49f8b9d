/*
 * A Room database base class whose single exposed DAO is rulesDao.
 */
package cz.garrimex.loterie.rules.db

import androidx.room.RoomDatabase
import cz.garrimex.loterie.rules.db.RulesDao

abstract class RulesDb : RoomDatabase() {

    abstract val rulesDao: RulesDao
}
