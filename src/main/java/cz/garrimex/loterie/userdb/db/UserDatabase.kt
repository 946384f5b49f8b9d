package cz.garrimex.loterie.userdb.db

import androidx.room.RoomDatabase
import dao.UserBonusDao
import dao.UserDao
import dao.UserInfoDao

/**
 * Databáze s daty přihlášeného uživatele.
 */
abstract class UserDatabase : RoomDatabase() {
   /**
    * Each DAO accessor returns one shared instance for the database's lifetime.
    */
   abstract fun userDao(): UserDao
   abstract fun userInfoDao(): UserInfoDao
   abstract fun bonusBannerDao(): UserBonusDao
}
