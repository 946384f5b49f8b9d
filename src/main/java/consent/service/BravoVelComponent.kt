/*
 * Builds the consent repository in a fixed order: it opens the preferences DataStore, migrates
 * legacy consent into it, prepares the Room database builder, and then hands all of these to the
 * internal factory.
 */
package consent.service

import android.content.Context
import androidx.room.Room
import app.preferences.consent.ConsentPreferences
import app.preferences.consent.createDataStore
import cz.garrimex.bravovel.db.BravoVelDatabase
import kotlinx.coroutines.runBlocking

class BravoVelComponent(
    private val applicationContext: Context,
    private val configuration: BravoVelConfiguration,
    private val requestHeaders: () -> HttpHeaders,
) {
    /**
     * runBlocking blocks the calling thread until migration and wiring finish, so the repository
     * is never built over unmigrated preferences.
     */
    fun createRepository(): ConsentRepository = runBlocking {
        val dataStore = createDataStore(producePath = ::getPreferencesFilePath)
        val dataStorePreferences = ConsentPreferences(dataStore)
        ConsentMigration(applicationContext, dataStorePreferences).migrate()

        val databaseBuilder = Room.databaseBuilder<BravoVelDatabase>(
            applicationContext,
            applicationContext.getDatabasePath("preference_center_database").absolutePath
        )

        consent.service.createRepository(configuration, dataStorePreferences, databaseBuilder, requestHeaders)
    }

    private fun getPreferencesFilePath(): String {
        // The DataStore file sits in filesDir, apart from the database path.
        val preferencesFile = applicationContext.filesDir.resolve("bravovel.preferences_pb")
        return preferencesFile.absolutePath
    }
}
