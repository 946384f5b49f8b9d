/*
 * Abstract Room database with three repository accessors, each implemented by UserDatabase_Impl as
 * a lazily created, then reused, DAO.
 */
package cz.garrimex.loterie.userdb.db

import androidx.room.RoomDatabase
import app.user.data.BetRepository
import app.user.data.TicketRepository
import app.user.data.DrawRepository

/**
 * Databáze s daty přihlášeného uživatele.
 */
abstract class UserDatabase : RoomDatabase() {
   abstract fun userDao(): TicketRepository
   abstract fun userInfoDao(): DrawRepository
   abstract fun bonusBannerDao(): BetRepository
}
