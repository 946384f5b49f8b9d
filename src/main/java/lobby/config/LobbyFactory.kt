/*
 * Builds the lobby countdown store from a LobbyDataConfiguration. It also copies the two base URLs
 * of a LobbyConfiguration into that data configuration.
 */
package lobby.config

import app.di5.SessionHeaders
import lobby.LobbyCountdownStore
import lobby.LobbyCountdownStoreFactory
import lobby.LobbyDataConfiguration

object LobbyFactory {

    fun createApi(
        configuration: LobbyDataConfiguration,
        apigatewayHeaderComposer: SessionHeaders
    ): LobbyCountdownStore {
        // Headers are not built here. buildHeaders runs whenever the factory invokes this lambda.
        return LobbyCountdownStoreFactory(configuration) {
            composeHeaders(apigatewayHeaderComposer)
        }.createStore()
    }

    private fun composeHeaders(apigatewayHeaderComposer: SessionHeaders): Map<String, String> =
        apigatewayHeaderComposer.buildHeaders()

    /**
     * braraRexEnabled is always true, whatever the given configuration holds.
     */
    fun createClientConfig(
        configuration: LobbyConfiguration
    ) = LobbyDataConfiguration(
        scapiBaseUrl = configuration.scapiBaseUrl,
        drawInfoBaseUrl = configuration.drawInfoBaseUrl,
        braraRexEnabled = true
    )
}
