/*
 * Wires the consent repository's collaborators (ID composer, auth key generator, Room database,
 * API client, auth key store, request builder and consent factory) and builds most of them from
 * the same configuration.
 */
package consent.service

import androidx.room.RoomDatabase
import androidx.sqlite.driver.AndroidSQLiteDriver
import api.BravoVelApi
import app.consent.AuthKeyGenerator
import app.consent.ConsentFactory
import app.consent.ConsentRequestBuilder
import app.consent.UidComposer
import app.preferences.consent.AuthKeyRepositoryImpl
import app.preferences.consent.ConsentPreferences
import cz.garrimex.bravovel.db.BravoVelDatabase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The dispatcher defaults to Dispatchers.IO and only sets where Room runs its queries; a caller
 * can pass another.
 */
internal fun createRepository(
    configuration: BravoVelConfiguration,
    dataStoreWrapper: ConsentPreferences,
    databaseBuilder: RoomDatabase.Builder<BravoVelDatabase>,
    requestHeaders: () -> HttpHeaders,
    dispatcher: CoroutineDispatcher = Dispatchers.IO
): ConsentRepository {
    val uidComposer = UidComposer(configuration)
    val authKeyGenerator = AuthKeyGenerator(configuration)
    // The driver and the query context must be set before build(), because the built database
    // keeps them.
    val database = databaseBuilder.setDriver(AndroidSQLiteDriver())
        .setQueryCoroutineContext(dispatcher)
        .build()
    val api = BravoVelApi(configuration, requestHeaders)
    val authKeyRepository = AuthKeyRepositoryImpl(dataStoreWrapper)
    val requestBuilder = ConsentRequestBuilder(authKeyGenerator, uidComposer, configuration)
    val consentFactory = ConsentFactory(configuration)
    // dataStoreWrapper reaches the repository both directly and through AuthKeyRepositoryImpl, so
    // both read and write one store.
    return ConsentRepository(
        api,
        database,
        configuration,
        dataStoreWrapper,
        authKeyRepository,
        requestBuilder,
        consentFactory
    )
}
