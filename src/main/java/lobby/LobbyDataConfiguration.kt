/*
 * Bundles two base URL strings and one boolean switch into one immutable value with generated
 * equality and copy.
 */
package lobby

data class LobbyDataConfiguration(
    val scapiBaseUrl: String,
    val drawInfoBaseUrl: String,
    val braraRexEnabled: Boolean,
)
