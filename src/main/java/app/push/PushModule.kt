/*
 * Supplies push-related objects by hand: the repository exposed through its
 * NotificationConfigProvider interface, the config DAO taken from the database, and a Room
 * database stored under the name push_database.
 */
package app.push

import android.content.Context
import androidx.room.Room
import app.consent4.NotificationConfigProvider
import cz.garrimex.loterie.settings.db.push.PushConfigDao
import cz.garrimex.loterie.settings.db.push.PushDatabase

object PushModule {

    fun providePushRepository(pushRepository: PushRepository): NotificationConfigProvider {
        return pushRepository
    }

    fun provideStoreDao(database: PushDatabase): PushConfigDao {
        return database.pushConfigDao()
    }

     fun provideStoreDatabase(context: Context): PushDatabase {
        // Each call builds a new database instance, so a caller that needs one shared database
        // must keep and reuse the returned object.
        return Room.databaseBuilder(
            context,
            PushDatabase::class.java,
            "push_database"
        ).build()
    }

}
