/*
 * Builds an in-memory Room database of UserDatabase and exposes its three DAOs for the preferences
 * code.
 */
package app.preferences

import android.content.Context
import androidx.room.Room
import cz.garrimex.loterie.userdb.db.UserDatabase

object DatabaseModule {

  /**
   * Each call creates a separate, empty database that is lost when the process ends, so every DAO
   * must come from the same instance.
   */
  fun provideDatabase(context: Context) = Room.inMemoryDatabaseBuilder(
    context = context,
    klass = UserDatabase::class.java,
  ).build()

  fun provideDao(database: UserDatabase) = database.bonusBannerDao()
  fun provideUserDao(database: UserDatabase) = database.userDao()
  fun provideSettingsDao(database: UserDatabase) = database.userInfoDao()
}
