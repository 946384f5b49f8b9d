/*
 * Holds the lobby base URLs and a subscription key; createClientConfig drops the key.
 */
package lobby.config

data class LobbyConfiguration(
    val scapiBaseUrl: String,
    val subscriptionKey: String,
    val drawInfoBaseUrl: String,
)
