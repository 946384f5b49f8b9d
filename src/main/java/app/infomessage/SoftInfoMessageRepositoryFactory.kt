/*
 * Wires a SoftInfoMessageRepository to a new HTTP client, mapper and Room database using the
 * Android SQLite driver.
 */
package app.infomessage

import android.content.Context
import androidx.room.Room
import androidx.sqlite.driver.AndroidSQLiteDriver
import cz.garrimex.maintenance.persistance.SoftInfoMessagesDatabase
import maintenance.message.SoftInfoMessageMapper
import maintenance.network.AppConfiguration
import maintenance.network.MaintenanceHttpClient

class SoftInfoMessageRepositoryFactory(
    private val configuration: AppConfiguration,
    private val requestHeaders: () -> Map<String, String>,
    private val applicationContext: Context,
) {

    /**
     * Every call builds a fresh client and database handle, so separate repositories share no
     * lastMessageId.
     */
    fun createRepository(): SoftInfoMessageRepository {
        return SoftInfoMessageRepository(
            infoMessageApi = MaintenanceHttpClient(configuration, requestHeaders),
            infoMessageConverter = SoftInfoMessageMapper(),
            infoMessagesDatabase = Room.databaseBuilder<SoftInfoMessagesDatabase>(
                context = applicationContext,
                name = applicationContext.getDatabasePath("soft_info_messages").absolutePath,
            )
                .setDriver(AndroidSQLiteDriver())
                .build(),
        )
    }
}
