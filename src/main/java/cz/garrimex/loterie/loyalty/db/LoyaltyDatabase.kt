/*
 * Room database whose generated implementation supplies the LoyaltyCardDao through loyaltyDao.
 */
package cz.garrimex.loterie.loyalty.db

import androidx.room.RoomDatabase
import dao.LoyaltyCardDao

abstract class LoyaltyDatabase: RoomDatabase() {

    abstract fun loyaltyDao(): LoyaltyCardDao
}
