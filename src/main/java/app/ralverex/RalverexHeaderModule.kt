/*
 * Creates a BetListRepository for the configured base URL. Its request headers come from a lambda
 * that merges an optional session token from UserConsentRepository with the headers that
 * SessionHeaders builds.
 */
package app.ralverex

import android.content.Context
import app.consent4.UserConsentRepository
import app.di5.SessionHeaders
import app.favourites.ApiConfiguration
import app.favourites.BetListRepository
import app.favourites.BetListRepositoryFactory

object RalverexHeaderModule {

    private fun buildSessionHeaders(
            userDbProvider: UserConsentRepository,
            apigatewayHeadersComposer: SessionHeaders,
            ): Map<String, String> {
        return buildMap {
            // When customerRef is null the header is left out rather than sent empty.
            userDbProvider.customerRef?.let {
                put("X-SESSION-TOKEN", it)
            }
            // This runs after the token is added, so an X-SESSION-TOKEN key returned by
            // buildHeaders() replaces the customer reference.
            putAll(
                    apigatewayHeadersComposer.buildHeaders()
            )
        }
    }

    fun provideHeaderStore(
            context: Context,
            configuration: RalverexConfiguration,
            apigatewayHeadersComposer: SessionHeaders,
            userDbProvider: UserConsentRepository,
            ): BetListRepository {
        val factory = BetListRepositoryFactory(
                configuration = ApiConfiguration(
                        applicationContext = context,
                        baseUrl = configuration.baseUrl
                ),
                requestHeaders = { buildSessionHeaders(userDbProvider, apigatewayHeadersComposer) }
        )
        return factory.createRepository()
    }
}
