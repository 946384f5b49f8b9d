/*
 * Builds the draw-options Room database and exposes its DAO as a ResultSource.
 */
package app.resources

import android.content.Context
import androidx.room.Room
import app.data.source2.ResultSource
import cz.garrimex.loterie.ticketui.draw.db.DrawOptionsDb

object DrawOptionsModule {
    fun provideDrawOptionsDatabase(applicationContext: Context): DrawOptionsDb {
        // The database lives in memory, so stored rows last only as long as the process does.
        return Room.inMemoryDatabaseBuilder(applicationContext,
                DrawOptionsDb::class.java
        ).build()
    }

    fun provideDrawOptionsDao(database: DrawOptionsDb): ResultSource {
        return database.drawOptionDao
    }
}
